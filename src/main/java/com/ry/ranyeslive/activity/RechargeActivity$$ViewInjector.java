/*
 * Binds RechargeActivity's annotated fields to views by id and clears them again. inject looks up
 * each id in the source through the ButterKnife Finder, casts the result to the field's declared
 * type and stores it on the target. reset sets the same twelve fields to null.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class RechargeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.activity.RechargeActivity target, Object source) {

    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field that could not be bound. The cast that follows each lookup throws ClassCastException
    // if the layout's view has a different type.
    view = finder.findRequiredView(source, R.id.tv_recharge_one_hundred, "field 'tvRechargeOneHundred'");

    target.tvRechargeOneHundred = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_recharge_eight_hundred, "field 'tvRechargeEightHundred'");

    target.tvRechargeEightHundred = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_recharge_two_thousand_and_five_hundred, "field 'tvRechargeTwoThousandAndFiveHundred'");

    target.tvRechargeTwoThousandAndFiveHundred = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_recharge_eight_thousand, "field 'tvRechargeEightThousand'");

    target.tvRechargeEightThousand = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_recharge_fifty_thousand, "field 'tvRechargeFifty_thousand'");

    target.tvRechargeFifty_thousand = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_recharge_other, "field 'tvRechargeOther'");

    target.tvRechargeOther = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge'");

    target.btnConfirmRecharge = (Button) view;
    view = finder.findRequiredView(source, R.id.et_input_recharge_number, "field 'etInputRechargeNumber'");

    target.etInputRechargeNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_recharge_des, "field 'llRechargeDes'");

    target.llRechargeDes = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_ranyes_bi_number, "field 'tvRanyesBiNumber'");

    target.tvRanyesBiNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ranyes_money_number, "field 'tvRanyesMoneyNumber'");

    target.tvRanyesMoneyNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_recharge_name, "field 'tvRechargeName'");

    target.tvRechargeName = (TextView) view;
  }

  /**
   * Sets every field bound by inject to null, so the activity no longer holds those views; any use
   * after this call sees null.
   */
  public static void reset(com.ry.ranyeslive.activity.RechargeActivity target) {

    target.tvRechargeOneHundred = null;
    target.tvRechargeEightHundred = null;
    target.tvRechargeTwoThousandAndFiveHundred = null;
    target.tvRechargeEightThousand = null;
    target.tvRechargeFifty_thousand = null;
    target.tvRechargeOther = null;
    target.btnConfirmRecharge = null;
    target.etInputRechargeNumber = null;
    target.llRechargeDes = null;
    target.tvRanyesBiNumber = null;
    target.tvRanyesMoneyNumber = null;
    target.tvRechargeName = null;
  }
}
