package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.Model.ChatMessage;
import standin.Model.Course;
import standin.Model.Enter;
import standin.Model.Evaluation;
import standin.Model.Guild;
import standin.Model.Room;

/**
 * Stand-in for the app's server: guild pages (info, ongoing and past courses, evaluations), creating a course,
 * applying to join (入驻) and the WeChat payment order (billing: there is never an order, never paid).
 * errCode "G001" no such guild, "C001" the room is not the user's, "A0011" wrong SMS code.
 */
public class GuildHandlers {

    /** cover given to a course created without one */
    static final String DEFAULT_COVER = "img/course_default.png";

    private final Store store;

    GuildHandlers(Store store) {
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("api/queryGuild", this::queryGuild);
        routes.put("api/queryOnGoingGuild", this::queryOnGoingGuild);
        routes.put("api/queryGuildCurriculumPage", this::queryGuildCurriculumPage);
        routes.put("api/queryGuildCommentPage", this::queryGuildCommentPage);
        routes.put("api/addCurriculum", this::addCurriculum);
        routes.put("api/addEnter", this::addEnter);
        routes.put("api/act=member_payment&op=wx_app_pay3", this::wxPay);
    }

    /** the courses held in the guild's rooms */
    private List<Course> guildCourses(String guildId) {
        List<Course> list = new ArrayList<>();
        for (Course c : store.courses) {
            if (store.room(c.roomId).guildId.equals(guildId)) {
                list.add(c);
            }
        }
        return list;
    }

    private List<Evaluation> evaluations(String guildId) {
        List<Evaluation> list = new ArrayList<>();
        for (Evaluation e : store.evaluations) {
            if (e.guildId.equals(guildId)) {
                list.add(e);
            }
        }
        return list;
    }

    //公会信息 (GuildInfoBean): id; cQuantity = courses, popularity = their hot counts, evaluate = evaluations
    private Object queryGuild(Request r) {
        Guild g = store.guild(r.get("id"));
        if (g == null) {
            return Json.obj("errCode", "G001");
        }
        int popularity = 0;
        List<Course> courses = guildCourses(g.id);
        for (Course c : courses) {
            popularity += c.hotCount;
        }
        return Json.obj("errCode", "", "guild", Json.obj("id", g.id, "imgUrl", g.imgUrl, "name", g.name,
                "description", g.description, "cQuantity", courses.size(), "popularity", popularity,
                "fans", g.fans, "evaluate", evaluations(g.id).size()));
    }

    //公会正在直播的课程 (GuildHomePageCourseBean): theId
    private Object queryOnGoingGuild(Request r) {
        List<Object> list = new ArrayList<>();
        for (Course c : guildCourses(r.get("theId"))) {
            if (c.isGoing.equals("going")) {
                list.add(Json.obj("imgUrl", c.imgUrl, "title", c.title, "hotCount", c.hotCount,
                        "roomName", store.room(c.roomId).name));
            }
        }
        return Json.obj("goingCurriculums", list);
    }

    //公会历史课程 (GuildHistoryLiveBean): theId, currentPage/maxResult (optional); finished courses, latest first
    private Object queryGuildCurriculumPage(Request r) {
        List<Course> over = new ArrayList<>();
        for (Course c : guildCourses(r.get("theId"))) {
            if (c.isGoing.equals("over")) {
                over.add(c);
            }
        }
        over.sort(Comparator.comparingLong((Course c) -> c.endTime).reversed());
        List<Object> records = new ArrayList<>();
        for (Course c : over) {
            int comments = 0;
            for (ChatMessage m : store.chat) {
                if (m.cid.equals(c.id)) {
                    comments++;
                }
            }
            records.add(Json.obj("id", c.id, "imgUrl", c.imgUrl, "title", c.title, "hotCount", c.hotCount,
                    "commentCount", comments, "star", c.starLevel));
        }
        return Json.obj("pageView", Json.page(r, records));
    }

    //公会评价 (GuildHistoryEvaluationBean): theId, currentPage/maxResult (optional); newest first
    private Object queryGuildCommentPage(Request r) {
        List<Evaluation> list = evaluations(r.get("theId"));
        list.sort(Comparator.comparingLong((Evaluation e) -> e.createTime).reversed());
        List<Object> records = new ArrayList<>();
        for (Evaluation e : list) {
            records.add(Json.obj("id", e.id, "headUrl", store.headUrl(e.uid), "userName", store.nickname(e.uid),
                    "createTime", Json.time(e.createTime), "star", e.star, "content", e.content));
        }
        return Json.obj("pageView", Json.page(r, records));
    }

    /**
     * 申请开课: title, imgUrl (optional), uid, description, isFree ("1" free, "0" charged; the price tells
     * it here), price ("0.0" = free), liveType (YYZB/SPZB), vid, rId (the teacher's room), startTimes,
     * endTimes (epoch millis, or "yyyy-MM-dd HH:mm"). The course joins classify's records in its room
     * and variety.
     */
    private Object addCurriculum(Request r) throws Exception {
        Room room = store.room(r.get("rId"));
        if (room == null || !room.ownerId.equals(r.get("uid"))) {
            return Json.obj("errCode", "C001");
        }
        Course c = new Course();
        c.id = store.nextId("c");
        c.roomId = room.id;
        c.title = r.get("title");
        c.description = r.get("description");
        c.imgUrl = r.has("imgUrl") ? r.get("imgUrl") : DEFAULT_COVER;
        c.vid = r.get("vid");
        c.liveType = r.get("liveType");
        c.price = Double.parseDouble(r.get("price"));
        c.startTime = millis(r.get("startTimes"));
        c.endTime = millis(r.get("endTimes"));
        c.createTime = System.currentTimeMillis();
        store.courses.add(c);
        return Json.obj("errCode", "", "id", c.id);
    }

    private static long millis(String time) throws Exception {
        if (time.matches("\\d+")) {
            return Long.parseLong(time);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
    }

    /**
     * 申请入驻 (EnterFormActivity): uid, enterType (lecturer/guild), introduce, contact, phone, code (SMS code of
     * type Enter), vid, inviteCode, name, number. The application is kept as sent.
     */
    private Object addEnter(Request r) {
        if (!store.smsCodeMatches(r.get("phone"), "Enter", r.get("code"))) {
            return Json.obj("errCode", "A0011");
        }
        Enter e = new Enter();
        e.id = store.nextId("e");
        e.fields.putAll(r.params);
        e.createTime = System.currentTimeMillis();
        store.enters.add(e);
        System.out.println("[stand-in] enter application " + e.id + ": " + e.fields);
        return Json.obj("errCode", "", "id", e.id);
    }

    //微信支付下单: pay_sn. Billing is not part of the stand-in: no order exists, nothing is paid.
    private Object wxPay(Request r) {
        return Json.obj("errCode", "P001", "error", "NO_ORDER", "pay_sn", r.get("pay_sn"), "state", "unpaid");
    }
}
