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
 * 直播简介
 */
public class LiveIntroduceActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    @InjectView(R.id.tv_live_introduce)
    TextView tvLiveIntroduce;
    @InjectView(R.id.et_live_introduce)
    EditText etLiveIntroduce;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_live_introduce);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        ivReturn.setOnClickListener(this);
        tvLiveIntroduce.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_live_introduce:
                String introduceText = etLiveIntroduce.getText().toString().trim();
                if (TextUtils.isEmpty(introduceText)) {
                    ToastUtil.showToast(LiveIntroduceActivity.this, R.string.please_input_live_introduce);
                } else {
                    //返回直播简介
                    Intent intent = new Intent();
                    intent.putExtra("introduce", introduceText);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
