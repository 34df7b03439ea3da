/*
 * Read-only model wrapping one guild record, its id, image, name, description and four int
 * counters, reached through getGuild().
 */
package com.ry.ranyeslive.bean;

/**
 * 工会信息
 */
public class GuildInfoBean {
    private GuildBean guild;

    public GuildBean getGuild() {
        return guild;
    }

    public static class GuildBean {
        private String id;
        private String imgUrl;
        private String name;
        private String description;
        /**
         * Read through getCQuantity; all four counters are int and read as 0 when unset, so a
         * missing value shows as zero rather than failing.
         */
        private int cQuantity;
        private int popularity;
        private int fans;
        private int evaluate;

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

        public int getCQuantity() {
            return cQuantity;
        }

        public int getPopularity() {
            return popularity;
        }

        public int getFans() {
            return fans;
        }

        public int getEvaluate() {
            return evaluate;
        }
    }
}
