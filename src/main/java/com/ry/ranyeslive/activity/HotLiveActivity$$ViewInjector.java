/*
 * Assigns HotLiveActivity's refresh layout and grid fields from the views in source whose ids
 * match, casting each to its field type; reset clears both so the activity holds no stale views.
 */
package com.ry.ranyeslive.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class HotLiveActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HotLiveActivity target, Object source) {
    View view;
    // Lookups run in field order, so a missing swipeRefreshLayout id fails before the recyclerView
    // lookup runs.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  /**
   * After reset both fields are null, and any use of them throws until inject is called again.
   */
  public static void reset(HotLiveActivity target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
