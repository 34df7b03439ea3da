/*
 * Titleless dialog built entirely in its constructor from dialog_login_prompting. The cancel
 * button only dismisses, while the login button opens LoginActivity through the given context and
 * then dismisses.
 */
package com.ry.ranyeslive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.LoginActivity;

/**
 * 未登录时弹出的登录提示框：去登录跳到登录界面，取消关闭
 */
public class LoginPromptingDialog extends Dialog {

    public LoginPromptingDialog(@NonNull final Context context) {
        super(context);
        // requestWindowFeature must run before setContentView, because a Dialog rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_login_prompting);
        findViewById(R.id.btn_login_prompting_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_login_prompting_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去登录
                context.startActivity(new Intent(context, LoginActivity.class));
                dismiss();
            }
        });
    }
}
