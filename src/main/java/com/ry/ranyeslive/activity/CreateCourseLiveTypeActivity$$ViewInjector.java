/*
 * Binds the eight views of CreateCourseLiveTypeActivity by id into its fields, and clears the same
 * fields in reset. onCreate needs these bindings before initView attaches listeners. The lookups
 * run in a different order from the field declarations, which has no effect because each one is
 * independent.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class CreateCourseLiveTypeActivity$$ViewInjector {
  /**
   * findRequiredView throws with the quoted field name if an id is absent. Each result is then
   * cast to the type its field declares, for example et_charge_money to EditText.
   */
  public static void inject(ButterKnife.Finder finder, CreateCourseLiveTypeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_create_course_type_confirm, "field 'tvCreateCourseTypeConfirm'");
    target.tvCreateCourseTypeConfirm = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_charge_checkbox, "field 'rlChargeCheckbox'");
    target.rlChargeCheckbox = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_charge_live_checkbox, "field 'ivChargeLiveCheckbox'");
    target.ivChargeLiveCheckbox = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_free_live_checkbox, "field 'rlFreeLiveCheckbox'");
    target.rlFreeLiveCheckbox = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_free_live_checkbox, "field 'ivFreeLiveCheckbox'");
    target.ivFreeLiveCheckbox = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_live_type_money, "field 'llLiveTypeMoney'");
    target.llLiveTypeMoney = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_charge_money, "field 'etChargeMoney'");
    target.etChargeMoney = (EditText) view;
  }

  /**
   * Nulls all eight references, including the price box, so none of them outlive the views.
   */
  public static void reset(CreateCourseLiveTypeActivity target) {
    target.ivReturn = null;
    target.tvCreateCourseTypeConfirm = null;
    target.rlChargeCheckbox = null;
    target.ivChargeLiveCheckbox = null;
    target.rlFreeLiveCheckbox = null;
    target.ivFreeLiveCheckbox = null;
    target.llLiveTypeMoney = null;
    target.etChargeMoney = null;
  }
}
