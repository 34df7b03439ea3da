/*
 * Looks up the six views of a hot-teacher row by resource id, casts each to its declared type and
 * stores it in a TopTeacherViewHolder field; reset sets all six back to null. The holder's
 * constructor reaches inject through ButterKnife.inject, so every field is filled before
 * onBindViewHolder sets texts, visibility and the click listener on them.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class TopTeacherRecommendAdapter$TopTeacherViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TopTeacherRecommendAdapter.TopTeacherViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_home_attention, "field 'tvHomeAttention'");
    target.tvHomeAttention = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_home_end_attention, "field 'tvHomeEndAttention'");
    target.tvHomeEndAttention = (TextView) view;
    // Cast to LinearLayout, so the view with this id in the row layout has to be one.
    view = finder.findRequiredView(source, R.id.ll_teacher_module, "field 'llTeacherModule'");
    target.llTeacherModule = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
    target.tvFans = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'");
    target.tvIntroduction = (TextView) view;
  }

  public static void reset(TopTeacherRecommendAdapter.TopTeacherViewHolder target) {
    target.tvHomeAttention = null;
    target.tvHomeEndAttention = null;
    target.llTeacherModule = null;
    target.tvName = null;
    target.tvFans = null;
    target.tvIntroduction = null;
  }
}
