/*
 * Binds the five views of StartTimeLiveActivity by id when ButterKnife.inject runs, and clears
 * them in reset. Each lookup uses findRequiredView, which fails with the quoted field name in its
 * message if the layout lacks that id. The casts assume the layout's view types match the fields.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class StartTimeLiveActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.activity.StartTimeLiveActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime'");
    target.tvCurrentTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_select_time, "field 'ivSelectTime'");
    target.ivSelectTime = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_before_day, "field 'tvBeforeDay'");
    target.tvBeforeDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_after_day, "field 'tvAfterDay'");
    target.tvAfterDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_confirm, "field 'tvDateConfirm'");
    target.tvDateConfirm = (TextView) view;
  }

  /**
   * Drops the view references so that the activity no longer holds them.
   */
  public static void reset(com.ry.ranyeslive.activity.StartTimeLiveActivity target) {
    target.tvCurrentTime = null;
    target.ivSelectTime = null;
    target.tvBeforeDay = null;
    target.tvAfterDay = null;
    target.tvDateConfirm = null;
  }
}
