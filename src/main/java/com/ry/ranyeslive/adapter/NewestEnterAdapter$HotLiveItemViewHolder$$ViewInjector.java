/*
 * Binds the six views of a HotLiveItemViewHolder, the newest-room row. inject finds each view by
 * resource id in the source, casts it to the field's type and stores it, and reset nulls all six.
 * Every lookup is required, so a layout that lacks any of these ids fails at inject with the
 * quoted field description.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class NewestEnterAdapter$HotLiveItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewestEnterAdapter.HotLiveItemViewHolder target, Object source) {
    View view;
    // The resource ids and field names differ, for example iv_hot_live_photo and
    // ivNewestLivePhoto. A rename on either side must match the InjectView annotation in
    // NewestEnterAdapter.
    view = finder.findRequiredView(source, R.id.iv_hot_live_photo, "field 'ivNewestLivePhoto'");
    target.ivNewestLivePhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_hot_live_des, "field 'tvNewestLiveTitle'");
    target.tvNewestLiveTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hot_live_moods, "field 'tvNewestLiveMoods'");
    target.tvNewestLiveMoods = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_hot_live_content, "field 'rlNetstLiveContent'");
    target.rlNetstLiveContent = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_newest_enter_room_name, "field 'tvNewestEnterRoomName'");
    target.tvNewestEnterRoomName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_Newest_enter_time, "field 'tvNewestEnterTime'");
    target.tvNewestEnterTime = (TextView) view;
  }

  public static void reset(NewestEnterAdapter.HotLiveItemViewHolder target) {
    target.ivNewestLivePhoto = null;
    target.tvNewestLiveTitle = null;
    target.tvNewestLiveMoods = null;
    target.rlNetstLiveContent = null;
    target.tvNewestEnterRoomName = null;
    target.tvNewestEnterTime = null;
  }
}
