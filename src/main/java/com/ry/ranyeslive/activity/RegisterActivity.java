/*
 * Runs the phone-number sign-up screen: it validates the form, checks over the network whether the
 * phone and nickname may be used, asks for an SMS code and posts the registration. Text watchers
 * on the phone and nickname fields start a check on each edit, and each check's callback writes
 * phoneVerfication or nameVerfication and shows or hides the matching notice. Register reads the
 * fields again and posts only when the local checks pass and both flags are true. A successful
 * response opens MainActivity and stores the returned user data through
 * LoginSharedPreferencesUtil.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.bean.RegisterSuccessBean;
import com.ry.ranyeslive.bean.VerficationOrRegisterBean;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.MD5;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.utils.ValidationUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActionBarActivity implements View.OnClickListener{
    @InjectView(R.id.btn_get_verification_code)
    Button btnGetVerificationCode;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.et_Verification_code)
    EditText etVerificationCode;
    @InjectView(R.id.et_nickname)
    EditText etNickname;
    @InjectView(R.id.et_six_password)
    EditText etSixPassword;
    @InjectView(R.id.btn_register)
    Button btnRegister;
    @InjectView(R.id.tv_phone_there_are)
    TextView tvPhoneThereAre;
    @InjectView(R.id.tv_username_there_are)
    TextView tvUsernameTHereAre;
    /**
     * Snapshots of the form fields. initLoginData refreshes them before each register attempt, and
     * directLogin posts them.
     */
    private String phone;
    private String verificationCode;
    private String userName;
    private String password;
    /**
     * These flags are set only by the network check callbacks. Both start false, so registering is
     * refused until a check for the current phone and nickname has returned true.
     */
    private boolean phoneVerfication;
    private boolean nameVerfication;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getResources().getString(R.string.register), true, null, R.drawable.icon_return, false, null, R.drawable.icon_query);
        setContentView(R.layout.activity_register);
        // inject has to follow setContentView so the views can be found. initView has to follow
        // inject, or its listener calls would hit null fields.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        // These reads happen before the user types anything. The stored values are read again in
        // initLoginData and getVerificationCode before they are used.
        phone = etPhone.getText().toString().trim();
        verificationCode = etVerificationCode.getText().toString().trim();
        userName = etNickname.getText().toString().trim();
        password = etSixPassword.getText().toString().trim();
        btnGetVerificationCode.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        // Each edit of either field starts a new request, so several may be in flight at once; the
        // callbacks drop answers for text that has since changed.
        etPhone.addTextChangedListener(new TextPhoneListener());
        etNickname.addTextChangedListener(new UsernameTextListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_get_verification_code:
                getVerificationCode();
                break;
            case R.id.btn_register:
                initLoginData();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order, and the first failure shows its toast and stops. For example, a
     * valid phone with a 5-character code stops at the code length check and never reaches the
     * nickname. directLogin runs only when every check passes and both flags are true.
     */
    private void initLoginData() {
        phone = etPhone.getText().toString().trim();
        verificationCode = etVerificationCode.getText().toString().trim();
        userName = etNickname.getText().toString().trim();
        password = etSixPassword.getText().toString().trim();
        //手机号判断
        if (TextUtils.isEmpty(phone) && phone.equals("")) {
            ToastUtil.showToast(this, getString(R.string.phone_not_null));
        } else if (!ValidationUtil.isMobileNO(phone)) {
            ToastUtil.showToast(this, getString(R.string.please_input_correct_phone));
        } else if (TextUtils.isEmpty(verificationCode) && verificationCode.equals("")) {
            ToastUtil.showToast(this, getString(R.string.verificationCode_null));
        } else if (verificationCode.length() < 6) {
            ToastUtil.showToast(this, getString(R.string.please_input_correct_ver));
        } else if (TextUtils.isEmpty(userName) && userName.equals("")) {
            ToastUtil.showToast(this, getString(R.string.nickname_null));
        } else if (TextUtils.isEmpty(password) && password.equals("") && password.length() <6) {
            ToastUtil.showToast(this, getString(R.string.please_input_psd));
        } else if (password.length() < 6) {
            ToastUtil.showToast(this, getString(R.string.please_setting_six_psd));
        }else if (phoneVerfication == false){
            ToastUtil.showToast(this, getString(R.string.phone_to_register));
        }else if (nameVerfication == false){
            ToastUtil.showToast(this, getString(R.string.user_to_register));
        }else {
            directLogin();
        }
    }

    /**
     * 验证手机号是否已经注册
     * @param phoneNumber
     */
    private void VerificationOrRegister(CharSequence phoneNumber) {
        // The map is final so the callbacks can compare the number that was sent with what the
        // field holds when the answer arrives.
        final Map<String, String> verParams = new HashMap<>();
        verParams.put("phone", phoneNumber+"");
        OkHttpUtils.post(Constant.VERIFICATION_PHONE_NUMBER, verParams, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // If the field changed after this request was sent, the answer is dropped. For
                // example, if "138" was sent but the field now reads "1381", an older reply cannot
                // overwrite the flag for the newer text.
                if (!etPhone.getText().toString().equals(verParams.get("phone"))) {
                    return;
                }
                Gson gson = new Gson();
                VerficationOrRegisterBean verficationOrRegisterBean = gson.fromJson(response, VerficationOrRegisterBean.class);
                // A false result blocks registration and shows tvPhoneThereAre; a true result
                // hides it.
                phoneVerfication = verficationOrRegisterBean.isResult();
                if (phoneVerfication == false){
                    tvPhoneThereAre.setVisibility(View.VISIBLE);
                }else {
                    tvPhoneThereAre.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On failure the flag is cleared only when the field still matches the sent
                // number, so a failed stale request leaves a newer result alone. The toast shows
                // either way.
                if (etPhone.getText().toString().equals(verParams.get("phone"))) {
                    phoneVerfication = false;
                }
                ToastUtil.showToast(RegisterActivity.this, getString(R.string.net_exception));
            }
        });
    }

    /**
     * 验证用户名是否已经注册
     * @param name
     */
    public void VerificationUsernameThereAre(CharSequence name) {
        // Mirrors the phone check with the same stale-answer guard. A true result hides
        // tvUsernameTHereAre; a false one shows it and blocks registration.
        final Map<String, String> nicknameParams = new HashMap<>();
        nicknameParams.put("name", name+"");
        OkHttpUtils.post(Constant.VERIFICATION_USERNAME, nicknameParams, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (!etNickname.getText().toString().equals(nicknameParams.get("name"))) {
                    return;
                }
                Gson gson = new Gson();
                VerficationOrRegisterBean verficationOrRegisterBean = gson.fromJson(response, VerficationOrRegisterBean.class);
                nameVerfication = verficationOrRegisterBean.isResult();
                if (nameVerfication == true){
                    tvUsernameTHereAre.setVisibility(View.GONE);

                }else {
                    tvUsernameTHereAre.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (etNickname.getText().toString().equals(nicknameParams.get("name"))) {
                    nameVerfication = false;
                }
                ToastUtil.showToast(RegisterActivity.this, getString(R.string.net_exception));
            }
        });
    }

    /**
     * 注册并登录
     */
    private void directLogin() {
        // Only the password passes through MD5.md5 before sending. The code, phone and name go as
        // trimmed in initLoginData.
        Map<String, String> params = new HashMap<>();
        params.put("code", verificationCode);
        params.put("phone", phone);
        params.put("name", userName);
        params.put("password", MD5.md5(password));
        OkHttpUtils.post(Constant.REGISTER_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                RegisterSuccessBean registerSuccessBean = gson.fromJson(response, RegisterSuccessBean.class);
                RegisterSuccessBean.UserInfoBean userInfoBean;
                // errCode A0011 gets its own toast and ends here. Otherwise a null userInfo shows
                // the failure toast, and only a present userInfo reaches the branch that logs in.
                if (registerSuccessBean.getErrCode().equals("A0011")){
                    ToastUtil.showToast(RegisterActivity.this, R.string.please_input_confirm_verification);
                }else if (registerSuccessBean.getUserInfo() == null){
                    ToastUtil.showToast(RegisterActivity.this, R.string.register_failed);
                }else {
                    //进入主页面
                    Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                    // finish is not called, so this activity stays beneath MainActivity.
                    startActivity(intent);
                    userInfoBean = registerSuccessBean.getUserInfo();
                    String userID = userInfoBean.getId();
                    String roleType = userInfoBean.getRoleType();
                    String roomId = userInfoBean.getRoomId();
                    String roomRoleType = userInfoBean.getRoomRoleType();
                    String theId = userInfoBean.getTheId();
                    String name = userInfoBean.getName();
                    String headUrl = userInfoBean.getHeadUrl();
                    //保存已登录状态
                    LoginSharedPreferencesUtil.saveLoginState(ConstantLoginKey.LOGIN_STATE_KEY, true);
                    //保存userId
                    LoginSharedPreferencesUtil.saveLoginID(ConstantLoginKey.SAVE_USER_ID, userID);
                    //保存登陆角色类型
                    LoginSharedPreferencesUtil.saveUserRoleType(ConstantLoginKey.USER_ROLE_TYPE, roleType);
                    //保存userId房间id
                    LoginSharedPreferencesUtil.saveRoomId(ConstantLoginKey.ROOM_ID, roomId);
                    //保存用户房间直播类型
                    LoginSharedPreferencesUtil.saveRoomRoleType(ConstantLoginKey.ROOM_ROLE_TYPE, roomRoleType);
                    //保存用户id
                    LoginSharedPreferencesUtil.saveTheId(ConstantLoginKey.THE_ID, theId);
                    //保存用户名字
                    LoginSharedPreferencesUtil.saveUserLoginName(ConstantLoginKey.USER_LOGIN_NAME, name);
                    //保存用户头像
                    LoginSharedPreferencesUtil.saveUserHeadIcon(ConstantLoginKey.USER_HEAD_ICON, headUrl);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(RegisterActivity.this, getString(R.string.net_exception));
            }
        });

    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // Uses the same empty and format checks as initLoginData, with fixed toast texts.
        // type=Register is sent alongside the phone.
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) && phone.equals("")){
            ToastUtil.showToast(this,"请输入需要注册的手机号码");
        }else if (!ValidationUtil.isMobileNO(phone)){
            ToastUtil.showToast(this,"请输入正确的手机号码");
        }else {
            Map<String,String> params = new HashMap<>();
            params.put("phone",phone);
            params.put("type","Register");
            OkHttpUtils.post(Constant.GET_VERIFICATION_CODE_URL, params, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    Log.e("=====response",response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // If errCode is missing, JSONObject.get throws a JSONException, which is
                        // only printed. A0004 shows a toast, an empty code starts the countdown,
                        // and any other value does nothing.
                        String errCode = (String) jsonObject.get("errCode");
                        if (errCode.equals("A0004")){
                            ToastUtil.showToast(RegisterActivity.this,"同一手机号验证码短信发送超出5条");
                        }else if(errCode.equals("")){
                            // 60000 ms in total with 1000 ms ticks: the button label counts down
                            // by one each second from about 60 until onFinish restores it.
                            MyCountDownTimer timer = new MyCountDownTimer(60000, 1000);
                            timer.start();
                            ToastUtil.showToast(RegisterActivity.this,"验证码发送成功");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtil.showToast(RegisterActivity.this,"获取验证码异常");
                }
            });
        }
    }

    /**
     * 手机号码输入监听事件
     */
    public class TextPhoneListener implements TextWatcher {
        /**
         * Holds the CharSequence seen in beforeTextChanged. afterTextChanged tests it and passes
         * it to VerificationOrRegister.
         */
        CharSequence temp;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            // When temp is empty, no request is sent and phoneVerfication keeps its last value.
            if (!temp.equals("") && temp.length()>0){
                VerificationOrRegister(temp);
            }
        }
    }

    /**
     * 用户名输入监听事件
     */
    public class UsernameTextListener implements TextWatcher {
        CharSequence temp;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            // Tests temp's length but sends s, the text after the edit, to
            // VerificationUsernameThereAre.
            if (temp.length()>0){
                VerificationUsernameThereAre(s);
            }
        }
    }

    /**
     * 倒计时
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总的时间
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick disables the button and shows whole seconds left by integer division; for
         * example, 42750 ms shows 42秒. onFinish puts the label back and enables the button again.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            btnGetVerificationCode.setClickable(false);
            btnGetVerificationCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            btnGetVerificationCode.setText(R.string.get_verification_code);
            btnGetVerificationCode.setClickable(true);
        }
    }



}
