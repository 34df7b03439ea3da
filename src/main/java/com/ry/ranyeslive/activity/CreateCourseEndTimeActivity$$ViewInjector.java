/*
 * Looks up each annotated view of CreateCourseEndTimeActivity by its id, assigns it to the
 * matching field, and nulls those fields again on reset. ButterKnife.inject in onCreate goes
 * through inject, so the fields are set before initView runs.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.calendar.MonthCalendar;
import com.ry.ranyeslive.view.topbar.ConnectionStatusView;

public class CreateCourseEndTimeActivity$$ViewInjector {
    /**
     * findRequiredView throws when source lacks an id, and the quoted field name goes into that
     * error. A cast fails if the layout has a view of another type at that id.
     */
    public static void inject(ButterKnife.Finder finder, CreateCourseEndTimeActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.status, "field 'mStatusView'");
        target.mStatusView = (ConnectionStatusView) view;
        view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
        target.ivReturn = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_init_time, "field 'tvInitTime'");
        target.tvInitTime = (TextView) view;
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
     * Drops every view reference so the activity no longer holds them once the views are released.
     */
    public static void reset(CreateCourseEndTimeActivity target) {
        target.mStatusView = null;
        target.ivReturn = null;
        target.tvInitTime = null;
        target.tvCourseCurrentTime = null;
        target.tvBeforeDay = null;
        target.tvAfterDay = null;
        target.tvCreateCourseTimeConfirm = null;
        target.monthCalendar = null;
    }
}
