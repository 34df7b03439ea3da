/*
 * Binds MyAttentionActivity's tab group, its lecturer and course buttons and the fragment frame by
 * resource id, and reset clears all four. Each lookup uses findRequiredView, so an id absent from
 * source fails with the quoted field name.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class MyAttentionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.activity.MyAttentionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_my_attention, "field 'rgMyAttention'");
    target.rgMyAttention = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb_my_attention_lecturer, "field 'rbMyAttentionLecturer'");
    target.rbMyAttentionLecturer = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_my_attention_course, "field 'rbMyAttentionCourse'");
    target.rbMyAttentionCourse = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.fl_my_attention, "field 'flMyAttention'");
    target.flMyAttention = (FrameLayout) view;
  }

  /**
   * After reset these fields stay null until inject runs again.
   */
  public static void reset(com.ry.ranyeslive.activity.MyAttentionActivity target) {
    target.rgMyAttention = null;
    target.rbMyAttentionLecturer = null;
    target.rbMyAttentionCourse = null;
    target.flMyAttention = null;
  }
}
