/*
 * Implements every chat callback with an empty body, so a subclass overrides only the events it
 * cares about. Any callback left alone silently drops its event. SocketUtil.socket takes this
 * class, not the interface, as its chat listener.
 */
package com.ry.ranyeslive.socket;

import com.ry.ranyeslive.bean.socket.GiftGivingBean;
import com.ry.ranyeslive.bean.socket.HistoryMessageBean;

import java.util.List;

public class SocketCallBackListenerImp implements SocketCallBackListener {
    @Override
    public void history(List<HistoryMessageBean.ResultMessageBean> list) {

    }

    @Override
    public void addMessage(HistoryMessageBean.ResultMessageBean resultMessageBean) {

    }

    @Override
    public void receiveMessage(HistoryMessageBean.ResultMessageBean resultMessageBean) {

    }

    @Override
    public void addCourseMessage(HistoryMessageBean.ResultMessageBean resultMessageBean) {

    }
    @Override
    public void sendGiftEvent(GiftGivingBean giftGivingBean) {

    }

    @Override
    public void receiveGiftEvent(GiftGivingBean giftGivingBean) {

    }
}
