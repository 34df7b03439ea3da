/*
 * Binds the five views of a recommended-live row holder: inject looks each id up in the source
 * view and casts it into the field of matching type, and reset sets all five back to null.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class OfficialRecommendAdapter$HotLiveItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OfficialRecommendAdapter.HotLiveItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_hot_live_photo, "field 'ivHotLivePhoto'");
    target.ivHotLivePhoto = (ImageView) view;
    // Ids and field names differ here: tv_hot_live_des fills tvHotLiveTitle, and below
    // tv_hot_live_message fills tvHotLiveRoomName, so the layout and the adapter refer to the same
    // view by different words.
    view = finder.findRequiredView(source, R.id.tv_hot_live_des, "field 'tvHotLiveTitle'");
    target.tvHotLiveTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hot_live_moods, "field 'tvHotLiveMoods'");
    target.tvHotLiveMoods = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hot_live_message, "field 'tvHotLiveRoomName'");
    target.tvHotLiveRoomName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) view;
  }

  public static void reset(OfficialRecommendAdapter.HotLiveItemViewHolder target) {
    target.ivHotLivePhoto = null;
    target.tvHotLiveTitle = null;
    target.tvHotLiveMoods = null;
    target.tvHotLiveRoomName = null;
    target.tvUserName = null;
  }
}
