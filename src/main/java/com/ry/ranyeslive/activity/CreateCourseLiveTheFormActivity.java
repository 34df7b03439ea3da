/*
 * Lets the user choose between two live formats, the voice row and the video row, and returns the
 * choice as the "form" extra. Tapping a row records it in flag and shows only that row's check
 * mark. Confirm maps flag 1 to "1" and flag 2 to "2".
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;

public class CreateCourseLiveTheFormActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Current choice: 1 for the voice row, 2 for the video row. It starts at 1, so confirming
     * without any tap returns "1".
     */
    private int flag = 1;
    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    @InjectView(R.id.tv_create_course_form_confirm)
    TextView tvFormConfirm;
    @InjectView(R.id.rl_voice_live_checkbox)
    RelativeLayout rlVoiceLiveCheckbox;
    @InjectView(R.id.iv_voice_live_checkbox)
    ImageView ivVoiceLiveCheckbox;
    @InjectView(R.id.rl_video_live_checkbox)
    RelativeLayout rlVideoLiveCheckbox;
    @InjectView(R.id.iv_video_live_checkbox)
    ImageView ivVideoLiveCheckbox;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_create_course_live_the_form);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        ivReturn.setOnClickListener(this);
        tvFormConfirm.setOnClickListener(this);
        rlVoiceLiveCheckbox.setOnClickListener(this);
        rlVideoLiveCheckbox.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_create_course_form_confirm:
                // The result is a string, not an int, so the caller must read it with
                // getStringExtra.
                if (flag == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("form", "1");
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (flag == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("form", "2");
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.rl_voice_live_checkbox:
                // Only one check mark is visible at a time. Selecting a row shows its image and
                // hides the other one, keeping the marks in line with flag.
                this.flag = 1;
                ivVoiceLiveCheckbox.setVisibility(View.VISIBLE);
                ivVideoLiveCheckbox.setVisibility(View.GONE);
                break;
            case R.id.rl_video_live_checkbox:
                this.flag = 2;
                ivVideoLiveCheckbox.setVisibility(View.VISIBLE);
                ivVoiceLiveCheckbox.setVisibility(View.GONE);
                break;
        }
    }
}
