/*
 * Makes an activity's status bar transparent and lays content out beneath it, optionally pushing a
 * title view down by the bar's height.
 */
package com.ry.ranyeslive.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class ImmersedStatusbarUtils {

    //状态栏透明，内容延伸到状态栏下面；titleView 不为 null 时下移状态栏的高度
    public static void initStatusBar(Activity activity, View titleView) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect while this flag is set, so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (titleView != null) {
            int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = activity.getResources().getDimensionPixelSize(resId);
            // The height is added to the existing top padding, so calling this twice on the same
            // view shifts it down twice.
            titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + statusBarHeight,
                    titleView.getPaddingRight(), titleView.getPaddingBottom());
        }
    }
}
