/*
 * Shows a DatePickerDialog opened on today and passes the picked day to the callback as text
 * formatted with DateUtil.FORMAT_SHORT.
 */
package com.ry.ranyeslive.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.ry.ranyeslive.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期选择弹框
 */
public class DateTimeHelp {

    /**
     * 弹出日期选择器，选好后返回"yyyy-MM-dd"格式的日期
     */
    public static void showDate(Context context, final DataCallBack callBack) {
        // The same Calendar gives the dialog its start date and later holds the picked date. Its
        // time of day stays as it was when the dialog opened.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker and Calendar both count months from 0, so March arrives as 2 and
                // passes through unchanged.
                calendar.set(year, month, dayOfMonth);
                callBack.getData(new SimpleDateFormat(DateUtil.FORMAT_SHORT).format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
