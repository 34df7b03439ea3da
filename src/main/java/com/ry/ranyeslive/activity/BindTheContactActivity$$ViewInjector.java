/*
 * Binds BindTheContactActivity's five annotated views by id and clears them again. The activity's
 * ButterKnife.inject(this), called after setContentView, runs inject.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class BindTheContactActivity$$ViewInjector {
  /**
   * Each findRequiredView throws, naming the quoted field, when the id is missing from source. A
   * layout without one of these views therefore fails here instead of at first use.
   */
  public static void inject(ButterKnife.Finder finder, BindTheContactActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bind_return, "field 'ivBindReturn'");
    target.ivBindReturn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_bind_confirm, "field 'tvBindConfirm'");
    target.tvBindConfirm = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_bind_phone, "field 'etBindPhone'");
    target.etBindPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_bind_verification, "field 'etBindVerification'");
    target.etBindVerification = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_get_bind_verification, "field 'btnGetBindVerification'");
    target.btnGetBindVerification = (Button) view;
  }

  /**
   * Nulls every bound field, so the activity holds no view references after reset.
   */
  public static void reset(BindTheContactActivity target) {
    target.ivBindReturn = null;
    target.tvBindConfirm = null;
    target.etBindPhone = null;
    target.etBindVerification = null;
    target.btnGetBindVerification = null;
  }
}
