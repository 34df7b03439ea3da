/*
 * Starts the app's screens from a caller Activity. Each public method builds an explicit Intent
 * for one target class and calls startActivity on the caller. Most of them go through jump, which
 * adds nothing to the Intent. The two sign-up entries share jumpToEnter instead: it opens the same
 * form screen and passes the kind of sign-up in the "enterType" extra.
 */
package com.ry.ranyeslive.utils;

import android.app.Activity;
import android.content.Intent;

import com.ry.ranyeslive.activity.ApplyForEnterActivity;
import com.ry.ranyeslive.activity.EnterFormActivity;
import com.ry.ranyeslive.activity.HistoryRecordActivity;
import com.ry.ranyeslive.activity.MyAttentionActivity;
import com.ry.ranyeslive.activity.MyEarningsActivity;
import com.ry.ranyeslive.activity.MyMessageActivity;
import com.ry.ranyeslive.activity.SendLiveActivity;
import com.ry.ranyeslive.activity.SettingsActivity;

/**
 * 页面跳转
 */
public class PageJump {

    /**
     * Builds an explicit Intent with no extras or flags, so the target learns only its class. The
     * caller must be a live Activity, because startActivity is called on it.
     */
    private static void jump(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    //发起直播
    public static void jumpToSendLiveActivity(Activity activity) {
        jump(activity, SendLiveActivity.class);
    }

    //我的关注
    public static void jumpToMyAttentionActivity(Activity activity) {
        jump(activity, MyAttentionActivity.class);
    }

    //历史记录
    public static void jumpToHistoryRecordActivity(Activity activity) {
        jump(activity, HistoryRecordActivity.class);
    }

    //我的收益
    public static void jumpToMyEarningsActivity(Activity activity) {
        jump(activity, MyEarningsActivity.class);
    }

    //我的消息
    public static void jumpToMyMessageActivity(Activity activity) {
        jump(activity, MyMessageActivity.class);
    }

    //申请入会
    public static void jumpToApplyForEnterActivity(Activity activity) {
        jump(activity, ApplyForEnterActivity.class);
    }

    //设置
    public static void jumpToSettingsActivity(Activity activity) {
        jump(activity, SettingsActivity.class);
    }

    //讲师入驻
    public static void jumpToLecturerEnterActivity(Activity activity) {
        jumpToEnter(activity, "lecturer");
    }

    //公会入驻
    public static void jumpToTheGuildEnterActivity(Activity activity) {
        jumpToEnter(activity, "guild");
    }

    /**
     * Both sign-up kinds open the same form. Only the "enterType" extra tells them apart:
     * "lecturer" or "guild", as passed by the two methods above.
     */
    private static void jumpToEnter(Activity activity, String enterType) {
        Intent intent = new Intent(activity, EnterFormActivity.class);
        intent.putExtra("enterType", enterType);
        activity.startActivity(intent);
    }
}
