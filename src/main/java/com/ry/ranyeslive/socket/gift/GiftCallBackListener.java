/*
 * Callback contract that delivers a received GiftGivingBean to a listener.
 */
package com.ry.ranyeslive.socket.gift;

import com.ry.ranyeslive.bean.socket.GiftGivingBean;

public interface GiftCallBackListener {
    void receiveGift(GiftGivingBean giftGivingBean);
}
