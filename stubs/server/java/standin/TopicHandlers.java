package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.Model.Topic;
import standin.Model.TopicComment;
import standin.Model.User;

/**
 * Stand-in for the app's server: topics, their comments and likes, and tips (enjoy).
 * errCode "T001" no such topic or comment, "U001" no such user; enjoy answers "error" ("" ok, "COINS_NOT_ENOUGH", "NO_TARGET").
 */
public class TopicHandlers {

    /** how many comments the most-liked list holds */
    private static final int MOST_LIKED = 3;

    private final Store store;

    TopicHandlers(Store store) {
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("api/queryTopic", this::queryTopic);
        routes.put("api/addTopic", this::addTopic);
        routes.put("api/queryTopicDetail", this::queryTopicDetail);
        routes.put("api/queryTopicComment", this::queryTopicComment);
        routes.put("api/addTopicComment", this::addTopicComment);
        routes.put("api/addTopicCommentPraise", this::addTopicCommentPraise);
        routes.put("api/enjoy", this::enjoy);
    }

    static int commentCount(Store store, Topic t) {
        int n = 0;
        for (TopicComment c : store.topicComments) {
            if (c.themeId.equals(t.id)) {
                n++;
            }
        }
        return n;
    }

    //话题列表 (TopicBean): topicOrderBy Hottest (most read) or Newest, currentPage, maxResult; the list loads
    //imgUrl and headUrl as given, so they are whole addresses here
    private Object queryTopic(Request r) {
        List<Topic> topics = new ArrayList<>(store.topics);
        if (r.get("topicOrderBy").equals("Newest")) {
            topics.sort(Comparator.comparingLong((Topic t) -> t.createTime).reversed());
        } else {
            topics.sort(Comparator.comparingInt((Topic t) -> t.seeTotal).reversed());
        }
        List<Object> records = new ArrayList<>();
        for (Topic t : topics) {
            records.add(Json.obj("id", t.id, "title", t.title, "content", t.content, "nickname", store.nickname(t.uid),
                    "imgUrl", Json.image(t.imgUrl), "headUrl", Json.image(store.headUrl(t.uid))));
        }
        // a page past the last answers the last page: the topics tab tells the end (currentPage > totalPage)
        // only from an answer that has records
        int maxResult = r.getInt("maxResult", Math.max(records.size(), 1));
        int lastPage = Math.max((records.size() + maxResult - 1) / maxResult, 1);
        if (r.getInt("currentPage", 1) > lastPage) {
            r.params.put("currentPage", String.valueOf(lastPage));
        }
        return Json.obj("pageView", Json.page(r, records));
    }

    //创建话题: uid, title, content, imgUrl (optional)
    private Object addTopic(Request r) {
        if (store.user(r.get("uid")) == null) {
            return Json.obj("errCode", "U001");
        }
        Topic t = new Topic();
        t.id = store.nextId("t");
        t.uid = r.get("uid");
        t.title = r.get("title");
        t.content = r.get("content");
        t.imgUrl = r.get("imgUrl");
        t.createTime = System.currentTimeMillis();
        store.topics.add(t);
        return Json.obj("errCode", "", "id", t.id);
    }

    //话题详情 (TopicDetailBean): id; each read counts
    private Object queryTopicDetail(Request r) {
        Topic t = store.topic(r.get("id"));
        if (t == null) {
            return Json.obj("errCode", "T001");
        }
        t.seeTotal++;
        return Json.obj("errCode", "", "topicInfo", Json.obj("id", t.id, "uid", t.uid, "title", t.title,
                "headUrl", store.headUrl(t.uid), "imgUrl", t.imgUrl, "nickname", store.nickname(t.uid),
                "content", t.content, "shangTotal", t.shangTotal, "seeTotal", t.seeTotal,
                "createTime", Json.time(t.createTime)));
    }

    /**
     * 话题评论 (TopicDetailCommentBean): themeId, uid (for isPraise), currentPage/maxResult (optional).
     * list = the most liked (at least one like), pageView.records = all, newest first.
     */
    private Object queryTopicComment(Request r) {
        String uid = r.get("uid");
        List<TopicComment> all = new ArrayList<>();
        for (TopicComment c : store.topicComments) {
            if (c.themeId.equals(r.get("themeId"))) {
                all.add(c);
            }
        }
        all.sort(Comparator.comparingLong((TopicComment c) -> c.createTime).reversed());
        List<Object> records = new ArrayList<>();
        for (TopicComment c : all) {
            records.add(Json.obj("id", c.id, "themeId", c.themeId, "reviewerId", c.reviewerId,
                    "reviewerName", store.nickname(c.reviewerId), "headUrl", store.headUrl(c.reviewerId),
                    "publisherId", c.publisherId,
                    "publisherName", c.publisherId.equals("") ? "" : store.nickname(c.publisherId),
                    "content", c.content, "zanTotal", c.praiseUserIds.size(),
                    "isPraise", c.praiseUserIds.contains(uid) ? 1 : 0, "createTime", Json.date(c.createTime)));
        }
        List<TopicComment> liked = new ArrayList<>();
        for (TopicComment c : all) {
            if (!c.praiseUserIds.isEmpty()) {
                liked.add(c);
            }
        }
        liked.sort(Comparator.comparingInt((TopicComment c) -> c.praiseUserIds.size()).reversed());
        List<Object> list = new ArrayList<>();
        for (TopicComment c : liked.subList(0, Math.min(MOST_LIKED, liked.size()))) {
            list.add(Json.obj("id", c.id, "themeId", c.themeId, "reviewerId", c.reviewerId,
                    "reviewerName", store.nickname(c.reviewerId), "headUrl", store.headUrl(c.reviewerId),
                    "content", c.content, "zanTotal", c.praiseUserIds.size(),
                    "isPraise", c.praiseUserIds.contains(uid) ? 1 : 0, "createTime", Json.time(c.createTime)));
        }
        return Json.obj("list", list, "pageView", Json.page(r, records));
    }

    //发表评论或回复: content, themeId, reviewerId, publisherId (the author replied to)
    private Object addTopicComment(Request r) {
        if (store.topic(r.get("themeId")) == null) {
            return Json.obj("errCode", "T001");
        }
        if (store.user(r.get("reviewerId")) == null) {
            return Json.obj("errCode", "U001");
        }
        TopicComment c = new TopicComment();
        c.id = store.nextId("tc");
        c.themeId = r.get("themeId");
        c.reviewerId = r.get("reviewerId");
        c.publisherId = r.get("publisherId");
        c.content = r.get("content");
        c.createTime = System.currentTimeMillis();
        store.topicComments.add(c);
        return Json.obj("errCode", "");
    }

    //评论点赞或取消: topicCommentId, userId; answers type "praise" or "resetPraise"
    private Object addTopicCommentPraise(Request r) {
        TopicComment c = store.topicComment(r.get("topicCommentId"));
        if (c == null) {
            return Json.obj("errCode", "T001");
        }
        if (c.praiseUserIds.remove(r.get("userId"))) {
            return Json.obj("errCode", "", "type", "resetPraise");
        }
        c.praiseUserIds.add(r.get("userId"));
        return Json.obj("errCode", "", "type", "praise");
    }

    /**
     * 打赏: uid (the tipper), tid (the topic), rewardId, coins. rewardId names a comment (its author is paid)
     * or a user (the topic's author, as TopicDetailActivity sends; the topic's tip count goes up).
     */
    private Object enjoy(Request r) {
        User from = store.user(r.get("uid"));
        int coins = r.getInt("coins", 0);
        TopicComment comment = store.topicComment(r.get("rewardId"));
        User to = store.user(comment != null ? comment.reviewerId : r.get("rewardId"));
        if (from == null || to == null) {
            return Json.obj("error", "NO_TARGET");
        }
        if (from.coins < coins) {
            return Json.obj("error", "COINS_NOT_ENOUGH");
        }
        from.coins -= coins;
        to.coins += coins;
        Topic topic = store.topic(r.get("tid"));
        if (comment == null && topic != null) {
            topic.shangTotal++;
        }
        return Json.obj("error", "");
    }
}
