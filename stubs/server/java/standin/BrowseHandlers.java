package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.Model.Course;
import standin.Model.Guild;
import standin.Model.Room;
import standin.Model.Topic;
import standin.Model.User;
import standin.Model.Variety;

/**
 * Stand-in for the app's server: the home page, the varieties and the course list with its filters (classify).
 */
public class BrowseHandlers {

    /** how many items each home row gets */
    private static final int HOME_ROW = 6;

    private final Store store;

    BrowseHandlers(Store store) {
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("api/home", this::home);
        routes.put("api/queryVarietie", this::queryVarietie);
        routes.put("api/classify", this::classify);
    }

    //首页数据 (HomePageBean)
    private Object home(Request r) {
        // 热门直播: courses not over, hottest first
        List<Course> live = new ArrayList<>();
        for (Course c : store.courses) {
            if (!c.isGoing.equals("over")) {
                live.add(c);
            }
        }
        live.sort(Comparator.comparingInt((Course c) -> c.hotCount).reversed());
        List<Object> hotVideo = new ArrayList<>();
        List<Object> governmentAdvice = new ArrayList<>();
        for (Course c : live) {
            Room room = store.room(c.roomId);
            if (hotVideo.size() < HOME_ROW) {
                hotVideo.add(Json.obj("imgUrl", Json.image(c.imgUrl), "title", c.title, "name", store.nickname(room.ownerId),
                        "roomName", room.name, "hotCount", c.hotCount));
            }
            // 官方推荐
            if (c.recommended && governmentAdvice.size() < HOME_ROW) {
                governmentAdvice.add(Json.obj("imgUrl", Json.image(c.imgUrl), "title", c.title, "name", store.nickname(room.ownerId),
                        "liveRoomName", room.name, "hotCount", c.hotCount));
            }
        }

        // 精选话题: the most read topics
        List<Topic> topics = new ArrayList<>(store.topics);
        topics.sort(Comparator.comparingInt((Topic t) -> t.seeTotal).reversed());
        List<Object> selectedTopic = new ArrayList<>();
        for (Topic t : topics.subList(0, Math.min(3, topics.size()))) {
            selectedTopic.add(Json.obj("tId", t.id, "imgUrl", Json.image(t.imgUrl), "content", t.content, "hotCount", t.seeTotal,
                    "commentTotal", TopicHandlers.commentCount(store, t), "title", t.title));
        }

        // 最新入驻: newest rooms
        List<Room> rooms = new ArrayList<>(store.rooms);
        rooms.sort(Comparator.comparingLong((Room room) -> room.createTime).reversed());
        List<Object> newLiveRoom = new ArrayList<>();
        for (Room room : rooms.subList(0, Math.min(HOME_ROW, rooms.size()))) {
            int hot = 0;
            for (Course c : store.coursesOf(room)) {
                hot += c.hotCount;
            }
            newLiveRoom.add(Json.obj("imgUrl", Json.image(room.imgUrl), "title", room.title, "hotCount", hot, "name", room.name,
                    "createTime", Json.time(room.createTime)));
        }

        // 合作机构: newest guilds; 名师推荐: guild owners
        List<Guild> guilds = new ArrayList<>(store.guilds);
        guilds.sort(Comparator.comparingLong((Guild g) -> g.createTime).reversed());
        List<Object> newGuild = new ArrayList<>();
        List<Object> hotTeacher = new ArrayList<>();
        for (Guild g : guilds.subList(0, Math.min(HOME_ROW, guilds.size()))) {
            newGuild.add(Json.obj("id", g.id, "imgUrl", Json.image(g.imgUrl), "name", g.name, "description", g.description));
            hotTeacher.add(Json.obj("name", store.nickname(g.ownerId), "fansTotal", g.fans, "introduction", g.description));
        }

        // 精彩录播
        List<Object> videoRecord = new ArrayList<>();
        for (Course c : store.courses) {
            if (c.liveType.equals("SPLB") && videoRecord.size() < HOME_ROW) {
                videoRecord.add(Json.obj("imgUrl", Json.image(c.imgUrl), "name", c.title));
            }
        }

        return Json.obj("hotVideo", hotVideo, "selectedTopic", selectedTopic, "governmentAdvice", governmentAdvice,
                "newLiveRoom", newLiveRoom, "newGuild", newGuild, "hotTeacher", hotTeacher, "videoRecord", videoRecord);
    }

    //品种 (CourseVarietiesBean)
    private Object queryVarietie(Request r) {
        List<Object> list = new ArrayList<>();
        for (Variety v : store.varieties) {
            list.add(Json.obj("id", v.id, "name", v.name));
        }
        return Json.obj("varieties", list);
    }

    /**
     * 分类查询 (ClassificationPageBean): currentPage, maxResult; filters vid, LiveType (SPZB/YYZB/SPLB),
     * isFree ("1" = the 收费 entry: price above 0, "0" = the 免费 entry: price 0); curriculumOrderBy
     * Hottest (hotCount) or Newest (creation time, also the default).
     */
    private Object classify(Request r) {
        List<Course> list = new ArrayList<>();
        for (Course c : store.courses) {
            if (r.has("vid") && !c.vid.equals(r.get("vid"))) {
                continue;
            }
            if (r.has("LiveType") && !c.liveType.equals(r.get("LiveType"))) {
                continue;
            }
            if (r.has("isFree") && (c.price > 0) != r.get("isFree").equals("1")) {
                continue;
            }
            list.add(c);
        }
        if (r.get("curriculumOrderBy").equals("Hottest")) {
            list.sort(Comparator.comparingInt((Course c) -> c.hotCount).reversed());
        } else {
            list.sort(Comparator.comparingLong((Course c) -> c.createTime).reversed());
        }
        List<Object> records = new ArrayList<>();
        for (Course c : list) {
            records.add(courseRecord(store, c));
        }
        return Json.obj("pageView", Json.page(r, records));
    }

    /** ClassificationPageBean.PageViewBean.RecordsBean (the course list loads imgUrl as given: a whole address) */
    static Map<String, Object> courseRecord(Store store, Course c) {
        Room room = store.room(c.roomId);
        User teacher = store.user(room.ownerId);
        // before the start: status Prepared (due), Days, Hours or Minutes with times; "" once going or over
        String status = "";
        int times = 0;
        if (c.isGoing.equals("")) {
            long minutes = (c.startTime - System.currentTimeMillis()) / 60000;
            if (minutes >= 24 * 60) {
                status = "Days";
                times = (int) (minutes / (24 * 60));
            } else if (minutes >= 60) {
                status = "Hours";
                times = (int) (minutes / 60);
            } else if (minutes >= 1) {
                status = "Minutes";
                times = (int) minutes;
            } else {
                status = "Prepared";
            }
        }
        return Json.obj("id", c.id, "rId", room.id, "liveRoomName", room.name, "imgUrl", Json.image(c.imgUrl), "title", c.title,
                "name", teacher == null ? "" : teacher.name, "isFree", c.price == 0,
                "isGoing", c.isGoing, "status", status, "times", times, "hotCount", c.hotCount,
                "starLevel", c.starLevel, "createTime", Json.time(c.createTime));
    }
}
