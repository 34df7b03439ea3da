/*
 * Read-only model of a page made of seven independent lists, each with its own nested record type:
 * hotVideo, selectedTopic, governmentAdvice, newLiveRoom, newGuild, hotTeacher and videoRecord.
 * Every list stays null when its part is absent, so each section must be checked on its own before
 * use. The record types overlap in fields such as imgUrl, title and hotCount but are separate
 * classes, so they cannot be handled through a common type.
 */
package com.ry.ranyeslive.bean;

import java.util.List;

/**
 * 首页数据
 */
public class HomePageBean {
    /**
     * Each list maps to one getter of the same name; none is initialized, so null rather than an
     * empty list means missing.
     */
    private List<HotVideoBean> hotVideo;
    private List<SelectedTopicBean> selectedTopic;
    private List<GovernmentAdviceBean> governmentAdvice;
    private List<NewLiveRoomBean> newLiveRoom;
    private List<NewGuildBean> newGuild;
    private List<HotTeacherBean> hotTeacher;
    private List<VideoRecordBean> videoRecord;

    public List<HotVideoBean> getHotVideo() {
        return hotVideo;
    }

    public List<SelectedTopicBean> getSelectedTopic() {
        return selectedTopic;
    }

    public List<GovernmentAdviceBean> getGovernmentAdvice() {
        return governmentAdvice;
    }

    public List<NewLiveRoomBean> getNewLiveRoom() {
        return newLiveRoom;
    }

    public List<NewGuildBean> getNewGuild() {
        return newGuild;
    }

    public List<HotTeacherBean> getHotTeacher() {
        return hotTeacher;
    }

    public List<VideoRecordBean> getVideoRecord() {
        return videoRecord;
    }

    /**
     * Items carry no id, so nothing in the record itself identifies which entry was chosen.
     */
    public static class HotVideoBean {
        private String imgUrl;
        private String title;
        private String name;
        private String roomName;
        private int hotCount;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getRoomName() {
            return roomName;
        }

        public int getHotCount() {
            return hotCount;
        }
    }

    public static class SelectedTopicBean {
        /**
         * Besides NewGuildBean, this is the only record in this class with an identifier, tId,
         * read through getTId.
         */
        private String tId;
        private String imgUrl;
        private String content;
        /**
         * hotCount and commentTotal are int and read as 0 when unset.
         */
        private int hotCount;
        private int commentTotal;
        private String title;

        public String getTId() {
            return tId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getContent() {
            return content;
        }

        public int getHotCount() {
            return hotCount;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Same fields as HotVideoBean except that the room name is called liveRoomName.
     */
    public static class GovernmentAdviceBean {
        private String imgUrl;
        private String title;
        private String name;
        private String liveRoomName;
        private int hotCount;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getLiveRoomName() {
            return liveRoomName;
        }

        public int getHotCount() {
            return hotCount;
        }
    }

    public static class NewLiveRoomBean {
        private String imgUrl;
        private String title;
        private int hotCount;
        private String name;
        /**
         * The nested type is CreateTimeBeanX, distinct from the CreateTimeBean classes elsewhere;
         * getCreateTime() is null when absent.
         */
        private CreateTimeBeanX createTime;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getHotCount() {
            return hotCount;
        }

        public String getName() {
            return name;
        }

        public CreateTimeBeanX getCreateTime() {
            return createTime;
        }

        /**
         * Wraps one long time value; it is the only nested timestamp type in this class.
         */
        public static class CreateTimeBeanX {
            private long time;

            public long getTime() {
                return time;
            }
        }
    }

    /**
     * Holds identity and text only, with no counter or timestamp.
     */
    public static class NewGuildBean {
        private String id;
        private String imgUrl;
        private String name;
        private String description;

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Unlike the other six sections, this record has no imgUrl field.
     */
    public static class HotTeacherBean {
        private String name;
        private int fansTotal;
        private String introduction;

        public String getName() {
            return name;
        }

        public int getFansTotal() {
            return fansTotal;
        }

        public String getIntroduction() {
            return introduction;
        }
    }

    /**
     * The smallest record: just an image URL and a name.
     */
    public static class VideoRecordBean {
        private String imgUrl;
        private String name;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }
    }
}
