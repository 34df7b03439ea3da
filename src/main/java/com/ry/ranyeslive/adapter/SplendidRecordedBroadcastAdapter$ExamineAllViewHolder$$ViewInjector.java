/*
 * Binds the "examine all" image of the recorded-broadcast list: inject fetches iv_examine_all from
 * the source view through the finder into the holder field, and reset clears that field to null.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class SplendidRecordedBroadcastAdapter$ExamineAllViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SplendidRecordedBroadcastAdapter.ExamineAllViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_examine_all, "field 'ivExamineAll'");
    target.ivExamineAll = (ImageView) view;
  }

  public static void reset(SplendidRecordedBroadcastAdapter.ExamineAllViewHolder target) {
    target.ivExamineAll = null;
  }
}
