/*
 * Fills the five view fields of a hot-live row holder from its root view, and reset sets each back
 * to null. findRequiredView takes the source view, an id and text naming the field; ButterKnife
 * reports that text in the error it raises when the view is absent.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class HomeHotLiveAdapter$HotLiveItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeHotLiveAdapter.HotLiveItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_hot_live_photo, "field 'ivHotLivePhoto'");
    target.ivHotLivePhoto = (ImageView) view;
    // Field names and ids differ here: tvHotLiveTitle takes tv_hot_live_des and tvHotLiveRoomName
    // takes tv_hot_live_message.
    view = finder.findRequiredView(source, R.id.tv_hot_live_des, "field 'tvHotLiveTitle'");
    target.tvHotLiveTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hot_live_moods, "field 'tvHotLiveMoods'");
    target.tvHotLiveMoods = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hot_live_message, "field 'tvHotLiveRoomName'");
    target.tvHotLiveRoomName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) view;
  }

  public static void reset(HomeHotLiveAdapter.HotLiveItemViewHolder target) {
    target.ivHotLivePhoto = null;
    target.tvHotLiveTitle = null;
    target.tvHotLiveMoods = null;
    target.tvHotLiveRoomName = null;
    target.tvUserName = null;
  }
}
