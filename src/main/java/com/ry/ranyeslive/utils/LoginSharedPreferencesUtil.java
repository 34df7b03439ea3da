/*
 * Static wrapper over one SharedPreferences file that stores login, user, room and cached JSON
 * values under keys the caller supplies. init must run before any other method, since every
 * accessor uses sp, which stays null until then. Writes go through apply(), so they update
 * in-memory values at once and reach disk in the background. Reads fall back to an empty string,
 * false or 0 when a key is absent.
 */
package com.ry.ranyeslive.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录信息保存（key 见 ConstantLoginKey）
 */
public class LoginSharedPreferencesUtil {

    private static SharedPreferences sp;

    //由 MyApplication 调用
    public static void init(Context context) {
        // The application context is used so the static field does not keep an Activity alive.
        sp = context.getApplicationContext().getSharedPreferences("login_info", Context.MODE_PRIVATE);
    }

    private static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        // An absent key and a stored empty string both read back as an empty string.
        return sp.getString(key, "");
    }

    //登录状态
    public static void saveLoginState(String key, boolean state) {
        sp.edit().putBoolean(key, state).apply();
    }

    public static boolean getLoginState(String key) {
        return sp.getBoolean(key, false);
    }

    //用户id
    public static void saveLoginID(String key, String id) {
        putString(key, id);
    }

    public static String getLoginID(String key) {
        return getString(key);
    }

    //用户角色
    public static void saveUserRoleType(String key, String roleType) {
        putString(key, roleType);
    }

    //房间id
    public static void saveRoomId(String key, String roomId) {
        putString(key, roomId);
    }

    //房间角色
    public static void saveRoomRoleType(String key, String roomRoleType) {
        putString(key, roomRoleType);
    }

    //课单id
    public static void saveTheId(String key, String theId) {
        putString(key, theId);
    }

    //用户昵称
    public static void saveUserLoginName(String key, String name) {
        putString(key, name);
    }

    public static String getUserLoginName(String key) {
        return getString(key);
    }

    //用户头像
    public static void saveUserHeadIcon(String key, String headUrl) {
        putString(key, headUrl);
    }

    public static String getUserHeadIcon(String key) {
        return getString(key);
    }

    //修改后的头像
    public static void saveNewUserHeadIcon(String key, String headUrl) {
        // Writes through the same putString as saveUserHeadIcon; only the key the caller passes
        // keeps the new and the original head URL apart.
        putString(key, headUrl);
    }

    public static String getNewUserHeadIcon(String key) {
        return getString(key);
    }

    //首页数据 json
    public static void saveHomePageObject(String key, String json) {
        putString(key, json);
    }

    public static String getHomePageObject(String key) {
        return getString(key);
    }

    //直播间信息 json
    public static void saveLiveRoomInfoBean(String key, String json) {
        putString(key, json);
    }

    //打赏数量
    public static void saveExceptionalNumber(String key, String number) {
        putString(key, number);
    }

    public static String getExceptionalNumber(String key) {
        return getString(key);
    }

    //是否开播
    public static void saveLiveState(String key, int state) {
        // The state is stored as an int, and getLiveState returns 0 when nothing was saved.
        sp.edit().putInt(key, state).apply();
    }

    public static int getLiveState(String key) {
        return sp.getInt(key, 0);
    }

    //网络ip
    public static String getNetWorkIp(String key) {
        return getString(key);
    }
}
