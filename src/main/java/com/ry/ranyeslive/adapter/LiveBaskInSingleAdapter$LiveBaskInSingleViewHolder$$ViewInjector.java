/*
 * Binds the nine views of a bask-in-single list row into the fields of LiveBaskInSingleViewHolder,
 * and clears them again. inject looks up each view in source by its resource id, casts it to the
 * field's declared widget type and stores it on target. reset sets the same nine fields back to
 * null, so the holder keeps no view references afterwards.
 */
package com.ry.ranyeslive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.weight.RoundImageView;

public class LiveBaskInSingleAdapter$LiveBaskInSingleViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final LiveBaskInSingleAdapter.LiveBaskInSingleViewHolder target, Object source)
  {
    // findRequiredView fails with an error that names the field from its description string when
    // the id is absent from source, so a layout that lacks any of these ids stops binding at that
    // view.
    View view = finder.findRequiredView(source, R.id.userIcon, "field 'mRoundImageView'");
    target.mRoundImageView = ((RoundImageView)view);
    view = finder.findRequiredView(source, R.id.tv_bask_single_name, "field 'tvBaskSingleName'");
    target.tvBaskSingleName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_bask_single_time, "field 'tvBaskSingleTime'");
    target.tvBaskSingleTime = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_bask_single_content, "field 'tvBaskSingleContent'");
    target.tvBaskSingleContent = ((TextView)view);
    view = finder.findRequiredView(source, R.id.et_bask_single_comments, "field 'etBaskSingleComments'");
    target.etBaskSingleComments = ((EditText)view);
    view = finder.findRequiredView(source, R.id.btn_bask_single_comments, "field 'btnComments'");
    target.btnComments = ((Button)view);
    view = finder.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
    // Both imageLayout and commentRecyclerView are cast to RecyclerView; a different widget type
    // in the layout raises a ClassCastException here.
    target.imageLayout = ((RecyclerView)view);
    view = finder.findRequiredView(source, R.id.tv_query_comments, "field 'tvQueryComments'");
    target.tvQueryComments = ((TextView)view);
    view = finder.findRequiredView(source, R.id.commentRecyclerView, "field 'commentRecyclerView'");
    target.commentRecyclerView = ((RecyclerView)view);
  }

  public static void reset(LiveBaskInSingleAdapter.LiveBaskInSingleViewHolder target)
  {
    target.mRoundImageView = null;
    target.tvBaskSingleName = null;
    target.tvBaskSingleTime = null;
    target.tvBaskSingleContent = null;
    target.etBaskSingleComments = null;
    target.btnComments = null;
    target.imageLayout = null;
    target.tvQueryComments = null;
    target.commentRecyclerView = null;
  }
}
