/*
 * Replaces the support action bar's default title with a custom row: an icon button at each end
 * and a centred title between them. Subclasses call setupActionBar once with the title, icons,
 * visibility flags and listeners. A null left listener makes the left icon close the screen.
 */
package com.ry.ranyeslive.activity;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带标题栏的 Activity 基类：左边按钮、标题、右边按钮
 */
public class BaseActionBarActivity extends BaseActivity {

    //设置标题栏，在 setContentView 之前调用；左边监听为 null 时点击关闭当前界面
    protected void setupActionBar(String title, boolean showLeft, View.OnClickListener leftListener, int leftIconRes,
                                  boolean showRight, View.OnClickListener rightListener, int rightIconRes) {
        ActionBar actionBar = getSupportActionBar();
        // The views are built with the bar's themed context, so their styling follows the action
        // bar theme rather than the window's.
        Context context = actionBar.getThemedContext();
        LinearLayout barLayout = new LinearLayout(context);
        barLayout.setGravity(Gravity.CENTER_VERTICAL);

        //左边按钮
        ImageView ivLeft = new ImageView(context);
        ivLeft.setImageResource(leftIconRes);
        // INVISIBLE keeps the hidden icon's width, unlike GONE, so the title's space does not
        // shift when one side is hidden.
        ivLeft.setVisibility(showLeft ? View.VISIBLE : View.INVISIBLE);
        if (leftListener == null) {
            leftListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            };
        }
        ivLeft.setOnClickListener(leftListener);
        barLayout.addView(ivLeft);

        //标题
        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Width 0 with weight 1 lets the title take all the space left after the two icons.
        barLayout.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        //右边按钮
        ImageView ivRight = new ImageView(context);
        ivRight.setImageResource(rightIconRes);
        ivRight.setVisibility(showRight ? View.VISIBLE : View.INVISIBLE);
        ivRight.setOnClickListener(rightListener);
        barLayout.addView(ivRight);

        // Turning off the default title and turning on custom display makes the bar show only this
        // row, which MATCH_PARENT stretches over the whole bar.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(barLayout, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
