/*
 * Binds the two views of a GuildCourseViewHolder by resource id: inject finds the nested list and
 * the live title in the source, casts them and stores them in the holder's fields, and reset sets
 * both fields back to null.
 */
package com.ry.ranyeslive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class MyGuildHomePageAdapter$GuildCourseViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyGuildHomePageAdapter.GuildCourseViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_live_room_title, "field 'tvLiveRoomTitle'");
    target.tvLiveRoomTitle = (TextView) view;
  }

  /**
   * After reset, the holder keeps no view references until inject runs again.
   */
  public static void reset(MyGuildHomePageAdapter.GuildCourseViewHolder target) {
    target.mRecyclerView = null;
    target.tvLiveRoomTitle = null;
  }
}
