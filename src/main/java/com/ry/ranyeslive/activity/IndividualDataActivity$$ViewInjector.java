/*
 * Binds IndividualDataActivity's head icon row and image and its nickname row and text by id, and
 * clears them.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.weight.RoundImageView;

public class IndividualDataActivity$$ViewInjector {
  /**
   * ivHeadIcon is cast to RoundImageView, so the layout must use that class at iv_head_icon. A
   * missing id throws with the quoted field name.
   */
  public static void inject(ButterKnife.Finder finder, IndividualDataActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_head_icon, "field 'rlHeadIcon'");
    target.rlHeadIcon = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_head_icon, "field 'ivHeadIcon'");
    target.ivHeadIcon = (RoundImageView) view;
    view = finder.findRequiredView(source, R.id.rl_nick, "field 'rlNick'");
    target.rlNick = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = (TextView) view;
  }

  /**
   * Clears all four view references.
   */
  public static void reset(IndividualDataActivity target) {
    target.rlHeadIcon = null;
    target.ivHeadIcon = null;
    target.rlNick = null;
    target.tvNick = null;
  }
}
