/*
 * Read-only model of one room's data, combining a current course, the room itself, a user record
 * and three lists: gifts, customers and text messages. Each part is a separate nested class
 * reached through its getter and may be null when absent. Only the gift entries also hold a
 * transient flag.
 */
package com.ry.ranyeslive.bean;

import java.util.List;

/**
 * 直播间信息
 */
public class LiveRoomInfoBean {
    private OnGoingCurriculumBean onGoingCurriculum;
    private LiveRoomBean liveRoom;
    private UserInfoBean userInfo;
    private List<GiftsBean> gifts;
    /**
     * Entries give a nickname, a name and an avatar URL; the list is null when absent.
     */
    private List<customersList> customers;
    /**
     * Stored under the field name text but typed as TeacherTextBean, so getText returns those
     * records.
     */
    private List<TeacherTextBean> text;

    public OnGoingCurriculumBean getOnGoingCurriculum() {
        return onGoingCurriculum;
    }

    public LiveRoomBean getLiveRoom() {
        return liveRoom;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public List<GiftsBean> getGifts() {
        return gifts;
    }

    public List<customersList> getCustomers() {
        return customers;
    }

    public List<TeacherTextBean> getText() {
        return text;
    }

    public static class OnGoingCurriculumBean {
        private String id;
        private String uid;
        private String type;
        /**
         * isGoing is a string rather than a boolean, so callers compare its text.
         */
        private String isGoing;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getType() {
            return type;
        }

        public String getIsGoing() {
            return isGoing;
        }
    }

    public static class LiveRoomBean {
        private String id;
        private String imgUrl;
        private String title;
        private String description;
        /**
         * theId also appears on RegisterSuccessBean's user record, as a separate field with the
         * same name.
         */
        private String theId;

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getTheId() {
            return theId;
        }
    }

    public static class UserInfoBean {
        private String id;
        /**
         * roleType is a string here; this UserInfoBean is a different class from
         * RegisterSuccessBean.UserInfoBean and lacks its room and avatar fields.
         */
        private String roleType;
        private String nickname;

        public String getId() {
            return id;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class GiftsBean {
        private String id;
        private String name;
        private String url;
        /**
         * coins is an int and reads as 0 when unset.
         */
        private int coins;
        /**
         * Marked transient, so serializers that honor the keyword neither read nor write it; it
         * starts false and has no setter in this class.
         */
        private transient boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public int getCoins() {
            return coins;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    public static class customersList {
        private String nickname;
        private String name;
        private String headUrl;

        public String getNickname() {
            return nickname;
        }

        public String getName() {
            return name;
        }

        public String getHeadUrl() {
            return headUrl;
        }
    }

    public static class TeacherTextBean {
        private String cid;
        private String content;
        private String headUrl;
        /**
         * type and cid are strings with no checked set of values in this class.
         */
        private String type;
        private String nickname;
        /**
         * createTime nests a long under CreateTimeBean and is null when missing.
         */
        private CreateTimeBean createTime;

        public String getCid() {
            return cid;
        }

        public String getContent() {
            return content;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getType() {
            return type;
        }

        public String getNickname() {
            return nickname;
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
