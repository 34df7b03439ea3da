/*
 * Binds the nine views of CreateCourseTimeActivity by id into its fields, among them the
 * connection status view and the month calendar, and nulls them on reset. Each lookup is required,
 * so a layout missing any of these ids makes inject fail with a message naming the field. The
 * casts rely on each id belonging to a view of the declared type.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.calendar.MonthCalendar;
import com.ry.ranyeslive.view.topbar.ConnectionStatusView;

public class CreateCourseTimeActivity$$ViewInjector {
  /**
   * The activity passes itself as both target and source through ButterKnife.inject, so this must
   * run after setContentView.
   */
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.activity.CreateCourseTimeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status, "field 'mStatusView'");
    target.mStatusView = (ConnectionStatusView) view;
    view = finder.findRequiredView(source, R.id.tv_init_time, "field 'tvInitTime'");
    target.tvInitTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_time_title, "field 'tvTimeTitle'");
    target.tvTimeTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_course_current_time, "field 'tvCourseCurrentTime'");
    target.tvCourseCurrentTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_before_day, "field 'tvBeforeDay'");
    target.tvBeforeDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_after_day, "field 'tvAfterDay'");
    target.tvAfterDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_create_course_time_confirm, "field 'tvCreateCourseTimeConfirm'");
    target.tvCreateCourseTimeConfirm = (TextView) view;
    view = finder.findRequiredView(source, R.id.monthCalendar, "field 'monthCalendar'");
    target.monthCalendar = (MonthCalendar) view;
  }

  /**
   * Clearing every field lets the views be released while the activity object is still referenced.
   */
  public static void reset(com.ry.ranyeslive.activity.CreateCourseTimeActivity target) {
    target.mStatusView = null;
    target.tvInitTime = null;
    target.ivReturn = null;
    target.tvTimeTitle = null;
    target.tvCourseCurrentTime = null;
    target.tvBeforeDay = null;
    target.tvAfterDay = null;
    target.tvCreateCourseTimeConfirm = null;
    target.monthCalendar = null;
  }
}
