/*
 * Read-only model of a response holding an errCode string and a user record with ids, role
 * strings, room fields, name and avatar URL.
 */
package com.ry.ranyeslive.bean;

/**
 * 注册、登录返回的用户信息
 */
public class RegisterSuccessBean {
    /**
     * errCode is a string, so checks compare text, and it is null when absent.
     */
    private String errCode;
    private UserInfoBean userInfo;

    public String getErrCode() {
        return errCode;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        private String id;
        private String roleType;
        /**
         * roomId and roomRoleType sit next to the record's own id and roleType, giving two role
         * strings per user.
         */
        private String roomId;
        private String roomRoleType;
        private String theId;
        private String name;
        private String headUrl;

        public String getId() {
            return id;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomRoleType() {
            return roomRoleType;
        }

        public String getTheId() {
            return theId;
        }

        public String getName() {
            return name;
        }

        public String getHeadUrl() {
            return headUrl;
        }
    }
}
