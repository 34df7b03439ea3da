/*
 * Binds the theme input and the confirm text of LiveThemeActivity by id in inject and sets both
 * fields back to null in reset; a missing id makes inject fail.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class LiveThemeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.activity.LiveThemeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_theme_content, "field 'etThemeContent'");
    target.etThemeContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = (TextView) view;
  }

  public static void reset(com.ry.ranyeslive.activity.LiveThemeActivity target) {
    target.etThemeContent = null;
    target.tvConfirm = null;
  }
}
