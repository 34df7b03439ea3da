/*
 * Lets the user pick a live broadcast start date and hands it back to the calling activity. The
 * date is held in two places kept equal: the text of tvCurrentTime and the currentTime field,
 * which every change rereads from the view. The picker icon and the before and after day buttons
 * change it; the day buttons parse currentTime with DateUtil.FORMAT_SHORT in getCurrentTime.
 * Confirm returns the date as the "date" extra.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.utils.DateUtil;
import com.ry.ranyeslive.view.DataCallBack;
import com.ry.ranyeslive.view.DateTimeHelp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * @Description:设置开播时间
 */

public class StartTimeLiveActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @InjectView(R.id.iv_select_time)
    ImageView ivSelectTime;
    @InjectView(R.id.tv_before_day)
    TextView tvBeforeDay;
    @InjectView(R.id.tv_after_day)
    TextView tvAfterDay;
    @InjectView(R.id.tv_date_confirm)
    TextView tvDateConfirm;
    /**
     * Date currently shown, in DateUtil.FORMAT_SHORT form; getCurrentTime parses it again for each
     * day step, and confirm sends it back.
     */
    private String currentTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_start_time_live);
        // Fills the @InjectView fields through the generated injector. It must follow
        // setContentView, since the views are looked up in that layout, and come before initView,
        // which uses them.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        //设置当前时间
        tvCurrentTime.setText(DateUtil.longtamp2string(System.currentTimeMillis(),DateUtil.FORMAT_SHORT));
        // Read back from the view so that the field holds exactly the text shown.
        currentTime = tvCurrentTime.getText().toString();
        ivSelectTime.setOnClickListener(this);
        tvBeforeDay.setOnClickListener(this);
        tvAfterDay.setOnClickListener(this);
        tvDateConfirm.setOnClickListener(this);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_select_time:
                DateTimeHelp.showDate(this, new DataCallBack() {
                    @Override
                    public void getData(String date) {
                        tvCurrentTime.setText(String.format(date));
                        currentTime = tvCurrentTime.getText().toString();
                    }
                });
                break;
            case R.id.tv_before_day:
                String newBeforeDate = getCurrentTime(currentTime,1);
                tvCurrentTime.setText(newBeforeDate);
                currentTime = tvCurrentTime.getText().toString();
                break;
            case R.id.tv_after_day:
                String newAfterDay = getCurrentTime(currentTime,2);
                tvCurrentTime.setText(newAfterDay);
                currentTime = tvCurrentTime.getText().toString();
                break;
            case R.id.tv_date_confirm:
                Intent intent = new Intent();
                intent.putExtra("date",currentTime);
                // The caller reads the chosen date from the "date" extra of this intent.
                setResult(RESULT_OK, intent);
                finish();
                break;

        }

    }
    /**
     * Parses currentTime with FORMAT_SHORT and hands the Date to DateUtil: flag 1 goes to
     * getBteforeDay, flag 2 to getAfter. Any other flag, or text that fails to parse, returns
     * null, which the click handler then sets as the text and stores in currentTime.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public String getCurrentTime(String currentTime,int flag){
        SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtil.FORMAT_SHORT);
        try {
            Date date = dateFormat.parse(currentTime);
            if (flag == 1){
                return DateUtil.getBteforeDay(date);
            }else if (flag == 2){
                return DateUtil.getAfter(date);

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;

    }
}
