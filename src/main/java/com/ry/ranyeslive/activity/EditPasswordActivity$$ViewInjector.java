/*
 * Binds the six views of EditPasswordActivity by id: the root layout used as the snackbar anchor,
 * the return arrow, the confirm button and the three password fields. Each lookup is required, so
 * a layout missing any id fails inject with a message naming the field. reset nulls all six fields
 * so the views can be released.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class EditPasswordActivity$$ViewInjector {
  /**
   * Each cast must match the view class the layout declares under that id, or inject throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.activity.EditPasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_update_psd_layout, "field 'llUpdatePsdLayout'");
    target.llUpdatePsdLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_edit_psd_return, "field 'ivEditPasReturn'");
    target.ivEditPasReturn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_edit_psd_confirm, "field 'tvEditPasConfirm'");
    target.tvEditPasConfirm = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'");
    target.etOldPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_new_psd, "field 'etNewPsd'");
    target.etNewPsd = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_new_psd_repetition, "field 'etNewPsdRepetition'");
    target.etNewPsdRepetition = (EditText) view;
  }

  public static void reset(com.ry.ranyeslive.activity.EditPasswordActivity target) {
    target.llUpdatePsdLayout = null;
    target.ivEditPasReturn = null;
    target.tvEditPasConfirm = null;
    target.etOldPassword = null;
    target.etNewPsd = null;
    target.etNewPsdRepetition = null;
  }
}
