/*
 * Collects a name and returns it to the calling screen. onCreate binds the views and registers a
 * listener on the return icon, which just finishes, and on the confirm text. On confirm, the input
 * is trimmed and a prompt toast is shown if nothing is left; otherwise the name is returned under
 * the guildname extra with RESULT_OK.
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
 * Description: 输入名称
 */

public class VoiceEnterNameActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    @InjectView(R.id.tv_guild_confirm)
    TextView tvGuildConfirm;
    @InjectView(R.id.et_guild_name)
    EditText etGuildName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_the_guild_name);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        ivReturn.setOnClickListener(this);
        tvGuildConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_guild_confirm:
                String guildName = etGuildName.getText().toString().trim();
                // For a trimmed non-null string, both tests are true exactly when it is empty, so
                // joining them with && still rejects only blank input.
                if (TextUtils.isEmpty(guildName) && guildName.equals("")) {
                    ToastUtil.showToast(this, R.string.please_input_guild_name);
                } else {
                    Intent intent = new Intent();
                    // The extra key is lowercase guildname, and the caller must read it with that
                    // exact spelling.
                    intent.putExtra("guildname",guildName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
