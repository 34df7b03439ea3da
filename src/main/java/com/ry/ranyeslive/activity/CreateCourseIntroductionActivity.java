/*
 * Collects a course introduction from a text box and returns it to the caller as the "introduce"
 * extra with RESULT_OK. The tv_course_introduce label acts as the confirm button, and the back
 * icon finishes without setting a result.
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

public class CreateCourseIntroductionActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    @InjectView(R.id.tv_course_introduce)
    TextView tvCourseIntroduce;
    @InjectView(R.id.et_course_introduce)
    EditText etCourseIntroduce;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_create_course_introduction);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        ivReturn.setOnClickListener(this);
        tvCourseIntroduce.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_course_introduce:
                // The text is trimmed before the check, so input of only spaces counts as empty:
                // it shows the prompt toast and leaves the screen open.
                String introduceText = etCourseIntroduce.getText().toString().trim();
                if (TextUtils.isEmpty(introduceText) && introduceText.equals("")) {
                    ToastUtil.showToast(CreateCourseIntroductionActivity.this,"请输入课程简介");
                    return;
                } else {
                    Intent intent = new Intent();
                    // The caller receives the trimmed text, so leading and trailing blanks are
                    // removed.
                    intent.putExtra("introduce", introduceText);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

        }
    }
}
