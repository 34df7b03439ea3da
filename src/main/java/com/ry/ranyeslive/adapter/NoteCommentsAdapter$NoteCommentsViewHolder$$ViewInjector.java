/*
 * Binds the two text views of a note-comment row holder: inject looks each id up in the source
 * view through the finder and casts it into the holder's field, and reset sets both fields back to
 * null.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class NoteCommentsAdapter$NoteCommentsViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NoteCommentsAdapter.NoteCommentsViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_comments_name, "field 'tvCommentsName'");
    target.tvCommentsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comments_content, "field 'tvCommentsContent'");
    target.tvCommentsContent = (TextView) view;
  }

  public static void reset(NoteCommentsAdapter.NoteCommentsViewHolder target) {
    target.tvCommentsName = null;
    target.tvCommentsContent = null;
  }
}
