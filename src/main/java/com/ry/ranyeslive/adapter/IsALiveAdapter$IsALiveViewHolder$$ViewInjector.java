/*
 * Binds the four views of an ongoing-course row holder, namely photo, title, hot count and room
 * name, by id from the row's root view, and reset sets each field back to null. Each view is
 * required, so a missing id fails at inject time rather than on first use.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class IsALiveAdapter$IsALiveViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final IsALiveAdapter.IsALiveViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_is_going_photo, "field 'ivIsGoingPhoto'");
    target.ivIsGoingPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_is_going_title, "field 'tvIsGoingTitle'");
    target.tvIsGoingTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_is_going_moods, "field 'tvIsGoingMoods'");
    target.tvIsGoingMoods = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_is_going_room_name, "field 'tvIsGoingRoomName'");
    target.tvIsGoingRoomName = (TextView) view;
  }

  public static void reset(IsALiveAdapter.IsALiveViewHolder target) {
    target.ivIsGoingPhoto = null;
    target.tvIsGoingTitle = null;
    target.tvIsGoingMoods = null;
    target.tvIsGoingRoomName = null;
  }
}
