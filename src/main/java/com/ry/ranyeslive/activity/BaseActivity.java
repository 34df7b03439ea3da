/*
 * Shared activity base with a status bar tint helper.
 */
package com.ry.ranyeslive.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

/**
 * Activity 基类
 */
public class BaseActivity extends AppCompatActivity {

    //设置状态栏颜色
    public void setStatusBarView(int color) {
        // setStatusBarColor only takes effect while the window draws system bar backgrounds, so
        // the flag is set first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(color);
    }
}
