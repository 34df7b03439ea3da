/*
 * Builds a month view in code: a title row with previous and next arrows, a weekday header row and
 * a 6 × 7 grid of day cells. mMonth and mSelected are its whole state. The arrow listeners and
 * onClick change them and then call showMonth, which rewrites every cell's text, tag, clickability
 * and background. A cell's tag holds its day number, or null for a padding cell, and onClick reads
 * that tag to find the tapped day before telling the listener, if one is set.
 */
package com.ry.ranyeslive.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ry.ranyeslive.R;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * 月历：标题栏切换月份，下面是按星期排列的日期格子，点击某一天回调该日期
 */
public class MonthCalendar extends LinearLayout implements View.OnClickListener {

    private static final int SELECTED_COLOR = 0xFFFDD947;
    private TextView tvTitle;
    /**
     * 42 cells cover the longest layout: a 31-day month whose first day is a Saturday (offset 6)
     * needs 6 + 31 = 37 cells.
     */
    private TextView[] dayViews = new TextView[42];
    private DateTime mMonth; // 当前显示月份的1号
    private LocalDate mSelected; // 选中的日期
    private OnClickMonthCalendarListener mListener;

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        //标题栏：上个月、年月、下个月
        LinearLayout titleRow = addRow(context);
        TextView tvPrev = addCell(context, titleRow, 1);
        tvPrev.setText("‹");
        tvPrev.setTextSize(20);
        tvTitle = addCell(context, titleRow, 5);
        TextView tvNext = addCell(context, titleRow, 1);
        tvNext.setText("›");
        tvNext.setTextSize(20);
        tvPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mMonth always sits on day 1, so stepping by a month never has to clamp the day.
                mMonth = mMonth.minusMonths(1);
                showMonth();
            }
        });
        tvNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMonth = mMonth.plusMonths(1);
                showMonth();
            }
        });

        //星期栏，从周日开始
        LinearLayout weekRow = addRow(context);
        // showMonth puts Sunday in column 0, so the space-separated names here must start with
        // Sunday. Each name takes one equal-weight cell.
        for (String weekDay : context.getString(R.string.calendar_week_days).split(" ")) {
            addCell(context, weekRow, 1).setText(weekDay);
        }

        //日期格子，6行7列
        for (int i = 0; i < 6; i++) {
            LinearLayout dayRow = addRow(context);
            for (int j = 0; j < 7; j++) {
                TextView dayView = addCell(context, dayRow, 1);
                dayView.setOnClickListener(this);
                dayViews[i * 7 + j] = dayView;
            }
        }

        mMonth = new DateTime().withDayOfMonth(1).withTimeAtStartOfDay();
        showMonth();
    }

    public void setOnClickMonthCalendarListener(OnClickMonthCalendarListener listener) {
        mListener = listener;
    }

    //显示mMonth这个月的日期
    private void showMonth() {
        // getMonthOfYear runs from 1 to 12, unlike Calendar's zero-based months.
        tvTitle.setText(getContext().getString(R.string.calendar_title, mMonth.getYear(), mMonth.getMonthOfYear()));
        // Joda numbers the days Monday 1 to Sunday 7, so % 7 turns only Sunday into 0.
        int offset = mMonth.getDayOfWeek() % 7; // 1号是星期几（周日为0）
        int days = mMonth.dayOfMonth().getMaximumValue();
        for (int i = 0; i < dayViews.length; i++) {
            TextView dayView = dayViews[i];
            // Cell i holds day i - offset + 1. For example, a month starting on Wednesday has
            // offset 3, so cells 0 to 2 stay blank and cell 3 shows 1.
            int day = i - offset + 1;
            if (day >= 1 && day <= days) {
                dayView.setText(String.valueOf(day));
                dayView.setTag(day);
                dayView.setClickable(true);
                // LocalDate equality compares year, month and day, so the highlight appears only
                // in the month of the selection. A null mSelected matches nothing.
                boolean selected = mMonth.withDayOfMonth(day).toLocalDate().equals(mSelected);
                dayView.setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
            } else {
                dayView.setText("");
                dayView.setTag(null);
                dayView.setClickable(false);
                dayView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    //点击某一天
    @Override
    public void onClick(View v) {
        if (v.getTag() == null) {
            return;
        }
        // The DateTime keeps mMonth's start-of-day time. The grid is redrawn before the listener
        // runs, so the highlight has already moved when it is called.
        DateTime date = mMonth.withDayOfMonth((Integer) v.getTag());
        mSelected = date.toLocalDate();
        showMonth();
        if (mListener != null) {
            mListener.onClickMonthCalendar(date);
        }
    }

    private LinearLayout addRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView addCell(Context context, LinearLayout row, int weight) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        // Converts 8 dp to pixels; for example, density 2 gives 16 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        // A zero width with a weight splits each row by weight: 1:5:1 in the title row, and seven
        // equal columns in the week and day rows.
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return cell;
    }
}
