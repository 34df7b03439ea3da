/*
 * Fills and clears the photo ImageView of a chat photo row holder: inject finds the view by id,
 * failing with the quoted field name if it is absent, and reset nulls it.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class ChatPhotoAdapter$ChatPhotoViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChatPhotoAdapter.ChatPhotoViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_discuss_photo, "field 'ivDiscussPhoto'");
    target.ivDiscussPhoto = (ImageView) view;
  }

  public static void reset(ChatPhotoAdapter.ChatPhotoViewHolder target) {
    target.ivDiscussPhoto = null;
  }
}
