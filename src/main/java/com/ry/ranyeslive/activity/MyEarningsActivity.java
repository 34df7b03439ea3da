/*
 * Shows the earnings screen by setting up the action bar with the my_earnings title and the
 * icon_return and icon_query drawables, then inflating activity_my_earnings.
 */
package com.ry.ranyeslive.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ry.ranyeslive.R;

/**
 *  我的收益页面
 */

public class MyEarningsActivity extends BaseActionBarActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getResources().getString(R.string.my_earnings), true, null, R.drawable.icon_return, false, null, R.drawable.icon_query);
        setContentView(R.layout.activity_my_earnings);
    }
}
