/*
 * Binds the nine views of a note list row into the fields of LiveNoteViewHolder, and clears them
 * again. inject finds each view in source by its resource id, casts it to the field's widget type
 * and stores it on target; reset sets all nine fields back to null.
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

public class LiveNoteAdapter$LiveNoteViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final LiveNoteAdapter.LiveNoteViewHolder target, Object source)
  {
    // A missing id makes findRequiredView fail with an error naming the field from the description
    // string, so the layout must contain each of these ids.
    View view = finder.findRequiredView(source, R.id.userIcon, "field 'mUserIcon'");
    target.mUserIcon = ((RoundImageView)view);
    view = finder.findRequiredView(source, R.id.tv_note_name, "field 'tvNoteName'");
    target.tvNoteName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_note_time, "field 'tvNoteTime'");
    target.tvNoteTime = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_live_note_content, "field 'tvLiveNoteContent'");
    target.tvLiveNoteContent = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_query_note_comments, "field 'tvQueryNoteComments'");
    target.tvQueryNoteComments = ((TextView)view);
    view = finder.findRequiredView(source, R.id.et_note_comments, "field 'etNoteComments'");
    target.etNoteComments = ((EditText)view);
    view = finder.findRequiredView(source, R.id.btn_note_comments, "field 'btnNoteComments'");
    target.btnNoteComments = ((Button)view);
    view = finder.findRequiredView(source, R.id.imageRecyclerView, "field 'imageRecyclerView'");
    target.imageRecyclerView = ((RecyclerView)view);
    // The layout id commentRecyclerView feeds the field noteCommentsRecyclerView; the description
    // string names the field, not the id.
    view = finder.findRequiredView(source, R.id.commentRecyclerView, "field 'noteCommentsRecyclerView'");
    target.noteCommentsRecyclerView = ((RecyclerView)view);
  }

  public static void reset(LiveNoteAdapter.LiveNoteViewHolder target)
  {
    target.mUserIcon = null;
    target.tvNoteName = null;
    target.tvNoteTime = null;
    target.tvLiveNoteContent = null;
    target.tvQueryNoteComments = null;
    target.etNoteComments = null;
    target.btnNoteComments = null;
    target.imageRecyclerView = null;
    target.noteCommentsRecyclerView = null;
  }
}
