/*
 * Collects a theme text and hands it back to the calling activity. On confirm, the trimmed input
 * is returned as the "theme" extra with RESULT_OK and the screen closes. Empty input shows a toast
 * and keeps the screen open.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.utils.ToastUtil;

public class LiveThemeActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.et_theme_content)
    EditText etThemeContent;
    @InjectView(R.id.tv_confirm)
    TextView tvConfirm;
    private String mThemeContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_live_theme);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                // Trimming first means input of only spaces becomes "" and is rejected, while "
                // Spring  " is returned as "Spring".
                mThemeContent = etThemeContent.getText().toString().trim();
                if(!TextUtils.isEmpty(mThemeContent) && !mThemeContent.equals("")){
                    Intent intent = new Intent();
                    intent.putExtra("theme",mThemeContent);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    ToastUtil.showToast(this, "主题不能为空");
                }
                break;
        }
    }
}
