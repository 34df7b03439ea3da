/*
 * Asks whether a course is free or paid and, if paid, the price. It returns the answer as the
 * "isfree" extra ("1" or "2"), plus "money" for a paid course. Tapping the free or charge row sets
 * flag, swaps the check marks, and shows the price box only for the charge row. Confirm with flag
 * 2 validates the typed amount before finishing.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.utils.ToastUtil;

public class CreateCourseLiveTypeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 1 after tapping the free row, 2 after the charge row. It starts at 1, so the default result
     * is free.
     */
    private int flag = 1;
    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    @InjectView(R.id.rl_free_live_checkbox)
    RelativeLayout rlFreeLiveCheckbox;
    @InjectView(R.id.iv_free_live_checkbox)
    ImageView ivFreeLiveCheckbox;
    @InjectView(R.id.iv_charge_live_checkbox)
    ImageView ivChargeLiveCheckbox;
    @InjectView(R.id.et_charge_money)
    EditText etChargeMoney;
    @InjectView(R.id.rl_charge_checkbox)
    RelativeLayout rlChargeCheckbox;
    @InjectView(R.id.tv_create_course_type_confirm)
    TextView tvCreateCourseTypeConfirm;
    @InjectView(R.id.ll_live_type_money)
    LinearLayout llLiveTypeMoney;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_create_course_live_type);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        ivReturn.setOnClickListener(this);
        tvCreateCourseTypeConfirm.setOnClickListener(this);
        rlFreeLiveCheckbox.setOnClickListener(this);
        rlChargeCheckbox.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_create_course_type_confirm:
                // A free course needs no amount, so only "isfree" is sent.
                if (flag == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("isfree", "1");
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (flag == 2) {
                    String money = etChargeMoney.getText().toString().trim();
                    // Empty input or exactly "0" gets the enter-amount toast and the screen stays
                    // open. The check runs on the trimmed text, so blanks alone count as empty.
                    if (TextUtils.isEmpty(money) || money.equals("") || money.equals("0")) {
                        ToastUtil.showToast(CreateCourseLiveTypeActivity.this, R.string.please_input_charge_money);
                    } else if (money.startsWith("0")) {
                        ToastUtil.showToast(this, R.string.please_input_correct);
                        etChargeMoney.setText("0");

                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("isfree", "2");
                        // The amount is passed as the trimmed text, not as a number: "30" arrives
                        // as the string "30".
                        intent.putExtra("money", money);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            case R.id.rl_free_live_checkbox:
                this.flag = 1;
                ivFreeLiveCheckbox.setVisibility(View.VISIBLE);
                ivChargeLiveCheckbox.setVisibility(View.GONE);
                // Switching back to free hides the price box again but keeps its text.
                llLiveTypeMoney.setVisibility(View.GONE);
                break;
            case R.id.rl_charge_checkbox:
                this.flag = 2;
                ivChargeLiveCheckbox.setVisibility(View.VISIBLE);
                ivFreeLiveCheckbox.setVisibility(View.GONE);
                llLiveTypeMoney.setVisibility(View.VISIBLE);
                break;
        }
    }
}
