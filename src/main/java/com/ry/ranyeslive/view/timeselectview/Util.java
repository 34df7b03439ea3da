/*
 * Opens a 24-hour TimePickerDialog preset to the current hour and minute. It gives the callback
 * the chosen time, formatted with the caller's SimpleDateFormat pattern.
 */
package com.ry.ranyeslive.view.timeselectview;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 时间选择弹框
 */
public class Util {

    public interface TimerPickerCallBack {
        void onTimeSelect(String date);
    }

    /**
     * 弹出时间选择器，选好后按format格式返回时间
     */
    public static void alertTimerPicker(Context context, TimePickerView.Type type, final String format, final TimerPickerCallBack callBack) {
        // Only the hour and minute of this Calendar are changed. A pattern with date or seconds
        // fields therefore shows today's date and the seconds from when the dialog opened.
        final Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                callBack.onTimeSelect(new SimpleDateFormat(format).format(calendar.getTime()));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }
}
