/*
 * The outer class holds no state and only namespaces ResultMessageBean, a chat message record. In
 * that record, id and type are read-only, while content, avatar, content type, nickname and
 * createTime can also be set. A message can therefore be built or altered in code as well as
 * filled from data.
 */
package com.ry.ranyeslive.bean.socket;

/**
 * 聊天消息
 */
public class HistoryMessageBean {
    public static class ResultMessageBean {
        private String id;
        private String type;
        private String content;
        private String headUrl;
        private String contentType;
        private String nickname;
        /**
         * Stored as a plain long, unlike the CreateTimeBean wrappers in other beans; it is 0 when
         * not set.
         */
        private long createTime;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
