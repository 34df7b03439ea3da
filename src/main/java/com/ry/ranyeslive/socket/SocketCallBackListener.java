package com.ry.ranyeslive.socket;

import com.ry.ranyeslive.bean.socket.GiftGivingBean;
import com.ry.ranyeslive.bean.socket.HistoryMessageBean;

import java.util.List;

//聊天回调接口
public interface SocketCallBackListener {
    //历史消息
    void history(List<HistoryMessageBean.ResultMessageBean> list);

    //聊天，主动发送成功之后添加
    void addMessage(HistoryMessageBean.ResultMessageBean bean);

    //讨论,收到消息
    void receiveMessage(HistoryMessageBean.ResultMessageBean bean);

    //讨论,主动发送
    void addCourseMessage(HistoryMessageBean.ResultMessageBean bean);
    //送礼,主动发送
    void sendGiftEvent(GiftGivingBean giftGivingBean);
    //送礼,被动接受
    void receiveGiftEvent(GiftGivingBean giftGivingBean);

}
