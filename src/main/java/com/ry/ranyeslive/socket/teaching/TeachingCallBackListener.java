/*
 * Callback contract that hands one HistoryMessageBean.ResultMessageBean to a teaching listener.
 */
package com.ry.ranyeslive.socket.teaching;

import com.ry.ranyeslive.bean.socket.HistoryMessageBean;

public interface TeachingCallBackListener {
    void teachingCourse(HistoryMessageBean.ResultMessageBean resultMessageBean);
}
