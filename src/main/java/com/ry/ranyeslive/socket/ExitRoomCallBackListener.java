/*
 * Declares the callback SocketUtil invokes with the JoinRoomBean parsed from offlineEvent.
 */
package com.ry.ranyeslive.socket;

import com.ry.ranyeslive.bean.socket.JoinRoomBean;

public interface ExitRoomCallBackListener {

    void exitRoom(JoinRoomBean joinRoomBean);

}
