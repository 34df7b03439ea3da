/*
 * Collects how many rooms to open: the user types a count, and the confirm button checks it lies
 * between 1 and 15 before handing it back to the calling activity through setResult, while the
 * back icon just finishes. The caller must start this screen for a result to read the "number"
 * extra.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.utils.ToastUtil;

public class OpenRoomActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.iv_return) ImageView ivReturn;
    @InjectView(R.id.tv_open_room_confirm) TextView tvOpenRoomConfirm;
    @InjectView(R.id.et_open_room_number) EditText etSelectRoomNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default action bar is hidden; iv_return in the layout takes over the back action.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_open_room);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        ivReturn.setOnClickListener(this);
        tvOpenRoomConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_open_room_confirm:
                // Trimmed, so input of only spaces counts as empty and shows the prompt instead of
                // being parsed.
                String number = etSelectRoomNumber.getText().toString().trim();
                if (TextUtils.isEmpty(number) || number.equals("")){
                    ToastUtil.showToast(OpenRoomActivity.this,"请输入开通房间数");
                }else {
                    int num;
                    try {
                        num = Integer.parseInt(number);
                    } catch (NumberFormatException e) {
                        // Too large for an int, or not a whole number: out of the range below.
                        num = 0;
                    }
                    // Bounds are inclusive: 1 and 15 pass, while 0 and 16 get the range toast and
                    // the screen stays open.
                    if (num <=15 && num >= 1){
                        // 发送Intent
                        Intent intnet = new Intent();
                        // Sent as a String of the parsed value, so input "07" comes back as "7".
                        intnet.putExtra("number",String.valueOf(num));
                        setResult(RESULT_OK,intnet);
                        finish();
                    }else {
                        ToastUtil.showToast(OpenRoomActivity.this,"请输入1-15区间的房间数");
                    }
                }
                break;
        }
    }
}
