/*
 * Date helpers built on SimpleDateFormat and Calendar in the default locale and time zone. They
 * format a millisecond timestamp, shift a date by one day and return it as yyyy-MM-dd, and parse
 * yyyy-MM-dd HH:mm text into a timestamp. A new formatter is created on every call.
 */
package com.ry.ranyeslive.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    public static final String FORMAT_SHORT = "yyyy-MM-dd";
    public static final String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_LONG_NOT_SECOND = "yyyy-MM-dd HH:mm";
    public static final String Time_ = "HH:mm";

    //时间戳转字符串
    public static String longtamp2string(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    //前一天
    public static String getBteforeDay(Date date) {
        return addDay(date, -1);
    }

    //后一天
    public static String getAfter(Date date) {
        return addDay(date, 1);
    }

    private static String addDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add rolls over month and year ends, so the first day of a month minus one gives
        // the previous month's last day.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(FORMAT_SHORT).format(calendar.getTime());
    }

    //"yyyy-MM-dd HH:mm" 转时间戳
    public static long getDateAndTimeString(String date) {
        try {
            return new SimpleDateFormat(FORMAT_LONG_NOT_SECOND).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable text yields 0, the same value as the epoch itself.
            return 0;
        }
    }
}
