/*
 * Receives the day tapped in MonthCalendar, as a DateTime at the start of that day.
 */
package com.ry.ranyeslive.view.calendar;

import org.joda.time.DateTime;

/**
 * 月历中某一天被点击的回调
 */
public interface OnClickMonthCalendarListener {
    void onClickMonthCalendar(DateTime dateTime);
}
