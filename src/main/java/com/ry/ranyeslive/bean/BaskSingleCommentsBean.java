/*
 * Holds a list of comments, each just a nickname and text, exposed only through getters; comments
 * stays null until filled.
 */
package com.ry.ranyeslive.bean;

import java.util.List;

/**
 * 晒单、笔记的评论
 */
public class BaskSingleCommentsBean {
    private List<CommentsBean> comments;

    public List<CommentsBean> getComments() {
        return comments;
    }

    public static class CommentsBean {
        private String nickname;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }
}
