/*
 * Model for a topic's comment screen with two separately shaped comment lists: list holds
 * QueryListCommentBean entries, and pageView.records holds AllCommentsBean entries. Both
 * collections and the pageView wrapper start as empty instances. An object built through the
 * no-arg path therefore returns empty lists from getList() and getPageView().getRecords(), not
 * null. The two entry types store createTime differently: one nests a long inside CreateTimeBean,
 * the other holds a java.util.Date directly.
 */
package com.ry.ranyeslive.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 话题评论：点赞最多的评论和全部评论
 */
public class TopicDetailCommentBean {
    /**
     * Initialised here so it is non-null until something assigns over it.
     */
    private List<QueryListCommentBean> list = new ArrayList<>();
    private PageViewBean pageView = new PageViewBean();

    public List<QueryListCommentBean> getList() {
        return list;
    }

    public PageViewBean getPageView() {
        return pageView;
    }

    public static class QueryListCommentBean {
        private String id;
        private String themeId;
        private String reviewerId;
        private String reviewerName;
        private String headUrl;
        private String content;
        private int zanTotal;
        private int isPraise;
        private CreateTimeBean createTime;

        public String getId() {
            return id;
        }

        public String getThemeId() {
            return themeId;
        }

        public String getReviewerId() {
            return reviewerId;
        }

        public String getReviewerName() {
            return reviewerName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getContent() {
            return content;
        }

        public int getZanTotal() {
            return zanTotal;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public CreateTimeBean getCreateTime() {
            return createTime;
        }

        /**
         * Shaped like TopicDetailBean's CreateTimeBean, but the two nested classes are distinct
         * types and cannot be assigned to each other.
         */
        public static class CreateTimeBean {
            private long time;

            public long getTime() {
                return time;
            }
        }
    }

    public static class PageViewBean {
        private List<AllCommentsBean> records = new ArrayList<>();

        public List<AllCommentsBean> getRecords() {
            return records;
        }

        public static class AllCommentsBean {
            private String id;
            private String themeId;
            private String reviewerId;
            private String reviewerName;
            private String headUrl;
            /**
             * Only AllCommentsBean carries publisherId and publisherName alongside the reviewer
             * fields.
             */
            private String publisherId;
            private String publisherName;
            private String content;
            private int zanTotal;
            private int isPraise;
            /**
             * Held as a Date, unlike the long-wrapping CreateTimeBean used by
             * QueryListCommentBean, so code that formats both lists needs two paths.
             */
            private Date createTime;

            public String getId() {
                return id;
            }

            public String getThemeId() {
                return themeId;
            }

            public String getReviewerId() {
                return reviewerId;
            }

            public String getReviewerName() {
                return reviewerName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getPublisherId() {
                return publisherId;
            }

            public String getPublisherName() {
                return publisherName;
            }

            public String getContent() {
                return content;
            }

            public int getZanTotal() {
                return zanTotal;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public Date getCreateTime() {
                return createTime;
            }
        }
    }
}
