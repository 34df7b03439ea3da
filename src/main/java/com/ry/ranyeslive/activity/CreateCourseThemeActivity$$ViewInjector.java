/*
 * Binds the three views of CreateCourseThemeActivity by id into its package-visible fields, and
 * nulls them again on reset. inject must run after the layout is set. Each lookup is required, so
 * a missing id makes it fail with a message naming the field.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class CreateCourseThemeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.activity.CreateCourseThemeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_theme, "field 'etTheme'");
    target.etTheme = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_theme_confirm, "field 'tvThemeConfirm'");
    target.tvThemeConfirm = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivThemeReturn'");
    target.ivThemeReturn = (ImageView) view;
  }

  /**
   * Drops every view reference so the views can be released while the activity object lives on.
   */
  public static void reset(com.ry.ranyeslive.activity.CreateCourseThemeActivity target) {
    target.etTheme = null;
    target.tvThemeConfirm = null;
    target.ivThemeReturn = null;
  }
}
