/*
 * Shows the user's followed items under two tabs: a lecturer list, which is shown and checked at
 * start, and a course list. Each tap replaces the fragment in fl_my_attention with a new instance,
 * so returning to a tab rebuilds it and drops its earlier state.
 */
package com.ry.ranyeslive.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.fragment.AttentionCourseFragment;
import com.ry.ranyeslive.fragment.AttentionLecturerFragment;

/**
 * 我的关注页面
 */

public class MyAttentionActivity extends BaseActionBarActivity implements View.OnClickListener {


    @InjectView(R.id.rg_my_attention)
    RadioGroup rgMyAttention;
    @InjectView(R.id.rb_my_attention_lecturer)
    RadioButton rbMyAttentionLecturer;
    @InjectView(R.id.rb_my_attention_course)
    RadioButton rbMyAttentionCourse;
    @InjectView(R.id.fl_my_attention)
    FrameLayout flMyAttention;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getResources().getString(R.string.my_attention), true, null, R.drawable.icon_return, false, null, R.drawable.icon_query);
        // setContentView must come before ButterKnife.inject, which looks the views up in the
        // inflated layout. Injection must come before initView, which uses those views.
        setContentView(R.layout.activity_my_attention);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        rbMyAttentionLecturer.setOnClickListener(this);
        rbMyAttentionCourse.setOnClickListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_my_attention, new AttentionLecturerFragment())
                .commit();

        // Checking the lecturer tab keeps the group in step with the fragment shown above. check()
        // does not trigger the click listeners, so no second replace happens.
        rgMyAttention.check(R.id.rb_my_attention_lecturer);
    }

    @Override
    public void onClick(View v) {
        // Only the two tab buttons are registered with this listener, so any other id reaches the
        // default branch and has no effect.
        switch (v.getId()) {
            case R.id.rb_my_attention_lecturer:

                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_my_attention, new AttentionLecturerFragment())
                        .commit();
                break;
            case R.id.rb_my_attention_course:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_my_attention, new AttentionCourseFragment())
                        .commit();
                break;
                default:
                    break;
        }
    }
}
