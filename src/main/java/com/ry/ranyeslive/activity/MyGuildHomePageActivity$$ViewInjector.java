/*
 * Binds MyGuildHomePageActivity's annotated view fields for ButterKnife: inject looks up each view
 * by its layout id through the supplied Finder, casts it to the field's declared type and stores
 * it on the target, and reset clears the same fields. ButterKnife.inject(this) in the activity's
 * onCreate reaches inject, so the lookups run against the layout set just before it.
 */
package com.ry.ranyeslive.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.weight.RoundImageView;

public class MyGuildHomePageActivity$$ViewInjector {
  /**
   * source is what the Finder searches, here the activity; every lookup is required, so one id
   * missing from the layout stops injection with a message naming the field, like "field
   * 'rbGroup'".
   */
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.activity.MyGuildHomePageActivity target, Object source) {
    // One local is reused for every lookup; each cast must match the field's type or a
    // ClassCastException is thrown.
    View view;
    view = finder.findRequiredView(source, R.id.rg_home_page, "field 'rbGroup'");
    target.rbGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb_course, "field 'rbCourse'");
    target.rbCourse = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_evaluation, "field 'rbEvaluation'");
    target.rbEvaluation = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_notes, "field 'rbNotes'");
    target.rbNotes = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.userIcon, "field 'mUserIcon'");
    target.mUserIcon = (RoundImageView) view;
    view = finder.findRequiredView(source, R.id.tv_user_avatar_name, "field 'tvUserAvatarName'");
    target.tvUserAvatarName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guild_page_des, "field 'tvGuildPageDes'");
    target.tvGuildPageDes = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guild_course, "field 'tvGuildCourse'");
    target.tvGuildCourse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guild_moods, "field 'tvGuildMoods'");
    target.tvGuildMoods = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guild_fans, "field 'tvGuildFans'");
    target.tvGuildFans = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guild_evaluation, "field 'tvGuildEvaluation'");
    target.tvGuildEvaluation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  /**
   * Drops every reference set by inject, in the same order, so the activity no longer holds its
   * views.
   */
  public static void reset(com.ry.ranyeslive.activity.MyGuildHomePageActivity target) {
    target.rbGroup = null;
    target.rbCourse = null;
    target.rbEvaluation = null;
    target.rbNotes = null;
    target.mUserIcon = null;
    target.tvUserAvatarName = null;
    target.tvGuildPageDes = null;
    target.tvGuildCourse = null;
    target.tvGuildMoods = null;
    target.tvGuildFans = null;
    target.tvGuildEvaluation = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
