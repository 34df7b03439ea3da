/*
 * Collects an introduction text and returns it to the calling screen. The return icon finishes
 * without a result. The confirm text trims the input and shows a prompt toast when it is blank;
 * otherwise it returns the text under the introduce extra with RESULT_OK.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.utils.ToastUtil;

/**
 * Description: 介绍
 */

public class VoiceEnterIntroduceActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.iv_voice_introduce_return)
    ImageView ivVoiceIntroduceReturn;
    @InjectView(R.id.tv_voice_introduce_confirm)
    TextView tvVoiceIntroduceConfirm;
    @InjectView(R.id.et_voice_introduce)
    EditText etVoiceIntroduce;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar()!=null)
            getSupportActionBar().hide();
        // Uses the activity_the_guild_introduce layout, so the ids bound below must exist in that
        // layout, or the ButterKnife.inject call that follows fails.
        setContentView(R.layout.activity_the_guild_introduce);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        ivVoiceIntroduceReturn.setOnClickListener(this);
        tvVoiceIntroduceConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_voice_introduce_return:
                finish();
                break;
            case R.id.tv_voice_introduce_confirm:
                // Trimming turns whitespace-only input into "", which the check below rejects.
                // Accepted text is returned trimmed.
                String introduce = etVoiceIntroduce.getText().toString().trim();
                if (TextUtils.isEmpty(introduce) || introduce.equals("")) {
                    ToastUtil.showToast(this, R.string.please_input_introduce_content);
                } else {
                    Intent intent = new Intent();
                    // The caller reads the result from the introduce extra. Leaving through the
                    // return icon gives RESULT_CANCELED and no data.
                    intent.putExtra("introduce", introduce);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
