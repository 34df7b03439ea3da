/*
 * Holds two online counts, guest and vip, each 0 until assigned.
 */
package com.ry.ranyeslive.bean.socket;

/**
 * 直播间在线人数
 */
public class JoinRoomBean {
    private int guestQuantity;
    private int vipQuantity;

    public int getGuestQuantity() {
        return guestQuantity;
    }

    public int getVipQuantity() {
        return vipQuantity;
    }
}
