/*
 * Binds the four views of a recorded-broadcast row holder: inject finds each id in the source view
 * and casts it into the field of matching type, and reset sets all four back to null.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class SplendidRecordedBroadcastAdapter$SplendidRecordedViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SplendidRecordedBroadcastAdapter.SplendidRecordedViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_hot_live_photo, "field 'ivHotLivePhoto'");
    target.ivHotLivePhoto = (ImageView) view;
    // These ids come from the hot_live_item layout, which the adapter also inflates for its
    // recorded rows; here tv_hot_live_des fills tvHotLiveDes.
    view = finder.findRequiredView(source, R.id.tv_hot_live_des, "field 'tvHotLiveDes'");
    target.tvHotLiveDes = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hot_live_moods, "field 'tvHotLiveMoods'");
    target.tvHotLiveMoods = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hot_live_message, "field 'tvHotLiveMessage'");
    target.tvHotLiveMessage = (TextView) view;
  }

  public static void reset(SplendidRecordedBroadcastAdapter.SplendidRecordedViewHolder target) {
    target.ivHotLivePhoto = null;
    target.tvHotLiveDes = null;
    target.tvHotLiveMoods = null;
    target.tvHotLiveMessage = null;
  }
}
