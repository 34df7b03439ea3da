/*
 * Connects the three views of a course variety selection row to CourseVarietiesViewHolder: the
 * clickable RelativeLayout, the check mark ImageView and the name TextView. inject finds each view
 * by id, failing with the quoted field name if it is absent; reset nulls all three.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class CourseVarietiesAdapter$CourseVarietiesViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CourseVarietiesAdapter.CourseVarietiesViewHolder target, Object source) {
    View view;
    // The RelativeLayout is the tap target that the adapter listens on.
    view = finder.findRequiredView(source, R.id.rl_varieties_financial_checkbox, "field 'rlVarietiesFinancialCheckbox'");
    target.rlVarietiesFinancialCheckbox = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_varieties_financial_checkbox, "field 'ivVarietiesFinancialCheckbox'");
    target.ivVarietiesFinancialCheckbox = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_varieties_name, "field 'tvVarietiesName'");
    target.tvVarietiesName = (TextView) view;
  }

  public static void reset(CourseVarietiesAdapter.CourseVarietiesViewHolder target) {
    target.rlVarietiesFinancialCheckbox = null;
    target.ivVarietiesFinancialCheckbox = null;
    target.tvVarietiesName = null;
  }
}
