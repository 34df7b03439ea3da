/*
 * Binds HistoryRecordActivity's two annotated fields by looking up each id in source through the
 * Finder, casting the view and assigning it; reset nulls them again. ButterKnife.inject(this) in
 * the activity leads here.
 */
package com.ry.ranyeslive.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class HistoryRecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HistoryRecordActivity target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, instead of
    // returning null.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    // Throws ClassCastException if the view under this id is not a RecyclerView.
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
  }

  /**
   * Drops the view references; the fields must not be used again until inject runs.
   */
  public static void reset(HistoryRecordActivity target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
