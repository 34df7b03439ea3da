/*
 * Binds the single image of an "examine all" row: inject finds iv_examine_all in the source view
 * through the finder and stores it in the holder, and reset sets that field back to null.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class OfficialRecommendAdapter$ExamineAllViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OfficialRecommendAdapter.ExamineAllViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_examine_all, "field 'ivExamineAll'");
    target.ivExamineAll = (ImageView) view;
  }

  public static void reset(OfficialRecommendAdapter.ExamineAllViewHolder target) {
    target.ivExamineAll = null;
  }
}
