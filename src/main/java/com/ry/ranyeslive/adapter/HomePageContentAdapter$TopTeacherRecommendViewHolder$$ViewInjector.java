/*
 * Binds a TopTeacherRecommendViewHolder's nested list and more-link: inject finds each view by id
 * through the finder and casts it, and reset sets both fields to null.
 */
package com.ry.ranyeslive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class HomePageContentAdapter$TopTeacherRecommendViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomePageContentAdapter.TopTeacherRecommendViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    // tv_more is required as well; a layout without it fails here with an error naming tvMore.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = (TextView) view;
  }

  public static void reset(HomePageContentAdapter.TopTeacherRecommendViewHolder target) {
    target.mRecyclerView = null;
    target.tvMore = null;
  }
}
