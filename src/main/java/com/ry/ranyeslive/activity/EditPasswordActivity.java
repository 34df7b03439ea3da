/*
 * Screen for changing the signed-in user's password. Confirm reads the three trimmed fields and
 * stops at the first failed check with a toast: old empty, new empty, repeat empty, new shorter
 * than six characters, or repeat unequal to new. When all pass, both passwords are MD5-hashed and
 * posted together with the stored login name. The reply's errCode then decides the outcome.
 * Success clears the stored login state and restarts LoginActivity in a fresh task after two
 * seconds. E0002 shows a snackbar asking for the correct old password.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.MD5;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.SnackbarUtil;
import com.ry.ranyeslive.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPasswordActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Root layout, used as the parent view that both snackbars attach to.
     */
    @InjectView(R.id.ll_update_psd_layout)
    LinearLayout llUpdatePsdLayout;
    @InjectView(R.id.iv_edit_psd_return)
    ImageView ivEditPasReturn;
    @InjectView(R.id.tv_edit_psd_confirm)
    TextView tvEditPasConfirm;
    @InjectView(R.id.et_old_password)
    EditText etOldPassword;
    @InjectView(R.id.et_new_psd)
    EditText etNewPsd;
    @InjectView(R.id.et_new_psd_repetition)
    EditText etNewPsdRepetition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //隐藏标题栏
        if (getSupportActionBar() != null){
            ActionBar actionBar = getSupportActionBar();
            actionBar.hide();
        }
        //设置布局
        setContentView(R.layout.activity_edit_password);
        //注入当前Activity
        ButterKnife.inject(this);
        initView();

    }

    private void initView() {

        //注册事件
        ivEditPasReturn.setOnClickListener(this);
        tvEditPasConfirm.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.iv_edit_psd_return:
                //返回上一个界面（销毁当前界面）
                finish();
                break;
            case R.id.tv_edit_psd_confirm:
                //提交修改密码
                String oldPsd = etOldPassword.getText().toString().trim();//原来密码
                String newPsd = etNewPsd.getText().toString().trim();//新密码
                String newPsdRepetition = etNewPsdRepetition.getText().toString().trim();//重复密码

                // Length comes from the trimmed text. For example, "ab cd " trims to "ab cd", 5
                // characters, which is below the minimum of 6.
                int length = newPsd.length();
                // The order of these checks decides which single toast appears. For example, with
                // the old field empty, nothing else is checked.
                if (TextUtils.isEmpty(oldPsd) || oldPsd.equals("")){
                    //提示输入原密码
                    ToastUtil.showToast(this,R.string.please_input_old_psd);
                    return;
                }
                if (TextUtils.isEmpty(newPsd)){
                    //提示输入新密码
                    ToastUtil.showToast(this,R.string.please_input_new_psd);
                    return;
                }
                if (TextUtils.isEmpty(newPsdRepetition)){
                    //提示再次输入新密码
                    ToastUtil.showToast(this,R.string.please_again_input_new_psd);
                    return;
                }
                //新密码长度 < 6
                if (length < 6){
                    ToastUtil.showToast(this,R.string.new_psd_six);
                    return;
                }
                //2次输入的新密码不一致
                if (!newPsdRepetition.equals(newPsd)){
                    // Reached only when the trimmed repeat differs from the trimmed new password,
                    // so spaces at either end never cause a mismatch.
                    ToastUtil.showToast(this,R.string.twice_psd_inconsistency);
                    return;
                }

                //请求服务器
                String name = LoginSharedPreferencesUtil.getUserLoginName(ConstantLoginKey.USER_LOGIN_NAME);
                // The login name comes from shared preferences under USER_LOGIN_NAME. Only the MD5
                // hashes of the two passwords go into the request, never the typed text.
                String old = MD5.md5(oldPsd);
                String psd = MD5.md5(newPsd);
                Map<String, String> params = new HashMap<>();
                params.put("name",name);
                params.put("oldPassword",old);
                params.put("newPassword",psd);
                OkHttpUtils.post(Constant.UPDATE_PASSWORD_URL, params, new OkHttpUtils.ResultCallback<String>() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onSuccess(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply without errCode, or with an errCode other than the empty
                            // string or E0002, shows nothing.
                            if (jsonObject.has("errCode")){
                                String errCode = jsonObject.getString("errCode");
                                // An errCode equal to the empty string takes the success path.
                                if (errCode.equals("")){
                                    //errCode = "" 修改成功
                                    //Snackbar 提示 修改成功
                                    Snackbar snackbar = SnackbarUtil.shortSnackbar(llUpdatePsdLayout, getString(R.string.update_psd_success), Color.parseColor("#Fdd947"), Color.parseColor("#1D1E23"));
                                    snackbar.show();
                                    //延时后退出当前界面
                                    //清除登录状态
                                    LoginSharedPreferencesUtil.saveLoginState(ConstantLoginKey.LOGIN_STATE_KEY,false);
                                    snackbar.show();
                                    // The login state is already saved as false before this delay
                                    // starts. The 2000 ms wait keeps the snackbar on screen before
                                    // LoginActivity opens.
                                    new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        //2s后执行Runnable中的run方法
                                        //显示后跳到登录界面,清除所有界面
                                        Intent intent = new Intent(EditPasswordActivity.this, LoginActivity.class);
                                        // NEW_TASK together with CLEAR_TASK clears the current
                                        // task's activities, so pressing back on the login screen
                                        // does not return to this one.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                    }, 2000);
                                } else if (errCode.equals("E0002")){
                                    //errCode = "E0002" 原密码错误
                                    //Snackbar 提示 请输入正确密码
                                    Snackbar snackbar = SnackbarUtil.shortSnackbar(llUpdatePsdLayout, getString(R.string.please_input_correct_old), getResources().getColor(R.color.yellow_font), Color.parseColor("#1D1E23"));
                                    snackbar.show();
                                }
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only logged, and the screen stays
                            // open.
                            e.printStackTrace();
                        }

                    }

                    // A network failure shows nothing and leaves the screen open for another
                    // attempt.
                    @Override
                    public void onFailure(Exception e) {

                    }
                });

                break;
            default:
                break;

        }

    }
}
