/*
 * Collects a free-text personal introduction and returns it to the calling screen. The return icon
 * finishes without a result. The confirm text trims the input and asks for content with a toast
 * when it is blank; otherwise it returns the text under the guildIntroduce extra with RESULT_OK.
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
 * Description: 个人简介
 */

public class VideoEnterPersonalIntroduceActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.iv_introduce_return)
    ImageView ivIntroduceReturn;
    @InjectView(R.id.tv_introduce_confirm)
    TextView tvIntroduceConfirm;
    @InjectView(R.id.et_guild_introduce)
    EditText etGuildIntroduce;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_personal_introduce);
        // Binding has to follow setContentView so that the views init registers listeners on are
        // already in the hierarchy.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        ivIntroduceReturn.setOnClickListener(this);
        tvIntroduceConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_introduce_return:
                finish();
                break;
            case R.id.tv_introduce_confirm:
                // Whitespace-only input trims to "" and is rejected, so only text with at least
                // one visible character is returned.
                String guildIntroduce = etGuildIntroduce.getText().toString().trim();
                if (guildIntroduce.equals("") || TextUtils.isEmpty(guildIntroduce)) {
                    ToastUtil.showToast(this, R.string.please_input_introduce_content);
                } else {
                    Intent intent = new Intent();
                    // The calling screen must read the same key, guildIntroduce, in its
                    // onActivityResult.
                    intent.putExtra("guildIntroduce", guildIntroduce);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
