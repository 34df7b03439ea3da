/*
 * Collects a contact name, mobile number and SMS verification code and returns them to the calling
 * screen. The get-code button checks that a number was typed, starts a 60-second countdown on the
 * button and posts the number to the code-sending service. The service's errCode is turned into a
 * toast. The confirm text checks the fields in a fixed order, showing the first problem it finds
 * as a toast. When every check passes, it returns the values under the contact, phone and code
 * extras with RESULT_OK.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.utils.ValidationUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 提交的联系人信息界面
 */

public class VideoEnterTheContactActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.iv_contact_return)
    ImageView ivContactReturn;
    @InjectView(R.id.tv_contact_confirm)
    TextView tvContactConfirm;
    @InjectView(R.id.et_contact_person)
    EditText etContactPerson;
    @InjectView(R.id.et_contact_phone)
    EditText etContactPhone;
    @InjectView(R.id.et_contact_verification)
    EditText etContactVerification;
    @InjectView(R.id.btn_get_contact_verification)
    Button btnGetContactVerification;
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar()!=null)
            getSupportActionBar().hide();
        setContentView(R.layout.activity_the_contact);
        ButterKnife.inject(this);
        initView();
    }
    private void initView() {
        ivContactReturn.setOnClickListener(this);
        btnGetContactVerification.setOnClickListener(this);
        tvContactConfirm.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown updates this screen's button, so it ends with the screen.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_contact_return:
                finish();
                break;
            // The checks run in this order: name, phone present, phone format, code. Only the
            // first failing check shows a toast. For example, with an empty name and a bad number,
            // only the name prompt appears.
            case R.id.tv_contact_confirm:
                String contactPerson = etContactPerson.getText().toString().trim();
                String verification = etContactVerification.getText().toString().trim();
                String contactPhone = etContactPhone.getText().toString().trim();
                if (TextUtils.isEmpty(contactPerson) || contactPerson.equals("")) {
                    ToastUtil.showToast(this, R.string.please_input_contact);
                } else if (TextUtils.isEmpty(contactPhone) || contactPhone.equals("")) {
                    ToastUtil.showToast(this, R.string.please_input_phone_number);
                } else if (!ValidationUtil.isMobileNO(contactPhone)) {
                    ToastUtil.showToast(this, R.string.please_input_correct_phone);
                } else if (TextUtils.isEmpty(verification) || verification.equals("")) {
                    ToastUtil.showToast(this, R.string.please_input_ver);
                } else {
                    // The code is returned exactly as typed. This screen does not check it against
                    // the server.
                    Intent intent = new Intent();
                    intent.putExtra("contact", contactPerson);
                    intent.putExtra("phone", contactPhone);
                    intent.putExtra("code", verification);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
            // Requesting a code checks only that a number was typed, not its format, which differs
            // from the confirm path.
            case R.id.btn_get_contact_verification:
                String phone = etContactPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)||phone.equals("")) {
                    ToastUtil.showToast(this, R.string.please_input_phone_number);
                } else {
                    // Runs 60000 ms in total with a tick every 1000 ms. The timer starts before
                    // the request is sent, so the button counts down even if the request later
                    // fails.
                    myCountDownTimer = new MyCountDownTimer(60000, 1000);
                    myCountDownTimer.start();
                    getVerificationCode(phone); //获取验证码
                }
                break;
        }
    }

    //倒计时控件，倒计时期间按钮不可点击
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetContactVerification.setClickable(false);
            // Integer division drops the fraction. For example, 59500 ms left shows "59秒".
            btnGetContactVerification.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            btnGetContactVerification.setText(R.string.get_verification_code);
            btnGetContactVerification.setClickable(true);
        }
    }
    //从服务器获取验证码
    private void getVerificationCode(final String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "Enter");
        OkHttpUtils.post(Constant.GET_VERIFICATION_CODE_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // Only "A0004" and an empty errCode produce a toast. Any other code gives no
                    // feedback, and a malformed body gets the same toast as a failed request.
                    String errCode = (String) jsonObject.get("errCode");
                    if (errCode.equals("A0004")) {
                        ToastUtil.showToast(VideoEnterTheContactActivity.this, "同一手机号验证码短信发送超出5条");
                    } else if (errCode.equals("")) {
                        ToastUtil.showToast(VideoEnterTheContactActivity.this, "验证码发送成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(VideoEnterTheContactActivity.this, "获取验证码异常");
                }

            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(VideoEnterTheContactActivity.this, "获取验证码异常");
            }
        });

    }
}
