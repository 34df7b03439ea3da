/*
 * Binds the five views of a GuildHistoryLiveAdapter row onto its holder and clears them again.
 * inject finds each id as a required view on the source, which is the row view passed by the
 * holder's constructor, and casts it to the field type. reset nulls the same five fields, after
 * which binding calls on them would throw.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

/**
 * Auto-generated injector for Butterknife. Do not modify manually!
 */
public class GuildHistoryLiveAdapter$HistoryLiveViewHolder$$ViewInjector {
	public static void inject(final ButterKnife.Finder finder, final com.ry.ranyeslive.adapter.GuildHistoryLiveAdapter.HistoryLiveViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_history_photo, "field 'ivHistoryPhoto'");
    target.ivHistoryPhoto = (ImageView) view;

    view = finder.findRequiredView(source, R.id.tv_history_live_title, "field 'tvHistoryLiveTitle'");
    target.tvHistoryLiveTitle = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_history_moods, "field 'tvHistoryMoods'");
    target.tvHistoryMoods = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_history_message, "field 'tvHistoryMessage'");
    target.tvHistoryMessage = (TextView) view;

    // The layout id rb_room_star differs from the field name mRatingBar; the description string
    // names the field.
    view = finder.findRequiredView(source, R.id.rb_room_star, "field 'mRatingBar'");
    target.mRatingBar = (RatingBar) view;
  }

  public static void reset(com.ry.ranyeslive.adapter.GuildHistoryLiveAdapter.HistoryLiveViewHolder target) {
    target.ivHistoryPhoto = null;
    target.tvHistoryLiveTitle = null;
    target.tvHistoryMoods = null;
    target.tvHistoryMessage = null;
    target.mRatingBar = null;
  }
}
