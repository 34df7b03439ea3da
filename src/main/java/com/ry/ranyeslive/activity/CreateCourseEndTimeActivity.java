/*
 * Lets the user choose a course end day and an hour-minute time, then hands both back to the
 * calling activity as one string. The day starts as today. The previous and next buttons change it
 * through getCurrentTime, and a tap on the month calendar also sets it and opens a time picker
 * straight away. Both paths write the shared fields currentTime and time, and confirm joins them
 * into the "end_date" result extra. Confirm only returns once a time has been picked; until then
 * it opens the picker again.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.utils.DateUtil;
import com.ry.ranyeslive.view.calendar.MonthCalendar;
import com.ry.ranyeslive.view.calendar.OnClickMonthCalendarListener;
import com.ry.ranyeslive.view.timeselectview.TimePickerView;
import com.ry.ranyeslive.view.timeselectview.Util;
import com.ry.ranyeslive.view.topbar.ConnectionStatusView;
import com.ry.ranyeslive.view.topbar.Status;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

public class CreateCourseEndTimeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Picked time with a leading space, or null until a time picker reports a selection; confirm
     * tests for that null. For a picker result of "14:30" it holds " 14:30", and the space
     * separates day and time once they are joined.
     */
    private String time;
    /**
     * Day text that confirm and the day buttons read. Every path that changes the displayed day
     * also reassigns this field, so the two stay in step.
     */
    private String currentTime;

    @InjectView(R.id.status)
    ConnectionStatusView mStatusView;
    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    @InjectView(R.id.tv_init_time)
    TextView tvInitTime;
    @InjectView(R.id.tv_course_current_time)
    TextView tvCourseCurrentTime;
    @InjectView(R.id.tv_before_day)
    TextView tvBeforeDay;
    @InjectView(R.id.tv_after_day)
    TextView tvAfterDay;
    @InjectView(R.id.tv_create_course_time_confirm)
    TextView tvCreateCourseTimeConfirm;
    @InjectView(R.id.monthCalendar)
    MonthCalendar monthCalendar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_create_course_start_time);
        // Binds the annotated fields through the matching injector. It must run after
        // setContentView, which supplies the views, and before initView, which uses them.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        //获取当前的时间
        tvCourseCurrentTime.setText(DateUtil.longtamp2string(System.currentTimeMillis(), DateUtil.FORMAT_SHORT));
        // Read back from the label so the field holds exactly the text shown, in
        // DateUtil.FORMAT_SHORT, the same pattern getCurrentTime parses.
        currentTime = tvCourseCurrentTime.getText().toString();
        tvInitTime.setText(DateUtil.longtamp2string(System.currentTimeMillis(), DateUtil.Time_));
        ivReturn.setOnClickListener(this);
        tvBeforeDay.setOnClickListener(this);
        tvAfterDay.setOnClickListener(this);
        tvCreateCourseTimeConfirm.setOnClickListener(this);
        //点击日历拾取时间
        monthCalendar.setOnClickMonthCalendarListener(new OnClickMonthCalendarListener() {
            @Override
            public void onClickMonthCalendar(DateTime date) {
                tvCourseCurrentTime.setText(date.toLocalDate() + "");
                currentTime = date.toLocalDate().toString();
                type = TimePickerView.Type.HOURS_MINS;
                format = "HH:mm";
                Util.alertTimerPicker(CreateCourseEndTimeActivity.this, type, format, new Util.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String date) {
                        time = " " + date.toString();
                        tvInitTime.setText(time + "");
                    }
                });
            }
        });
    }

    /**
     * Picker settings shared by both time-picker paths. Each path sets them to hours-minutes mode
     * with "HH:mm" just before it opens the picker.
     */
    String format = "";
    TimePickerView.Type type = null;
    /** Holds the delayed picker, so that a tap made before it opens replaces the pending one. */
    private Handler handler = new Handler();

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_create_course_time_confirm:
                // With no time chosen yet, confirm does not finish. It sets the status view and,
                // 1500 ms later on a Handler bound to the UI thread, opens the time picker; the
                // user must press confirm again after choosing.
                if (time == null) {
                    mStatusView.setStatus(Status.COMPLETE);
                    type = TimePickerView.Type.HOURS_MINS;
                    format = "HH:mm";
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Util.alertTimerPicker(CreateCourseEndTimeActivity.this, type, format, new Util.TimerPickerCallBack() {
                                @Override
                                public void onTimeSelect(String date) {
                                    time = " " + date.toString();
                                    tvInitTime.setText(time + "");
                                }
                            });
                        }
                    }, 1500);
                } else {
                    // Joins the day text and the spaced time, for example the day followed by "
                    // 14:30", and returns the result as "end_date" with RESULT_OK.
                    currentTime = currentTime + time;
                    Intent intent = new Intent();
                    intent.putExtra("end_date", currentTime);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_before_day:
                String newBeforeDate = getCurrentTime(currentTime, 1);
                tvCourseCurrentTime.setText(newBeforeDate);
                currentTime = tvCourseCurrentTime.getText().toString();
                break;
            case R.id.tv_after_day:
                String newAfterDate = getCurrentTime(currentTime, 2);
                tvCourseCurrentTime.setText(newAfterDate);
                currentTime = tvCourseCurrentTime.getText().toString();
                break;
        }
    }

    /**
     * Parses the day text with DateUtil.FORMAT_SHORT. Flag 1 delegates to DateUtil.getBteforeDay
     * and flag 2 to DateUtil.getAfter. Null is returned when parsing throws or when the flag is
     * neither value.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public String getCurrentTime(String currentTime, int flag) {
        SimpleDateFormat format = new SimpleDateFormat(DateUtil.FORMAT_SHORT);
        Date date = null;
        try {
            date = format.parse(currentTime);
            String current = null;
            if (flag == 1) {
                current = DateUtil.getBteforeDay(date);
                return current;
            } else if (flag == 2) {
                current = DateUtil.getAfter(date);
                return current;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

}
