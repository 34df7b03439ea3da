/*
 * Runs the settings screen. The personal data, password and phone-binding rows each open their own
 * screen, and the logout button first asks for confirmation in a dialog. Confirming writes a
 * logged-out state and empty values for several cached user entries. After half a second it starts
 * LoginActivity in a fresh task and finishes this screen. The cancel button's listener does
 * nothing.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.dialog.utils.AlertDialog;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;

/**
 * 设置
 */
public class SettingsActivity extends BaseActionBarActivity implements View.OnClickListener{
    @InjectView(R.id.rl_individual_data)
    RelativeLayout rlIndividualData;
    @InjectView(R.id.rl_edit_password)
    RelativeLayout rlEditPassWord;
    @InjectView(R.id.rl_bind_phone)
    RelativeLayout rlBindPhone;
    @InjectView(R.id.rl_about_we)
    RelativeLayout rlAboutWe;
    @InjectView(R.id.btn_exit_login)
    Button btnExitLogin;
    private String url = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1502949121216&di=ab4016c51ee8ab20ab92cd869e2b2686&imgtype=0&src=http%3A%2F%2Fimg.taopic.com%2Fuploads%2Fallimg%2F130612%2F235064-13061211261399.jpg";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getResources().getString(R.string.settings), true, null, R.drawable.icon_return, false, null, R.drawable.icon_query);
        setContentView(R.layout.activity_settings);
        // inject must come after setContentView and before initView, which makes this activity the
        // click listener on five views.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        rlEditPassWord.setOnClickListener(this);
        rlBindPhone.setOnClickListener(this);
        btnExitLogin.setOnClickListener(this);
        rlIndividualData.setOnClickListener(this);
        rlAboutWe.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_individual_data:
                //个人信息
                Intent individualIntent = new Intent(this, IndividualDataActivity.class);
                startActivity(individualIntent);
                break;
            case R.id.rl_edit_password:
                //修改密码
                Intent intent = new Intent(this, EditPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_bind_phone:
                //绑定手机
                Intent bindIntent = new Intent(this, BindTheContactActivity.class);
                startActivity(bindIntent);
                break;
            case R.id.btn_exit_login:
                //退出登录
                new AlertDialog(this).builder().setTitle(getResources().getString(R.string.yesorno_username) )
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //退出登录成功之后-清除一系列缓存数据
                                LoginSharedPreferencesUtil.saveLoginState(ConstantLoginKey.LOGIN_STATE_KEY, false);
                                LoginSharedPreferencesUtil.saveLoginID(ConstantLoginKey.SAVE_USER_ID, "");
                                LoginSharedPreferencesUtil.saveUserRoleType(ConstantLoginKey.USER_ROLE_TYPE, "");
                                LoginSharedPreferencesUtil.saveHomePageObject(ConstantLoginKey.HOME_PAGE_OBJECT, "");
                                LoginSharedPreferencesUtil.saveLiveRoomInfoBean(ConstantLoginKey.LIVEROOM_INFOBEAN, "");
                                LoginSharedPreferencesUtil.saveUserHeadIcon(ConstantLoginKey.USER_HEAD_ICON, "");
                                LoginSharedPreferencesUtil.saveNewUserHeadIcon(ConstantLoginKey.EDIT_HEAD_ICON, "");
                                // The Handler is created on the thread running this click, and the
                                // delayed navigation runs after all the writes above have been
                                // issued.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                                        // NEW_TASK together with CLEAR_TASK clears the existing
                                        // task, so back from LoginActivity cannot return to
                                        // screens of the logged-in session. finish then ends this
                                        // activity as well.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        SettingsActivity.this.startActivity(intent);
                                        finish();
                                    }
                                },500);
                            }
                        }).setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            default:
                break;
        }
    }

}
