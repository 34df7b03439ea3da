/*
 * Binds the single nested list of a TeamWorkOrganizationViewHolder by id and casts it to
 * RecyclerView; reset sets that field back to null.
 */
package com.ry.ranyeslive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class HomePageContentAdapter$TeamWorkOrganizationViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomePageContentAdapter.TeamWorkOrganizationViewHolder target, Object source) {
    View view;
    // Without the recyclerView id in source, this lookup fails with an error naming mRecyclerView.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  public static void reset(HomePageContentAdapter.TeamWorkOrganizationViewHolder target) {
    target.mRecyclerView = null;
  }
}
