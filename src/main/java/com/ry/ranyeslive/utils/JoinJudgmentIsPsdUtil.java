/*
 * Enters a live room by building a MyGuildHomePageAdapter on the given context only to call its
 * jumpToLiveRoom.
 */
package com.ry.ranyeslive.utils;

import android.content.Context;

import com.ry.ranyeslive.adapter.MyGuildHomePageAdapter;

/**
 * 进入直播间：先查询房间，需要密码时弹出密码框（沿用 MyGuildHomePageAdapter.jumpToLiveRoom）
 */
public class JoinJudgmentIsPsdUtil {

    public static void joinRoom(Context context, String roomName, String userId) {
        new MyGuildHomePageAdapter(context).jumpToLiveRoom(roomName, userId);
    }
}
