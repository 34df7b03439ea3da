package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import standin.Model.*;

/**
 * Stand-in for the app's server: all state, in memory, seeded from seed.json on the class path.
 * HTTP handlers and chat events both work on it while holding the Store instance's lock.
 * Seed passwords are plain text; the store keeps their MD5 hex, which is what the app sends.
 */
public class Store {

    List<User> users = new ArrayList<>();
    List<Variety> varieties = new ArrayList<>();
    List<Guild> guilds = new ArrayList<>();
    List<Room> rooms = new ArrayList<>();
    List<Course> courses = new ArrayList<>();
    List<Gift> gifts = new ArrayList<>();
    List<Topic> topics = new ArrayList<>();
    List<TopicComment> topicComments = new ArrayList<>();
    List<TeacherText> teacherTexts = new ArrayList<>();
    List<ChatMessage> chat = new ArrayList<>();
    List<Post> shareOrders = new ArrayList<>();
    List<PostComment> shareOrderComments = new ArrayList<>();
    List<Post> notes = new ArrayList<>();
    List<PostComment> noteComments = new ArrayList<>();
    List<Evaluation> evaluations = new ArrayList<>();
    List<Enter> enters = new ArrayList<>();
    /** seed pictures: relative path -> colour "#rrggbb" */
    Map<String, String> images = new LinkedHashMap<>();

    /** last SMS code per phone + "|" + type */
    transient Map<String, String> smsCodes = new HashMap<>();
    private transient AtomicInteger ids = new AtomicInteger(9000);

    /** Reads seed.json from the class path. */
    public static Store load() {
        final long now = System.currentTimeMillis();
        // times in the seed: a number, or "now", "now-3d", "now+2h", "now+30m"
        JsonDeserializer<Long> time = (json, type, context) -> {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isNumber()) {
                return p.getAsLong();
            }
            String s = p.getAsString();
            if (s.equals("now")) {
                return now;
            }
            long n = Long.parseLong(s.substring(3, s.length() - 1));
            char unit = s.charAt(s.length() - 1);
            long ms = unit == 'd' ? 86400000L : unit == 'h' ? 3600000L : 60000L;
            return now + n * ms;
        };
        Gson gson = new GsonBuilder().registerTypeAdapter(long.class, time).create();
        InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the class path (stubs/server/data)");
        }
        Store store = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
        for (User u : store.users) {
            u.password = md5(u.password);
        }
        return store;
    }

    /** a new id such as "u9001" */
    String nextId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    User userByName(String name) {
        for (User u : users) {
            if (u.name.equals(name)) {
                return u;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    Room room(String id) {
        for (Room r : rooms) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    Room roomByName(String name) {
        for (Room r : rooms) {
            if (r.name.equals(name)) {
                return r;
            }
        }
        return null;
    }

    /** the first room the user owns, or null */
    Room roomOf(User u) {
        for (Room r : rooms) {
            if (r.ownerId.equals(u.id)) {
                return r;
            }
        }
        return null;
    }

    Guild guild(String id) {
        for (Guild g : guilds) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** the guild the user owns, or null */
    Guild guildOf(User u) {
        for (Guild g : guilds) {
            if (g.ownerId.equals(u.id)) {
                return g;
            }
        }
        return null;
    }

    Course course(String id) {
        for (Course c : courses) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    Gift gift(String id) {
        for (Gift g : gifts) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    Topic topic(String id) {
        for (Topic t : topics) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    TopicComment topicComment(String id) {
        for (TopicComment c : topicComments) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    Post post(List<Post> posts, String id) {
        for (Post p : posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    List<Course> coursesOf(Room room) {
        List<Course> list = new ArrayList<>();
        for (Course c : courses) {
            if (c.roomId.equals(room.id)) {
                list.add(c);
            }
        }
        return list;
    }

    /**
     * The room's course as the live room shows it: the one going; else the next not started (earliest start);
     * else the one that ended last; null when the room has no course.
     */
    Course currentCourse(Room room) {
        Course next = null;
        Course last = null;
        for (Course c : coursesOf(room)) {
            if (c.isGoing.equals("going")) {
                return c;
            }
            if (c.isGoing.equals("") && (next == null || c.startTime < next.startTime)) {
                next = c;
            }
            if (c.isGoing.equals("over") && (last == null || c.endTime > last.endTime)) {
                last = c;
            }
        }
        return next != null ? next : last;
    }

    /** the nickname shown for a user id ("游客" for none) */
    String nickname(String uid) {
        User u = user(uid);
        return u == null ? "游客" : u.name;
    }

    /** the head picture path for a user id ("" for none) */
    String headUrl(String uid) {
        User u = user(uid);
        return u == null ? "" : u.headUrl;
    }

    /** a 6-digit code, kept as the last one for this phone and type, and written to the log */
    String newSmsCode(String phone, String type) {
        String code = String.format("%06d", (int) (Math.random() * 1000000));
        smsCodes.put(phone + "|" + type, code);
        System.out.println("[stand-in] sms code for " + phone + " (" + type + "): " + code);
        return code;
    }

    boolean smsCodeMatches(String phone, String type, String code) {
        String kept = smsCodes.get(phone + "|" + type);
        return kept != null && kept.equals(code);
    }
}
