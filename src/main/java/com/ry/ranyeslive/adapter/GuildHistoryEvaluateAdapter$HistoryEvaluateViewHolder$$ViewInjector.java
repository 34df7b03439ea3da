/*
 * Binds the six views of a GuildHistoryEvaluateAdapter evaluation row onto its holder and clears
 * them again. inject resolves each id against the source as a required view. The source is the
 * row's item view, passed by the holder's constructor. Each view is cast to the field's declared
 * type, with the avatar going to RoundImageView. reset nulls the same six fields in the same
 * order.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.weight.RoundImageView;

/**
 * Auto-generated injector for Butterknife. Do not modify manually!
 */
public class GuildHistoryEvaluateAdapter$HistoryEvaluateViewHolder$$ViewInjector {
	public static void inject(final ButterKnife.Finder finder, final com.ry.ranyeslive.adapter.GuildHistoryEvaluateAdapter.HistoryEvaluateViewHolder target, Object source) {
    View view;
    // The description string is what ButterKnife uses to name the field when a required view is
    // missing from the row layout.
    view = finder.findRequiredView(source, R.id.userIcon, "field 'mUserIcon'");
    // The cast must match the widget class used in the row layout, or this assignment throws
    // ClassCastException.
    target.mUserIcon = (RoundImageView) view;

    view = finder.findRequiredView(source, R.id.tv_history_evaluation_name, "field 'tvEvaluationName'");
    target.tvEvaluationName = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_history_evaluation_time, "field 'tvEvaluationTime'");
    target.tvEvaluationTime = (TextView) view;

    view = finder.findRequiredView(source, R.id.rb_history_evaluation_star, "field 'mEValuationStar'");
    target.mEValuationStar = (RatingBar) view;

    view = finder.findRequiredView(source, R.id.tv_history_evaluation_content, "field 'tvEvaluationContent'");
    target.tvEvaluationContent = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_evaluation_Thumb_number, "field 'tvThumbNumber'");
    target.tvThumbNumber = (TextView) view;
  }

  /**
   * After reset, any binding call on these fields would hit null references, so it must not run
   * while the row is still being bound.
   */
  public static void reset(com.ry.ranyeslive.adapter.GuildHistoryEvaluateAdapter.HistoryEvaluateViewHolder target) {
    target.mUserIcon = null;
    target.tvEvaluationName = null;
    target.tvEvaluationTime = null;
    target.mEValuationStar = null;
    target.tvEvaluationContent = null;
    target.tvThumbNumber = null;
  }
}
