/*
 * Lets the user bind a phone number to the logged-in account. The user enters a phone and taps the
 * code button, which locks the button for 60 seconds and requests an SMS code. Confirming then
 * makes bindPhone post the saved user id, phone and code to the edit-user-info endpoint. Both
 * requests pick a toast from the response's errCode, and a successful bind closes the screen.
 */
package com.ry.ranyeslive.activity;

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

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.utils.ValidationUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机
 */
public class BindTheContactActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.iv_bind_return)
    ImageView ivBindReturn;
    @InjectView(R.id.tv_bind_confirm)
    TextView tvBindConfirm;
    @InjectView(R.id.et_bind_phone)
    EditText etBindPhone;
    @InjectView(R.id.et_bind_verification)
    EditText etBindVerification;
    @InjectView(R.id.btn_get_bind_verification)
    Button btnGetBindVerification;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden because this layout carries its own return and confirm
        // controls.
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        setContentView(R.layout.activity_bind_the_contact);
        // Injection must follow setContentView, because the required views are looked up in the
        // inflated layout.
        ButterKnife.inject(this);
        initView();
    }

    /**
     * The return, code and confirm controls all share this activity as listener, and onClick
     * dispatches on the view id.
     */
    private void initView() {
        ivBindReturn.setOnClickListener(this);
        btnGetBindVerification.setOnClickListener(this);
        tvBindConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The phone is read once up front because the confirm branch and the code branch both
        // validate it the same way first.
        String phone = etBindPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_bind_return:
                finish();
                break;
            case R.id.tv_bind_confirm:
                String verification = etBindVerification.getText().toString().trim();
                // The checks run in order: empty phone, malformed phone, empty code. Only the
                // first failing check shows a toast.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(this, R.string.please_input_phone_number);
                } else if (!ValidationUtil.isMobileNO(phone)) {
                    ToastUtil.showToast(this, R.string.please_input_correct_phone);
                } else if (TextUtils.isEmpty(verification)) {
                    ToastUtil.showToast(this, R.string.please_input_ver);
                } else {
                    bindPhone(phone, verification);
                }
                break;
            case R.id.btn_get_bind_verification:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(this, R.string.please_input_phone_number);
                } else if (!ValidationUtil.isMobileNO(phone)) {
                    ToastUtil.showToast(this, R.string.please_input_correct_phone);
                } else {
                    // The timer starts before the request, so the button stays locked for the full
                    // 60 s even if sending fails.
                    MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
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
            btnGetBindVerification.setClickable(false);
            // Integer division floors the remaining time: 42500 ms left shows "42秒".
            btnGetBindVerification.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            btnGetBindVerification.setText(R.string.get_verification_code);
            btnGetBindVerification.setClickable(true);
        }
    }

    //从服务器获取验证码
    private void getVerificationCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "Bind");
        OkHttpUtils.post(Constant.GET_VERIFICATION_CODE_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // getString throws when errCode is absent; the catch then only prints the
                    // trace and no toast appears.
                    String errCode = new JSONObject(response).getString("errCode");
                    // Only A0004 and an empty errCode produce a toast; any other code passes
                    // silently.
                    if (errCode.equals("A0004")) {
                        ToastUtil.showToast(BindTheContactActivity.this, R.string.bind_code_over_limit);
                    } else if (errCode.equals("")) {
                        ToastUtil.showToast(BindTheContactActivity.this, R.string.bind_code_send_success);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed call gets its own toast, separate from the server-side outcomes above.
                ToastUtil.showToast(BindTheContactActivity.this, R.string.bind_code_exception);
            }
        });
    }

    //绑定手机号到当前账号
    private void bindPhone(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        // The account id is read from the saved login data under SAVE_USER_ID.
        params.put("id", LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID));
        params.put("phone", phone);
        params.put("code", code);
        // Binding posts to the same endpoint IndividualDataActivity uses for head icon changes,
        // here with phone and code instead of headUrl.
        OkHttpUtils.post(Constant.EDIT_USER_INFO_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    String errCode = new JSONObject(response).getString("errCode");
                    // An empty errCode means success: toast, then finish back to the previous
                    // screen. A0011 gets the confirm-verification toast, and any other code gets
                    // the generic failure toast.
                    if (errCode.equals("")) {
                        ToastUtil.showToast(BindTheContactActivity.this, R.string.bind_phone_success);
                        finish();
                    } else if (errCode.equals("A0011")) {
                        ToastUtil.showToast(BindTheContactActivity.this, R.string.please_input_confirm_verification);
                    } else {
                        ToastUtil.showToast(BindTheContactActivity.this, R.string.bind_phone_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(BindTheContactActivity.this, R.string.net_exception);
            }
        });
    }
}
