/*
 * Read-only model of a topic detail: the outer object wraps one TopicInfoBean, whose author, text,
 * image and counter fields are exposed only through getters. No field has a setter or constructor
 * argument, so values can only be filled reflectively, and each field stays null or zero if it is
 * never assigned.
 */
package com.ry.ranyeslive.bean;

/**
 * 话题详情
 */
public class TopicDetailBean {
    private TopicInfoBean topicInfo;

    public TopicInfoBean getTopicInfo() {
        return topicInfo;
    }

    public static class TopicInfoBean {
        private String id;
        private String uid;
        private String title;
        private String headUrl;
        private String imgUrl;
        private String nickname;
        private String content;
        private int shangTotal;
        private int seeTotal;
        private CreateTimeBean createTime;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public int getShangTotal() {
            return shangTotal;
        }

        public int getSeeTotal() {
            return seeTotal;
        }

        public CreateTimeBean getCreateTime() {
            return createTime;
        }

        /**
         * Creation time arrives as a nested object carrying a single long, so callers read
         * getCreateTime().getTime(); getCreateTime() is null when the field was never assigned.
         */
        public static class CreateTimeBean {
            private long time;

            public long getTime() {
                return time;
            }
        }
    }
}
