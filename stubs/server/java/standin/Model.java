package standin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the app's server: the records it keeps in memory (loaded from seed.json, changed by requests).
 * Times are epoch milliseconds; seed.json may write them as "now", "now-3d", "now+2h", "now+30m".
 */
public class Model {

    /** An account. The app uses one name for logging in and for showing (register sends the nickname as name). */
    public static class User {
        String id;
        String name;
        String phone = "";
        String password;          // MD5 hex, as the app sends it
        String headUrl = "";
        int coins;
        String roleType = "Student";  // Student / Teacher
    }

    /** 品种 */
    public static class Variety {
        String id;
        String name;
    }

    /** 公会 (theId) */
    public static class Guild {
        String id;
        String ownerId;
        String name;
        String imgUrl = "";
        String description = "";
        int fans;
        long createTime;
    }

    /** 直播间 */
    public static class Room {
        String id;
        String name;              // what the app joins by
        String title;
        String description = "";
        String imgUrl = "";
        String ownerId;           // the teacher
        String guildId = "";
        String password = "";     // "" = none
        boolean forbidden;        // access refused to everyone (L003)
        List<String> vipIds = new ArrayList<>();
        List<String> customerIds = new ArrayList<>();
        long createTime;
    }

    /** 课程 */
    public static class Course {
        String id;
        String roomId;
        String title;
        String description = "";
        String imgUrl = "";
        String vid;
        String liveType;          // SPZB / YYZB / SPLB
        double price;             // 0 = free
        String isGoing = "";      // "" not started, "going", "over"
        boolean recommended;      // 官方推荐
        int hotCount;
        float starLevel;
        long startTime;
        long endTime;
        long createTime;
    }

    /** 礼物 */
    public static class Gift {
        String id;
        String name;
        String url;
        int coins;
    }

    /** 话题 */
    public static class Topic {
        String id;
        String uid;
        String title;
        String content;
        String imgUrl = "";
        int seeTotal;
        int shangTotal;
        long createTime;
    }

    /** 话题评论; publisherId is the author replied to ("" for a plain comment) */
    public static class TopicComment {
        String id;
        String themeId;
        String reviewerId;
        String publisherId = "";
        String content;
        Set<String> praiseUserIds = new LinkedHashSet<>();
        long createTime;
    }

    /** 老师讲课 (lectureEvent), kept per course */
    public static class TeacherText {
        String id;
        String roomId;
        String cid = "";
        String uid;
        String content;
        String type;              // Text / Voice
        long createTime;
    }

    /** 讨论 (discussEvent), kept per room and course */
    public static class ChatMessage {
        String id;
        String roomId;
        String cid = "";
        String uid = "";
        String content;
        String type = "Default";  // Default / Ask
        String contentType = "Text";  // Text / Img
        long createTime;
    }

    /** 晒单 or 笔记: a post in a room with pictures */
    public static class Post {
        String id;
        String roomId;
        String uid;
        String content = "";
        List<String> imgUrls = new ArrayList<>();
        long createTime;
    }

    /** a comment on a share order or a note (sid = the post) */
    public static class PostComment {
        String id;
        String sid;
        String uid;
        String content;
        long createTime;
    }

    /** 公会评价 */
    public static class Evaluation {
        String id;
        String guildId;
        String uid;
        float star;
        String content;
        long createTime;
    }

    /** 入驻申请: every form field the app sent */
    public static class Enter {
        String id;
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        long createTime;
    }
}
