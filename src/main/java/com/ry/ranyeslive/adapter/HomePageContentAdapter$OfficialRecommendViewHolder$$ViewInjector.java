/*
 * Fills and clears the same four views, with the same ids, as the newest-enter binder, but for an
 * OfficialRecommendViewHolder: inject finds each view through the finder and casts it, and reset
 * sets each field to null.
 */
package com.ry.ranyeslive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class HomePageContentAdapter$OfficialRecommendViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomePageContentAdapter.OfficialRecommendViewHolder target, Object source) {
    View view;
    // If the layout lacks an id, findRequiredView stops with an error that quotes the field name
    // given here.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_live_title, "field 'tvLiveTitle'");
    target.tvLiveTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_room_number, "field 'tvRoom'");
    target.tvRoom = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_moods_number, "field 'tvMoodsNumber'");
    target.tvMoodsNumber = (TextView) view;
  }

  public static void reset(HomePageContentAdapter.OfficialRecommendViewHolder target) {
    target.mRecyclerView = null;
    target.tvLiveTitle = null;
    target.tvRoom = null;
    target.tvMoodsNumber = null;
  }
}
