/*
 * Binds the two views of a GuildHistoryLiveViewHolder by resource id: inject finds the nested list
 * and the past-live title in the source, casts them and stores them in the holder's fields, and
 * reset sets both back to null.
 */
package com.ry.ranyeslive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class MyGuildHomePageAdapter$GuildHistoryLiveViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyGuildHomePageAdapter.GuildHistoryLiveViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_history_page_live_room_title, "field 'tvHistoryPageTitle'");
    target.tvHistoryPageTitle = (TextView) view;
  }

  /**
   * After reset, the holder keeps no view references until inject runs again.
   */
  public static void reset(MyGuildHomePageAdapter.GuildHistoryLiveViewHolder target) {
    target.mRecyclerView = null;
    target.tvHistoryPageTitle = null;
  }
}
