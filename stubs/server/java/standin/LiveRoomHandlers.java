package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.Model.ChatMessage;
import standin.Model.Course;
import standin.Model.Gift;
import standin.Model.Post;
import standin.Model.PostComment;
import standin.Model.Room;
import standin.Model.TeacherText;
import standin.Model.User;

/**
 * Stand-in for the app's server: live rooms over HTTP (room info, replay of a finished course and its chat),
 * and the rooms' share orders (晒单) and notes (笔记) with their comments.
 * Room errCodes: "L001" no such room (or course), "L002" password needed or wrong, "L003" access forbidden;
 * comments: "S001" no such share order or note, "U001" no such user.
 */
public class LiveRoomHandlers {

    private final Store store;

    LiveRoomHandlers(Store store) {
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("api/queryLiveRoom", this::queryLiveRoom);
        routes.put("api/queryHistoryLiveRoom", this::queryHistoryLiveRoom);
        routes.put("platform/discuss/getCurriDiscuss", this::getCurriDiscuss);
        routes.put("api/queryShareOrder", r -> queryPosts(r, store.shareOrders));
        routes.put("api/queryShareOrderComment", r -> queryPostComments(r, store.shareOrderComments));
        routes.put("api/addShareOrderComment", r -> addPostComment(r, store.shareOrders, store.shareOrderComments));
        routes.put("api/queryNote", r -> queryPosts(r, store.notes));
        routes.put("api/queryNoteComment", r -> queryPostComments(r, store.noteComments));
        routes.put("api/addNoteComment", r -> addPostComment(r, store.notes, store.noteComments));
    }

    /** "" when the request may enter the room, else L002 / L003 */
    private static String access(Room room, Request r) {
        if (!room.password.equals("") && !room.password.equals(r.get("password"))) {
            return "L002";
        }
        return room.forbidden ? "L003" : "";
    }

    //直播间信息 (LiveRoomInfoBean): name (the room), uid, password, ip
    private Object queryLiveRoom(Request r) {
        Room room = store.roomByName(r.get("name"));
        if (room == null) {
            return Json.obj("errCode", "L001");
        }
        String err = access(room, r);
        if (!err.equals("")) {
            return Json.obj("errCode", err);
        }
        return roomInfo(room, store.currentCourse(room), r.get("uid"));
    }

    /**
     * 已结束课程的回放 (LiveRoomInfoBean): id (the course), uid, password, ip. The replay screen reads every answer
     * as a room and the guild page opens it without a password, so the room's password is asked only where a room
     * is entered by name (queryLiveRoom).
     */
    private Object queryHistoryLiveRoom(Request r) {
        Course course = store.course(r.get("id"));
        if (course == null) {
            return Json.obj("errCode", "L001");
        }
        return roomInfo(store.room(course.roomId), course, r.get("uid"));
    }

    /**
     * The room as LiveRoomInfoBean reads it. The user's role: Teacher (the room's owner), Vip (on the room's VIP
     * list) or Guest (anyone else, also someone not logged in). onGoingCurriculum has id "" when the room has no
     * course; text = the course's lectures, oldest first.
     */
    private Map<String, Object> roomInfo(Room room, Course course, String uid) {
        User user = store.user(uid);
        String role = room.ownerId.equals(uid) ? "Teacher" : room.vipIds.contains(uid) ? "Vip" : "Guest";
        List<Object> gifts = new ArrayList<>();
        for (Gift g : store.gifts) {
            gifts.add(Json.obj("id", g.id, "name", g.name, "url", g.url, "coins", g.coins));
        }
        List<Object> customers = new ArrayList<>();
        for (String id : room.customerIds) {
            User c = store.user(id);
            customers.add(Json.obj("nickname", c.name, "name", c.name, "headUrl", c.headUrl));
        }
        List<Object> text = new ArrayList<>();
        if (course != null) {
            for (TeacherText t : store.teacherTexts) {
                if (t.cid.equals(course.id)) {
                    text.add(Json.obj("cid", t.cid, "content", t.content, "headUrl", store.headUrl(t.uid),
                            "type", t.type, "nickname", store.nickname(t.uid), "createTime", Json.time(t.createTime)));
                }
            }
        }
        return Json.obj("errCode", "",
                "liveRoom", Json.obj("id", room.id, "imgUrl", room.imgUrl, "title", room.title,
                        "description", room.description, "theId", room.guildId),
                "onGoingCurriculum", Json.obj("id", course == null ? "" : course.id, "uid", room.ownerId,
                        "type", course == null ? "" : course.liveType, "isGoing", course == null ? "" : course.isGoing),
                "userInfo", Json.obj("id", user == null ? "" : user.id, "roleType", role,
                        "nickname", store.nickname(uid)),
                "gifts", gifts, "customers", customers, "text", text);
    }

    //课程的聊天记录 (a JSON array of HistoryChatBean): curriId
    private Object getCurriDiscuss(Request r) {
        List<Object> list = new ArrayList<>();
        for (ChatMessage m : store.chat) {
            if (m.cid.equals(r.get("curriId"))) {
                list.add(Json.obj("content", m.content, "headUrl", store.headUrl(m.uid), "contentType", m.contentType,
                        "nickname", store.nickname(m.uid), "createTime", m.createTime));
            }
        }
        return list;
    }

    /**
     * 晒单 (BaskInSingleInfoBean) or 笔记 (LiveNoteBean): roomId, or theId for all rooms of a guild; newest first.
     * The lists load headUrl and imgUrls as given: whole addresses.
     */
    private Object queryPosts(Request r, List<Post> posts) {
        List<Post> found = new ArrayList<>();
        for (Post p : posts) {
            Room room = store.room(p.roomId);
            if (p.roomId.equals(r.get("roomId")) || (r.has("theId") && room.guildId.equals(r.get("theId")))) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingLong((Post p) -> p.createTime).reversed());
        List<Object> records = new ArrayList<>();
        for (Post p : found) {
            List<String> imgUrls = new ArrayList<>();
            for (String path : p.imgUrls) {
                imgUrls.add(Json.image(path));
            }
            records.add(Json.obj("id", p.id, "headUrl", Json.image(store.headUrl(p.uid)),
                    "nickname", store.nickname(p.uid), "content", p.content, "imgUrls", imgUrls,
                    "createTime", Json.time(p.createTime)));
        }
        return Json.obj("pageView", Json.page(r, records));
    }

    /** comments of a share order or a note (BaskSingleCommentsBean): sid; oldest first */
    private Object queryPostComments(Request r, List<PostComment> comments) {
        List<Object> list = new ArrayList<>();
        for (PostComment c : comments) {
            if (c.sid.equals(r.get("sid"))) {
                list.add(Json.obj("nickname", store.nickname(c.uid), "content", c.content));
            }
        }
        return Json.obj("comments", list);
    }

    /** comment on a share order or a note: sid, uid, content */
    private Object addPostComment(Request r, List<Post> posts, List<PostComment> comments) {
        if (store.post(posts, r.get("sid")) == null) {
            return Json.obj("errCode", "S001");
        }
        if (store.user(r.get("uid")) == null) {
            return Json.obj("errCode", "U001");
        }
        PostComment c = new PostComment();
        c.id = store.nextId("pc");
        c.sid = r.get("sid");
        c.uid = r.get("uid");
        c.content = r.get("content");
        c.createTime = System.currentTimeMillis();
        comments.add(c);
        return Json.obj("errCode", "");
    }
}
