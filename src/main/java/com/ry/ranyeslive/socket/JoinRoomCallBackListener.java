/*
 * Declares the callback SocketUtil invokes with each parsed joinRoomEvent payload.
 */
package com.ry.ranyeslive.socket;

import com.ry.ranyeslive.bean.socket.JoinRoomBean;

public interface JoinRoomCallBackListener {

    void joinLiveRoom(JoinRoomBean joinRoomBean);

}
