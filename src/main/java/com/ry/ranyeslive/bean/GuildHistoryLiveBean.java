/*
 * Read-only model of a page of past courses: pageView's records each give an id, cover image,
 * title, hot count, comment count and star score.
 */
package com.ry.ranyeslive.bean;

import java.util.List;

/**
 * 工会历史课程
 */
public class GuildHistoryLiveBean {
    private PageViewBean pageView;

    public PageViewBean getPageView() {
        return pageView;
    }

    public static class PageViewBean {
        private List<HistoryLiveBean> records;

        public List<HistoryLiveBean> getRecords() {
            return records;
        }

        /**
         * Unlike the other paged records here, this type is named HistoryLiveBean and has no
         * creation time.
         */
        public static class HistoryLiveBean {
            private String id;
            private String imgUrl;
            private String title;
            private int hotCount;
            private int commentCount;
            /**
             * Star is a float while both counters are int.
             */
            private float star;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTitle() {
                return title;
            }

            public int getHotCount() {
                return hotCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public float getStar() {
                return star;
            }
        }
    }
}
