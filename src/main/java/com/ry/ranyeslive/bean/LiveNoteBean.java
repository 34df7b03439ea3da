/*
 * Read-only model of a page of notes with the same shape as BaskInSingleInfoBean: pageView's
 * records each give an id, author avatar and nickname, text, image URLs and a nested creation
 * time. It shares no type with that model, so the two cannot be used interchangeably.
 */
package com.ry.ranyeslive.bean;

import java.util.List;

/**
 * 直播间笔记列表
 */
public class LiveNoteBean {
    private PageViewBean pageView;

    public PageViewBean getPageView() {
        return pageView;
    }

    public static class PageViewBean {
        private List<NoteResultBean> records;

        public List<NoteResultBean> getRecords() {
            return records;
        }

        public static class NoteResultBean {
            private String id;
            private String headUrl;
            private String nickname;
            private String content;
            /**
             * Holds any number of URLs and is null when unset, so check it before sizing an image
             * grid.
             */
            private List<String> imgUrls;
            private CreateTimeBean createTime;

            public String getId() {
                return id;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImgUrls() {
                return imgUrls;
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
