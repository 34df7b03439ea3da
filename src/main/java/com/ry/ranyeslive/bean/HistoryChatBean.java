/*
 * Flat read-only chat message with text, avatar, a contentType string, nickname and createTime
 * stored directly as a long rather than in a nested object like the other models.
 */
package com.ry.ranyeslive.bean;

/**
 * 历史课程的聊天记录
 */
public class HistoryChatBean {
    private String content;
    private String headUrl;
    private String contentType;
    private String nickname;
    private long createTime;

    public String getContent() {
        return content;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public String getNickname() {
        return nickname;
    }

    public long getCreateTime() {
        return createTime;
    }
}
