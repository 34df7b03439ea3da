/*
 * Model of a gift message made of three parts: the giver (GiveUserInfoBean), the gift (GiftBean
 * with id and image url) and an errorGift string. Each part is an independent reference, so
 * getGift() or getGiveUserInfo() can return null when that part was not assigned.
 */
package com.ry.ranyeslive.bean.socket;

/**
 * 送礼消息
 */
public class GiftGivingBean {
    private GiveUserInfoBean giveUserInfo;
    private GiftBean gift;
    private String errorGift;

    public GiveUserInfoBean getGiveUserInfo() {
        return giveUserInfo;
    }

    public GiftBean getGift() {
        return gift;
    }

    public String getErrorGift() {
        return errorGift;
    }

    public static class GiveUserInfoBean {
        private String headUrl;
        private String nickname;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class GiftBean {
        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
