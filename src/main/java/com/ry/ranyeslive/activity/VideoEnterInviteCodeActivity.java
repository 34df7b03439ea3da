/*
 * Lets the user type an invite code and returns it to the calling screen. The return icon only
 * finishes the screen. The confirm text trims the input and shows a prompt toast if nothing is
 * left; otherwise it puts the code under the inviteName extra and finishes with RESULT_OK.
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

/**
 * Description: 邀请码
 */

public class VideoEnterInviteCodeActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.iv_invite_code_return)
    ImageView ivInviteCodeReturn;
    @InjectView(R.id.tv_invite_code_confirm)
    TextView tvInviteCodeConfirm;
    @InjectView(R.id.et_invite_name)
    EditText etInviteName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme provides no action bar, so the check
        // keeps hide from being called on null.
        if (getSupportActionBar()!=null)
            getSupportActionBar().hide();
        setContentView(R.layout.activity_invite_code);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        ivInviteCodeReturn.setOnClickListener(this);
        tvInviteCodeConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_invite_code_return:
                finish();
                break;
            case R.id.tv_invite_code_confirm:
                // Trimming makes input of only spaces count as empty. For example, "  ab " is
                // returned as "ab".
                String inviteName = etInviteName.getText().toString().trim();
                if (TextUtils.isEmpty(inviteName)||inviteName.equals("")) {
                    ToastUtil.showToast(this, R.string.please_invite_code);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("inviteName", inviteName);
                    // The caller reads the code from the inviteName extra. Leaving through the
                    // return icon sets no result, so the caller gets RESULT_CANCELED.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
