/*
 * Finds the swipe layout and the recycler view of TeacherRecommendedMoreAcitvity by id for
 * ButterKnife.inject; findRequiredView fails, naming the field, if an id is missing. reset nulls
 * both so the activity stops holding the views.
 */
package com.ry.ranyeslive.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class TeacherRecommendedMoreAcitvity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.activity.TeacherRecommendedMoreAcitvity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  public static void reset(com.ry.ranyeslive.activity.TeacherRecommendedMoreAcitvity target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
