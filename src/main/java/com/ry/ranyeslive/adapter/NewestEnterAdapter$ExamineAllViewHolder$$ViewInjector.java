/*
 * Binds the one image of an ExamineAllViewHolder: inject finds iv_examine_all in the source and
 * stores it in ivExamineAll, and reset sets it back to null.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class NewestEnterAdapter$ExamineAllViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewestEnterAdapter.ExamineAllViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_examine_all, "field 'ivExamineAll'");
    target.ivExamineAll = (ImageView) view;
  }

  public static void reset(NewestEnterAdapter.ExamineAllViewHolder target) {
    target.ivExamineAll = null;
  }
}
