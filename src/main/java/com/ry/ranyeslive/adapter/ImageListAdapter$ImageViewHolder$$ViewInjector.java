/*
 * Binds the image holder's single imageView field to the view with id item_image in the row, and
 * reset sets that field back to null.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class ImageListAdapter$ImageViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ImageListAdapter.ImageViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_image, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(ImageListAdapter.ImageViewHolder target) {
    target.imageView = null;
  }
}
