package standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import standin.Model.ChatMessage;
import standin.Model.Course;
import standin.Model.Gift;
import standin.Model.Room;
import standin.Model.TeacherText;
import standin.Model.User;

/**
 * Stand-in for the app's chat server: socket.io (netty-socketio 1.7.19) on 127.0.0.1:9092, spoken to by the
 * app's SocketUtil (socket.io-client 0.6.0). Payloads arrive as JSON objects and are taken as Maps; answers are
 * Maps and Lists, which the app receives as org.json JSONObject / JSONArray.
 * Events: joinRoomEvent, discussEvent, lectureEvent, openLiveRoomEvent, givingGiftEvent; on disconnect the room
 * gets offlineEvent with the new counts.
 */
public class ChatServer {

    /** who a connection is, once it joined a room */
    private static class Member {
        String roomId;
        String userId;
        String type;  // Teacher / Vip / Guest
    }

    private final Store store;
    private final Map<UUID, Member> members = new LinkedHashMap<>();
    private SocketIOServer server;

    ChatServer(Store store) {
        this.store = store;
    }

    void start() {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(9092);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addEventListener("joinRoomEvent", Map.class, (client, data, ack) -> {
            synchronized (store) {
                joinRoom(client, data);
            }
        });
        server.addEventListener("discussEvent", Map.class, (client, data, ack) -> {
            synchronized (store) {
                discuss(client, data);
            }
        });
        server.addEventListener("lectureEvent", Map.class, (client, data, ack) -> {
            synchronized (store) {
                lecture(client, data);
            }
        });
        server.addEventListener("openLiveRoomEvent", Map.class, (client, data, ack) -> {
            synchronized (store) {
                openLiveRoom(client, data);
            }
        });
        server.addEventListener("givingGiftEvent", Map.class, (client, data, ack) -> {
            synchronized (store) {
                givingGift(client, data);
            }
        });
        server.addDisconnectListener(client -> {
            synchronized (store) {
                leave(client);
            }
        });
        server.start();
    }

    private static String str(Map<?, ?> data, String key) {
        Object value = data.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** JoinRoomBean: people in the room, once each (by user id; each connection without one counts alone) */
    private Map<String, Object> counts(String roomId) {
        Set<String> guests = new HashSet<>();
        Set<String> vips = new HashSet<>();
        for (Map.Entry<UUID, Member> e : members.entrySet()) {
            Member m = e.getValue();
            if (m.roomId.equals(roomId)) {
                String who = m.userId.equals("") ? e.getKey().toString() : m.userId;
                (m.type.equals("Vip") ? vips : guests).add(who);
            }
        }
        return Json.obj("guestQuantity", guests.size(), "vipQuantity", vips.size());
    }

    /** the course a message belongs to: the one named, else the room's current course ("" if none) */
    private String courseId(Member m, Map<?, ?> data) {
        if (!str(data, "cid").equals("")) {
            return str(data, "cid");
        }
        Room room = store.room(m.roomId);
        Course course = room == null ? null : store.currentCourse(room);
        return course == null ? "" : course.id;
    }

    /** HistoryMessageBean.ResultMessageBean */
    private Map<String, Object> message(String id, String uid, String type, String contentType, String content, long time) {
        return Json.obj("id", id, "type", type, "content", content, "headUrl", store.headUrl(uid),
                "contentType", contentType, "nickname", store.nickname(uid), "createTime", time);
    }

    //加入房间 {type, userId, roomId, ip}: counts to the room, the room's kept chat (current course) as initEvent
    private void joinRoom(SocketIOClient client, Map<?, ?> data) {
        Member m = new Member();
        m.roomId = str(data, "roomId");
        m.userId = str(data, "userId");
        m.type = str(data, "type");
        members.put(client.getSessionId(), m);
        client.joinRoom(m.roomId);
        Room room = store.room(m.roomId);
        Course course = room == null ? null : store.currentCourse(room);
        if (course != null) {
            course.hotCount++;
        }
        String cid = course == null ? "" : course.id;
        List<Object> history = new ArrayList<>();
        for (ChatMessage c : store.chat) {
            if (c.roomId.equals(m.roomId) && c.cid.equals(cid)) {
                history.add(message(c.id, c.uid, c.type, c.contentType, c.content, c.createTime));
            }
        }
        client.sendEvent("initEvent", history);
        server.getRoomOperations(m.roomId).sendEvent("joinRoomEvent", counts(m.roomId));
    }

    //讨论 {content, type (Default/Ask), contentType (Text/Img), cid}: kept, sent to everyone in the room
    private void discuss(SocketIOClient client, Map<?, ?> data) {
        Member m = members.get(client.getSessionId());
        if (m == null) {
            return;
        }
        ChatMessage c = new ChatMessage();
        c.id = store.nextId("m");
        c.roomId = m.roomId;
        c.cid = courseId(m, data);
        c.uid = m.userId;
        c.content = str(data, "content");
        c.type = str(data, "type").equals("") ? "Default" : str(data, "type");
        c.contentType = str(data, "contentType").equals("") ? "Text" : str(data, "contentType");
        c.createTime = System.currentTimeMillis();
        store.chat.add(c);
        server.getRoomOperations(m.roomId).sendEvent("discussEvent",
                message(c.id, c.uid, c.type, c.contentType, c.content, c.createTime));
    }

    //讲课 {cid, content, type (Text/Voice)}: kept as the course's teacher text, sent to the room
    private void lecture(SocketIOClient client, Map<?, ?> data) {
        Member m = members.get(client.getSessionId());
        if (m == null) {
            return;
        }
        TeacherText t = new TeacherText();
        t.id = store.nextId("l");
        t.roomId = m.roomId;
        t.cid = courseId(m, data);
        t.uid = m.userId;
        t.content = str(data, "content");
        t.type = str(data, "type");
        t.createTime = System.currentTimeMillis();
        store.teacherTexts.add(t);
        // the live list shows a lecture by its type, as it shows the lectures from queryLiveRoom
        Map<String, Object> out = message(t.id, t.uid, t.type, t.type, t.content, t.createTime);
        out.put("cid", t.cid);
        server.getRoomOperations(m.roomId).sendEvent("lectureEvent", out);
    }

    //开课/下课 {cid, isGoing: 1 start, 0 stop}
    private void openLiveRoom(SocketIOClient client, Map<?, ?> data) {
        Course course = store.course(str(data, "cid"));
        Member m = members.get(client.getSessionId());
        if (course == null || m == null) {
            return;
        }
        course.isGoing = str(data, "isGoing").equals("1") ? "going" : "over";
        if (course.isGoing.equals("over")) {
            course.endTime = System.currentTimeMillis();
        }
        server.getRoomOperations(m.roomId).sendEvent("openLiveRoomEvent",
                Json.obj("cid", course.id, "isGoing", course.isGoing));
    }

    /**
     * 送礼 {tId (the teacher), gid, uid (the giver)}: the gift's coins go from giver to teacher and the gift is
     * sent to the room with the giver; a giver short of coins alone gets errorGift COINS_NOT_ENOUGH.
     */
    private void givingGift(SocketIOClient client, Map<?, ?> data) {
        User giver = store.user(str(data, "uid"));
        User teacher = store.user(str(data, "tId"));
        Gift gift = store.gift(str(data, "gid"));
        Member m = members.get(client.getSessionId());
        if (giver == null || teacher == null || gift == null || m == null) {
            return;
        }
        Map<String, Object> giveUserInfo = Json.obj("headUrl", giver.headUrl, "nickname", giver.name);
        Map<String, Object> giftInfo = Json.obj("id", gift.id, "url", gift.url);
        if (giver.coins < gift.coins) {
            client.sendEvent("givingGiftEvent", Json.obj("giveUserInfo", giveUserInfo, "gift", giftInfo,
                    "errorGift", "COINS_NOT_ENOUGH"));
            return;
        }
        giver.coins -= gift.coins;
        teacher.coins += gift.coins;
        server.getRoomOperations(m.roomId).sendEvent("givingGiftEvent",
                Json.obj("giveUserInfo", giveUserInfo, "gift", giftInfo));
    }

    //断开: the others in the room get offlineEvent with the new counts
    private void leave(SocketIOClient client) {
        Member m = members.remove(client.getSessionId());
        if (m != null) {
            client.leaveRoom(m.roomId);
            server.getRoomOperations(m.roomId).sendEvent("offlineEvent", counts(m.roomId));
        }
    }
}
