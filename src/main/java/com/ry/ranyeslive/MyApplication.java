/*
 * Gives LoginSharedPreferencesUtil the application Context in Application.onCreate, which runs
 * before any activity starts.
 */
package com.ry.ranyeslive;

import android.app.Application;

import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;

/**
 * 应用入口：给登录信息保存工具提供 Context
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LoginSharedPreferencesUtil.init(this);
    }
}
