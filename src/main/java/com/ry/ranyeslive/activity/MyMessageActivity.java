/*
 * Message centre screen: sets an action bar titled from my_message, passing the return and query
 * drawables, then inflates activity_my_message with no bound views or handlers.
 */
package com.ry.ranyeslive.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ry.ranyeslive.R;

/**
 *
 *
 *消息中心
 */

public class MyMessageActivity extends BaseActionBarActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getResources().getString(R.string.my_message),true,null,R.drawable.icon_return,false,null,R.drawable.icon_query);
        setContentView(R.layout.activity_my_message);
    }
}
