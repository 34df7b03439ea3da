/*
 * Read-only model of a page of topics: pageView gives totalPage and records, each with an id,
 * title, text, author nickname and avatar, and an image URL.
 */
package com.ry.ranyeslive.bean;

import java.util.List;

/**
 * 话题列表
 */
public class TopicBean {
    private PageViewBean pageView;

    public PageViewBean getPageView() {
        return pageView;
    }

    public static class PageViewBean {
        /**
         * An int that reads as 0 when unset; a caller loading page n can stop once n reaches it.
         */
        private int totalPage;
        private List<RecordsBean> records;

        public int getTotalPage() {
            return totalPage;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String title;
            private String content;
            private String nickname;
            /**
             * imgUrl and headUrl are separate URLs; these records carry no creation time.
             */
            private String imgUrl;
            private String headUrl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getNickname() {
                return nickname;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getHeadUrl() {
                return headUrl;
            }
        }
    }
}
