/*
 * Holds a flat list, not a paged one, of course entries, each with a cover image, title, hot count
 * and room name, all read through getters; the list is null until filled.
 */
package com.ry.ranyeslive.bean;

import java.util.List;

/**
 * 工会正在直播的课程
 */
public class GuildHomePageCourseBean {
    private List<GoingCurriculumsBean> goingCurriculums;

    public List<GoingCurriculumsBean> getGoingCurriculums() {
        return goingCurriculums;
    }

    public static class GoingCurriculumsBean {
        private String imgUrl;
        private String title;
        private int hotCount;
        private String roomName;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getHotCount() {
            return hotCount;
        }

        public String getRoomName() {
            return roomName;
        }
    }
}
