/*
 * Binds the settings screen's four rows and logout button to SettingsActivity's fields. Each view
 * is found by id as a required view and cast to its type, and reset clears all five back to null.
 */
package com.ry.ranyeslive.activity;

import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class SettingsActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final SettingsActivity target, Object source)
  {
    target.rlEditPassWord = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_edit_password, "field 'rlEditPassWord'"));
    target.rlBindPhone = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_bind_phone, "field 'rlBindPhone'"));
    target.rlIndividualData = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_individual_data, "field 'rlIndividualData'"));
    target.rlAboutWe = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_about_we, "field 'rlAboutWe'"));
    // A missing btn_exit_login id fails during inject, and the error names btnExitLogin.
    target.btnExitLogin = ((Button)finder.findRequiredView(source, R.id.btn_exit_login, "field 'btnExitLogin'"));
  }

  public static void reset(SettingsActivity target)
  {
    target.rlEditPassWord = null;
    target.rlBindPhone = null;
    target.rlIndividualData = null;
    target.rlAboutWe = null;
    target.btnExitLogin = null;
  }
}
