/*
 * Binds eight views of a SplendidRecordedBroadcastHolder: a nested list, four text views and two
 * image views. Each is found by id in source through the finder and cast into the holder, and
 * reset sets all eight to null.
 */
package com.ry.ranyeslive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class HomePageContentAdapter$SplendidRecordedBroadcastHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomePageContentAdapter.SplendidRecordedBroadcastHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_live_title, "field 'tvLiveTitle'");
    target.tvLiveTitle = (TextView) view;
    // Here the id tv_room_number goes to tvRoomNumber, and tv_room, two lookups below, goes to
    // tvRoom; the newest and official binders put tv_room_number into a field named tvRoom.
    view = finder.findRequiredView(source, R.id.tv_room_number, "field 'tvRoomNumber'");
    target.tvRoomNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_moods_number, "field 'tvMoodsNumber'");
    target.tvMoodsNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_room, "field 'tvRoom'");
    target.tvRoom = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_moods, "field 'tvMoods'");
    target.tvMoods = (TextView) view;
    // Both image ids are required too; if either is missing, inject stops with an error naming its
    // field.
    view = finder.findRequiredView(source, R.id.iv_live_moods, "field 'ivLiveMoods'");
    target.ivLiveMoods = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_live_room, "field 'ivLiveRoom'");
    target.ivLiveRoom = (ImageView) view;
  }

  public static void reset(HomePageContentAdapter.SplendidRecordedBroadcastHolder target) {
    target.mRecyclerView = null;
    target.tvLiveTitle = null;
    target.tvRoomNumber = null;
    target.tvMoodsNumber = null;
    target.tvRoom = null;
    target.tvMoods = null;
    target.ivLiveMoods = null;
    target.ivLiveRoom = null;
  }
}
