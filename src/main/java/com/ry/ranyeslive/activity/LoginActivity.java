/*
 * Runs the login screen. A tap on the login button makes directLogin trim and check the name and
 * password, show a progress dialog and call LoginRequest. LoginRequest posts the name, the MD5
 * hash of the password and any stored network IP to the login URL. A response with user info is
 * saved field by field to login preferences after a 1500 ms delay, and then MainActivity starts in
 * a cleared task; a response without user info shows an error toast. QQ login runs through the
 * shared static Tencent instance, and its listener stores the returned token and openid on that
 * instance.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.bean.RegisterSuccessBean;
import com.ry.ranyeslive.dialog.MyProgressDialog;
import com.ry.ranyeslive.utils.ImmersedStatusbarUtils;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.MD5;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *  登录页面
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.btn_login)
    Button btnLogin;
    @InjectView(R.id.tv_register)
    TextView tvRegister;
    @InjectView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @InjectView(R.id.et_user_name)
    EditText etUserName;
    @InjectView(R.id.et_password)
    EditText etPassword;
    @InjectView(R.id.rl_qq_login)
    RelativeLayout rlQQLogin;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;

    /**
     * Trimmed input captured by directLogin and read by LoginRequest, so LoginRequest relies on
     * directLogin having filled these first.
     */
    private String userName;
    private String password;
    /**
     * Created and shown in directLogin just before LoginRequest; both request callbacks dismiss
     * this instance.
     */
    private MyProgressDialog loginDialog;
    /**
     * Static, so every LoginActivity in the process shares one QQ SDK instance and it survives
     * recreation; onCreate builds it only while it is still null.
     */
    public static Tencent mTencent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ImmersedStatusbarUtils.initStatusBar(this, null);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because views are looked up in the inflated layout, and must
        // precede initView, which dereferences the injected fields.
        ButterKnife.inject(this);
        initView();
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }
    }

    private void initView() {
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        rlQQLogin.setOnClickListener(this);
        startEnterAnimation();
    }

    /**
     * 入场动画
     */
    private void startEnterAnimation() {
        // Loads the R.anim.a2 entrance animation and plays it on the root layout each time the
        // screen is created.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.a2);
        rlLayout.startAnimation(animation);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                directLogin();
                break;
            case R.id.tv_register:
                // Registration opens on top of this screen without finishing it, so going back
                // returns here.
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_qq_login:

                QQLogin();
                break;
            default:
                break;
        }

    }


    /**
     * Handles the QQ SDK login result: BaseUiListener first rejects empty responses, then this
     * doComplete stores the returned token and openid on mTencent.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            Log.e("=====lkei", "QQ login complete");
            initOpenidAndToken(values);
        }

    };

    private void QQLogin() {
        // Starts the SDK login flow only when there is no valid session. With a valid session
        // nothing is requested and only the toast is shown.
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", loginListener );

        }


        ToastUtil.showToast(LoginActivity.this, "qq登录");
        Map<String, String> parmas = new HashMap<>();


    }

    /**
     * Shared result handling for QQ callbacks. onComplete reports failure for a null response or
     * an empty JSON object; otherwise it shows success and passes the object to doComplete, which
     * subclasses override. onError and onCancel do nothing.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_LONG).show();
                return;
            }
            // The response is cast to JSONObject before the emptiness check, so length() == 0
            // rejects a response such as {}.
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
            doComplete(jsonResponse);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Reads access_token, expires_in and openid. getString throws when a key is absent, and that
     * exception is caught, leaving mTencent unchanged. The session is set only when all three
     * values are non-empty, so a response with an empty openid sets nothing.
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                 mTencent.setAccessToken(token, expires);
                 mTencent.setOpenId(openId);
            }
        } catch(Exception e) {
        }
    }



    /**
     * 直接登录实现的业务逻辑
     */
    private void directLogin() {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected by
        // the checks below.
        userName = etUserName.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(userName) && userName.equals("")) {
            ToastUtil.showToast(LoginActivity.this, getString(R.string.please_username));
            return;
        } else if (password.isEmpty() && password.equals("")) {
            ToastUtil.showToast(LoginActivity.this, getString(R.string.please_psd));

        } else {
            // The dialog appears before the request starts and stays up until one of the request
            // callbacks dismisses it.
            loginDialog = new MyProgressDialog(this, getString(R.string.is_login));
            loginDialog.show();
            LoginRequest();
        }
    }

    private void LoginRequest() {

        // The stored network IP is added only when it is non-empty. With an empty value, the
        // request carries just the name and password.
        final String netWorkIp = LoginSharedPreferencesUtil.getNetWorkIp(ConstantLoginKey.NET_WORK_IP);
        Map<String, String> loginParams = new HashMap<>();
        loginParams.put("name", userName);
        // The password is sent as the MD5 hash returned by the MD5 utility.
        loginParams.put("password", MD5.md5(password));
        if (!netWorkIp.equals("")) {
            loginParams.put("ip", netWorkIp);
        }

        OkHttpUtils.post(Constant.LOGIN_URL, loginParams, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                    Gson gson = new Gson();
                // Parses the response into RegisterSuccessBean. A result whose userInfo is null is
                // treated as a wrong name or password.
                final RegisterSuccessBean infoBean = gson.fromJson(response, RegisterSuccessBean.class);
                if (infoBean.getUserInfo() == null) {
                    ToastUtil.showToast(LoginActivity.this, R.string.userorpassword);
                    loginDialog.dismiss();

                } else {

                    // Success waits 1500 ms before saving the session and leaving, so the progress
                    // dialog stays visible for that time.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            RegisterSuccessBean.UserInfoBean userInfo = infoBean.getUserInfo();
                               String userId = userInfo.getId();
                            String roleType = userInfo.getRoleType();
                            String roomId = userInfo.getRoomId();
                            String roomRoleType = userInfo.getRoomRoleType();
                            String theId = userInfo.getTheId();
                            String name = userInfo.getName();
                            String headUrl = userInfo.getHeadUrl();
                            // Stores the user id, a true login state, the two role types, room id,
                            // theId, name and head icon. MainActivity reads this login state to
                            // decide whether the My tab opens.
                            LoginSharedPreferencesUtil.saveLoginID(ConstantLoginKey.SAVE_USER_ID, userId);
                            LoginSharedPreferencesUtil.saveLoginState(ConstantLoginKey.LOGIN_STATE_KEY, true);
                            LoginSharedPreferencesUtil.saveUserRoleType(ConstantLoginKey.USER_ROLE_TYPE, roleType);
                            LoginSharedPreferencesUtil.saveRoomId(ConstantLoginKey.ROOM_ID, roomId);
                            LoginSharedPreferencesUtil.saveRoomRoleType(ConstantLoginKey.ROOM_ROLE_TYPE, roomRoleType);
                            LoginSharedPreferencesUtil.saveTheId(ConstantLoginKey.THE_ID, theId);
                            LoginSharedPreferencesUtil.saveUserLoginName(ConstantLoginKey.USER_LOGIN_NAME, name);
                            LoginSharedPreferencesUtil.saveUserHeadIcon(ConstantLoginKey.USER_HEAD_ICON, headUrl);
                            loginDialog.dismiss();
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            // CLEAR_TASK together with NEW_TASK removes the activities already in
                            // the task, so back from MainActivity cannot return to this screen;
                            // finish() closes this one too.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }, 1500);
                }

            }

            @Override
            public void onFailure(Exception e) {
                // On network failure the dialog is dismissed and an error toast appears; the typed
                // name and password remain, so the user can retry.
                loginDialog.dismiss();
                ToastUtil.showToast(LoginActivity.this, getString(R.string.net_exception));
            }
        });

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
