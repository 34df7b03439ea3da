/*
 * Binds a teacher-more row holder: inject looks up end_attention and attention in the source view
 * and stores them as TextViews in mEndAttention and mAttention, and reset sets both back to null.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class TeacherRecommendedMoreAdapter$ContentMoreViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TeacherRecommendedMoreAdapter.ContentMoreViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.end_attention, "field 'mEndAttention'");
    target.mEndAttention = (TextView) view;
    view = finder.findRequiredView(source, R.id.attention, "field 'mAttention'");
    target.mAttention = (TextView) view;
  }

  public static void reset(TeacherRecommendedMoreAdapter.ContentMoreViewHolder target) {
    target.mEndAttention = null;
    target.mAttention = null;
  }
}
