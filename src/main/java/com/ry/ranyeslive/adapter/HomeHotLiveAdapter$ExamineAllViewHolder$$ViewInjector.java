/*
 * Binds the "examine all" holder's image field to the view with id iv_examine_all inside the row.
 * reset sets the field back to null, so inject must run before the field is read.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class HomeHotLiveAdapter$ExamineAllViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeHotLiveAdapter.ExamineAllViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_examine_all, "field 'ivExamineAll'");
    target.ivExamineAll = (ImageView) view;
  }

  public static void reset(HomeHotLiveAdapter.ExamineAllViewHolder target) {
    target.ivExamineAll = null;
  }
}
