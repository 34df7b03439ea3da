/*
 * Stores the row's nested RecyclerView in AllCommentViewHolder.mRecyclerView and nulls it in
 * reset; the holder constructor runs this before giving that list its LinearLayoutManager.
 */
package com.ry.ranyeslive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class TopicDetailCommentAdapter$AllCommentViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TopicDetailCommentAdapter.AllCommentViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  public static void reset(TopicDetailCommentAdapter.AllCommentViewHolder target) {
    target.mRecyclerView = null;
  }
}
