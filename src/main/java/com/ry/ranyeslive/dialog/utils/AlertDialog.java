/*
 * Two-button prompt built in steps: builder() inflates dialog_alert and wraps it in a titleless
 * Dialog, the setters configure the title and buttons and return this for chaining, and show()
 * displays it. builder() must be called before any setter or show(), since they use the views and
 * mDialog assigned there. Every configured button runs the caller's listener and then dismisses
 * the dialog.
 */
package com.ry.ranyeslive.dialog.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ry.ranyeslive.R;

/**
 * 提示框：new AlertDialog(context).builder()后链式设置标题和按钮，点按钮后关闭
 */
public class AlertDialog {

    private Context mContext;
    private Dialog mDialog;
    private TextView tvTitle;
    private Button btnNegative, btnPositive;

    public AlertDialog(Context context) {
        mContext = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_alert, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_alert_title);
        btnNegative = (Button) view.findViewById(R.id.btn_alert_negative);
        btnPositive = (Button) view.findViewById(R.id.btn_alert_positive);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        return this;
    }

    public AlertDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        setButton(btnPositive, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(btnNegative, text, listener);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Shared by both button setters: a button becomes visible only when configured, and the
     * caller's listener runs before dismiss(), so it still sees the dialog open. Setting a button
     * again replaces its listener.
     */
    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                mDialog.dismiss();
            }
        });
    }
}
