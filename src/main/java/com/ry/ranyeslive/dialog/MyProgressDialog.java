/*
 * Titleless loading dialog whose message text is set once in the constructor; it does not show
 * itself, so callers must call show().
 */
package com.ry.ranyeslive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.TextView;

import com.ry.ranyeslive.R;

/**
 * 加载中提示框：转圈加提示文字
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(@NonNull Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my_progress);
        ((TextView) findViewById(R.id.tv_progress_message)).setText(message);
        // Only outside touches are blocked; cancelable keeps its default, so the back key can
        // still close the dialog.
        setCanceledOnTouchOutside(false);
    }
}
