/*
 * Shows the form for starting a live broadcast. Tapping the theme, introduction or start-time row
 * opens another screen for a result. onActivityResult matches the returned request code to its row
 * and copies the returned string extra into that row's text view, so each row keeps the last value
 * chosen.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;

/**
 * 发起直播
 */
public class SendLiveActivity extends BaseActionBarActivity implements View.OnClickListener{
    /**
     * Request codes pair each started screen with its result. They must stay distinct, or
     * onActivityResult would fill the wrong row.
     */
    private static final int THEME_CODE = 1;
    private static final int START_TIME_CODE = 2;
    private static final int INTRODUCE_CODE = 3;
    @InjectView(R.id.rl_live_theme)
    RelativeLayout rlLiveTheme;
    @InjectView(R.id.rl_live_introduce)
    RelativeLayout rlLiveIntroduce;
    @InjectView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @InjectView(R.id.rl_live_form)
    RelativeLayout rlLiveForm;
    @InjectView(R.id.rl_live_type)
    RelativeLayout rlLiveType;
    @InjectView(R.id.tv_theme_text)
    TextView tvThemeText;
    @InjectView(R.id.tv_start_date)
    TextView tvStartDate;
    @InjectView(R.id.tv_introduce_text)
    TextView tvIntroduceText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getResources().getString(R.string.send_live), true, null, R.drawable.icon_return, false, null, R.drawable.icon_query);
        setContentView(R.layout.activity_send_live);
        ButterKnife.inject(this);
        // initView runs after inject because it sets listeners on the injected rows.
        initView();
    }

    private void initView() {
        rlLiveTheme.setOnClickListener(this);
        rlLiveIntroduce.setOnClickListener(this);
        rlStartTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_live_theme:
                //直播主题
                Intent themeIntent = new Intent(this, LiveThemeActivity.class);
                startActivityForResult(themeIntent,THEME_CODE);
                break;
            case R.id.rl_live_introduce:
                //直播简介
                startActivityForResult(new Intent(this, LiveIntroduceActivity.class),INTRODUCE_CODE);
                break;
            case R.id.rl_start_time:
                //开始时间
                Intent dateIntent = new Intent(this, StartTimeLiveActivity.class);
                startActivityForResult(dateIntent,START_TIME_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data decide the branch; resultCode is not read. A
        // screen that finishes without setting a result delivers null data, so the text stays as
        // it was. The keys read here, theme, date and introduce, must match what each opened
        // screen puts in its result.
        if (requestCode == THEME_CODE && data != null){
            String theme = data.getStringExtra("theme");
            tvThemeText.setText(theme);
        }else if (requestCode == START_TIME_CODE && data != null){
            String date = data.getStringExtra("date");
            tvStartDate.setText(date);
        }else if (requestCode == INTRODUCE_CODE && data != null){
            tvIntroduceText.setText(data.getStringExtra("introduce"));
        }
    }

}
