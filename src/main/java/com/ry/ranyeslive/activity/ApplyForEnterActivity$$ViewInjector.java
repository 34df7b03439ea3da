/*
 * Binds ApplyForEnterActivity's two row fields to views found by id, and clears them again on
 * reset.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class ApplyForEnterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ApplyForEnterActivity target, Object source) {
    View view;
    // ButterKnife's required lookup throws if the id is absent, using the field description in its
    // message.
    view = finder.findRequiredView(source, R.id.rl_lecturer_enter, "field 'rlLecturerEnter'");
    target.rlLecturerEnter = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_vip_enter, "field 'rlVipEnter'");
    target.rlVipEnter = (RelativeLayout) view;
  }

  /**
   * Nulls both fields so the activity no longer holds the views after unbinding.
   */
  public static void reset(ApplyForEnterActivity target) {
    target.rlLecturerEnter = null;
    target.rlVipEnter = null;
  }
}
