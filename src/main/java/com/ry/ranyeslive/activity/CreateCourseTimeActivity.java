/*
 * Screen for choosing a course start date and time, returned to the caller as one string under the
 * "start_date" extra. initView shows today's date in DateUtil.FORMAT_SHORT and the current clock
 * time, and keeps the date text in currentTime. The date changes through the previous-day and
 * next-day buttons or a calendar tap. A calendar tap also opens an hours-and-minutes picker that
 * stores the chosen time in time. Confirm finishes with date and time joined, or, if no time was
 * picked yet, schedules the picker instead.
 */
package com.ry.ranyeslive.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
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

/**
 * 创建直播课界面
 */

public class CreateCourseTimeActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.status)
    ConnectionStatusView mStatusView; // 状态提示
    @InjectView(R.id.tv_init_time)
    TextView tvInitTime; // 具体时间
    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    @InjectView(R.id.tv_time_title)
    TextView tvTimeTitle; // 子标题
    @InjectView(R.id.tv_course_current_time)
    TextView tvCourseCurrentTime; // 日期
    @InjectView(R.id.tv_before_day)
    TextView tvBeforeDay; // 向前一天
    @InjectView(R.id.tv_after_day)
    TextView tvAfterDay; // 向后一天
    @InjectView(R.id.tv_create_course_time_confirm)
    TextView tvCreateCourseTimeConfirm; // 确认
    @InjectView(R.id.monthCalendar)
    MonthCalendar monthCalendar;

    /**
     * Selected date as text. The day-step buttons parse it back with FORMAT_SHORT, so it has to
     * stay in a form that pattern accepts.
     */
    private String currentTime; // 当前日期
    /**
     * Stays null until the picker reports a time, and confirm reads null as no time chosen. Each
     * picked value gets a leading space so it can be appended straight after the date.
     */
    private String time; // 具体时间

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //隐藏标题栏
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.hide();
        }
        //设置布局
        setContentView(R.layout.activity_create_course_start_time);

        ButterKnife.inject(this);

        //初始化组件
        initView();

    }

    private void initView() {

        //设置标题
        tvTimeTitle.setText(R.string.start_time);

        //初始化日期
        tvCourseCurrentTime.setText(DateUtil.longtamp2string(System.currentTimeMillis(), DateUtil.FORMAT_SHORT));
        // Reads the label back instead of formatting again, so currentTime matches exactly what is
        // shown.
        currentTime = tvCourseCurrentTime.getText().toString();

        //初始化具体时间
        tvInitTime.setText(DateUtil.longtamp2string(System.currentTimeMillis(), DateUtil.Time_));

        //点击事件监听
        ivReturn.setOnClickListener(this);
        tvBeforeDay.setOnClickListener(this);
        tvAfterDay.setOnClickListener(this);
        tvCreateCourseTimeConfirm.setOnClickListener(this);

        //日历点击监听
        monthCalendar.setOnClickMonthCalendarListener(new OnClickMonthCalendarListener() {
            @Override
            public void onClickMonthCalendar(DateTime dateTime) {

                tvCourseCurrentTime.setText("" + dateTime.toLocalDate());
                // Joda's LocalDate prints ISO year-month-day text, and that becomes the new
                // currentTime.
                currentTime = dateTime.toLocalDate().toString();

                //选择器的形式
                type = TimePickerView.Type.HOURS_MINS;
                format = "HH:mm";
                // type and format are fields shared with the delayed picker in onClick, so both
                // are set right before each call.
                Util.alertTimerPicker(CreateCourseTimeActivity.this, type, format, new Util.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String date) {
                        // Example: picking 09:30 stores " 09:30", which confirm later appends to
                        // the date.
                        time = " " + date.toString();
                        tvInitTime.setText("" + time);
                    }
                });

            }
        });

    }

    String format = "";// 时间格式
    TimePickerView.Type type = null; // 显示类型
    /**
     * Runs its posts on the thread that created the activity. Clearing it before each post keeps
     * at most one picker pending.
     */
    private Handler handler = new Handler(); // 延时弹出选择器，再次点击时替换尚未弹出的那个

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_return:
                //返回上一个界面（销毁此界面）
                finish();
                break;
            case R.id.tv_create_course_time_confirm:
                //判断是否选择时间
                if (time == null) {
                    // Puts the status view into Status.COMPLETE while the picker waits 1500 ms to
                    // appear.
                    mStatusView.setStatus(Status.COMPLETE);
                    //选择器的形式
                    type = TimePickerView.Type.HOURS_MINS;
                    format = "HH:mm";
                    // Cancels a picker still waiting, so several confirm taps within 1.5 s open
                    // only one.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //1.5s后执行Runnable中的run方法
                            Util.alertTimerPicker(CreateCourseTimeActivity.this, type, format, new Util.TimerPickerCallBack() {
                                @Override
                                public void onTimeSelect(String date) {
                                    time = " " + date.toString();
                                    tvInitTime.setText("" + time);
                                }
                            });
                        }
                    }, 1500);

                    // Leaves without a result. The user has to pick a time and tap confirm again.
                    return;
                }else {
                    //选择时间后
                    //把日期带到创建课程界面
                    currentTime = currentTime + time;
                    Intent intent = new Intent();
                    // currentTime now holds the date followed by the time. For example, date text
                    // D and time " 14:00" give "D 14:00".
                    intent.putExtra("start_date", currentTime);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                break;
            // Flag 1 steps back one day and flag 2 steps forward. The result is shown and then
            // read back into currentTime.
            case R.id.tv_before_day:
                //向前一天
                String newBeforeDate = getCurrentTime(currentTime, 1);
                tvCourseCurrentTime.setText(newBeforeDate);
                currentTime = tvCourseCurrentTime.getText().toString();

                break;
            case R.id.tv_after_day:
                //向后一天
                String newAfterDate = getCurrentTime(currentTime, 2);
                tvCourseCurrentTime.setText(newAfterDate);
                currentTime = tvCourseCurrentTime.getText().toString();
                break;

            default:
                break;
        }

    }

    /**
     * flag == 1,返回前一天的日期
     * flag == 2，返回后一天的日期
     * @param flag
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public String getCurrentTime(String currentTime, int flag) {
        // Parses the text with FORMAT_SHORT and lets DateUtil move the Date by one day. A flag
        // other than 1 or 2, or text that fails to parse, ends at the null return.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtil.FORMAT_SHORT);
        Date date = null;
        try {
            date = dateFormat.parse(currentTime);
            String current = null;
            if (flag == 1) {
                //向前一天
                current = DateUtil.getBteforeDay(date);
                return current;
            } else if (flag == 2) {
                //向后一天
                current = DateUtil.getAfter(date);
                return current;
            }
        } catch (ParseException e) {
            // A parse failure is only logged, and control falls through to return null.
            e.printStackTrace();
        }

        return null;
    }
}
