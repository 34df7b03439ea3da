/*
 * Read-only model wrapping one UserInfo with room, coin, nickname and role fields. With no setters
 * the values can only arrive reflectively, and getUserInfo() returns null if the wrapper field was
 * never assigned.
 */
package com.ry.ranyeslive.bean;

/**
 * 用户信息
 */
public class UserInfoBean {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        private String roomId;
        private int coins;
        private String nickname;
        private String roomName;
        /**
         * The role type is kept as a String rather than an enum, so comparisons against it are
         * text comparisons.
         */
        private String roomRoleType;
        private String theId;

        public String getRoomId() {
            return roomId;
        }

        public int getCoins() {
            return coins;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomRoleType() {
            return roomRoleType;
        }

        public String getTheId() {
            return theId;
        }
    }
}
