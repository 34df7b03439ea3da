/*
 * Shows a screen offering two ways to apply for entry, as a lecturer or as a VIP, and opens the
 * matching page through PageJump when either row is tapped. onCreate sets up the action bar,
 * inflates the layout, binds the two rows with ButterKnife, then registers this activity as their
 * click listener.
 */
package com.ry.ranyeslive.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.utils.PageJump;

/**
* 类说明: 申请入会页面
*/

public class ApplyForEnterActivity extends BaseActionBarActivity implements View.OnClickListener {
    @InjectView(R.id.rl_lecturer_enter)
    RelativeLayout rlLecturerEnter;
    @InjectView(R.id.rl_vip_enter)
    RelativeLayout rlVipEnter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getResources().getString(R.string.applyfor_enter), true, null, R.drawable.icon_return, false, null, R.drawable.icon_return);
        setContentView(R.layout.activity_apply_for_enter);
        // Must run after setContentView, since binding looks up the rows inside the inflated
        // layout.
        ButterKnife.inject(this);
        // Runs after injection because the row fields stay null until ButterKnife has bound them.
        initView();
    }

    private void initView(){
        rlLecturerEnter.setOnClickListener(this);
        rlVipEnter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two registered rows can reach here, so any other id simply does nothing.
        switch (v.getId()){
            case R.id.rl_lecturer_enter:
                PageJump.jumpToLecturerEnterActivity(this);
                break;
            case R.id.rl_vip_enter:
                PageJump.jumpToTheGuildEnterActivity(this);
                break;
        }
    }
}
