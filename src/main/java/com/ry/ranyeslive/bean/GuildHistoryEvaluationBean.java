/*
 * Read-only model of a page of reviews: pageView holds records, each with an id, reviewer avatar
 * and name, star score, text and a creation time nested in its own object.
 */
package com.ry.ranyeslive.bean;

import java.util.List;

/**
 * 工会历史评价
 */
public class GuildHistoryEvaluationBean {
    private PageViewBean pageView;

    public PageViewBean getPageView() {
        return pageView;
    }

    public static class PageViewBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String headUrl;
            private String userName;
            /**
             * A float, so half stars or other fractional scores are kept.
             */
            private float star;
            private String content;
            /**
             * The timestamp sits inside CreateTimeBean; getCreateTime() returns null when this
             * part is missing, before getTime() can be reached.
             */
            private CreateTimeBean createTime;

            public String getId() {
                return id;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getUserName() {
                return userName;
            }

            public float getStar() {
                return star;
            }

            public String getContent() {
                return content;
            }

            public CreateTimeBean getCreateTime() {
                return createTime;
            }

            public static class CreateTimeBean {
                private long time;

                public long getTime() {
                    return time;
                }
            }
        }
    }
}
