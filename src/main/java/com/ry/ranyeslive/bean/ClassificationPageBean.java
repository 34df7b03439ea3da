/*
 * Read-only model of one page of a course listing: pageView gives the total page count and the
 * records, where each record describes a course with its room, cover image, title, free and going
 * flags, status, counters, star rating and creation time. Values come only through getters.
 */
package com.ry.ranyeslive.bean;

import java.util.List;

/**
 * 课程分类列表
 */
public class ClassificationPageBean {
    private PageViewBean pageView;

    public PageViewBean getPageView() {
        return pageView;
    }

    public static class PageViewBean {
        /**
         * Total number of pages, which a caller can compare against to know when paging ends;
         * reads as 0 when unset.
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
            private String rId;
            private String liveRoomName;
            private String imgUrl;
            private String title;
            private String name;
            /**
             * isFree is a real boolean while isGoing and status are strings, so callers compare
             * text for those two but test this flag directly.
             */
            private boolean isFree;
            private String isGoing;
            private String status;
            private int times;
            private int hotCount;
            /**
             * A float, so fractional ratings survive, unlike the int counters times and hotCount.
             */
            private float starLevel;
            private CreateTimeBean createTime;

            public String getId() {
                return id;
            }

            public String getRId() {
                return rId;
            }

            public String getLiveRoomName() {
                return liveRoomName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public boolean isFree() {
                return isFree;
            }

            public String getIsGoing() {
                return isGoing;
            }

            public String getStatus() {
                return status;
            }

            public int getTimes() {
                return times;
            }

            public int getHotCount() {
                return hotCount;
            }

            public float getStarLevel() {
                return starLevel;
            }

            /**
             * The timestamp sits in a nested object that is null when absent, so
             * getCreateTime().getTime() needs a null check first.
             */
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
