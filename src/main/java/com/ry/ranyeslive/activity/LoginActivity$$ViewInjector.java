/*
 * Binds the login screen's views to LoginActivity's fields and clears them again. inject looks up
 * each view by resource id in the given source and casts it to the field's type. reset sets the
 * same seven fields to null, so any access after reset needs a fresh inject.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class LoginActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from source.
   * Fields assigned before the missing one stay set, and the rest are not reached.
   */
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.activity.LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword'");
    target.tvForgetPassword = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.rl_qq_login, "field 'rlQQLogin'");
    target.rlQQLogin = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
  }

  /**
   * Drops every view reference so the activity no longer holds its views; these fields must not be
   * used until inject runs again.
   */
  public static void reset(com.ry.ranyeslive.activity.LoginActivity target) {
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForgetPassword = null;
    target.etUserName = null;
    target.etPassword = null;
    target.rlQQLogin = null;
    target.rlLayout = null;
  }
}
