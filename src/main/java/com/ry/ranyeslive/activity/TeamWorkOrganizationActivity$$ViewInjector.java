/*
 * Finds the recycler view and the swipe layout of TeamWorkOrganizationActivity by id for
 * ButterKnife.inject; findRequiredView fails, naming the field, if the layout lacks an id. reset
 * nulls both fields so the activity drops its view references.
 */
package com.ry.ranyeslive.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class TeamWorkOrganizationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.activity.TeamWorkOrganizationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
  }

  public static void reset(com.ry.ranyeslive.activity.TeamWorkOrganizationActivity target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
