/*
 * Lets the user type a new nickname and submit it. The confirm button trims the input and rejects
 * empty text with a toast. Otherwise it starts an asynchronous update POST carrying the stored
 * user id and the nickname. When a response arrives with an empty errCode, the callback shows a
 * success toast, saves the nickname into the login preferences, returns the nickname to the caller
 * through setResult and finishes; any other answer or a failed request shows a failure toast and the
 * screen stays.
 */
package com.ry.ranyeslive.adapter;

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

import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.BaseActivity;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditNickActivity extends BaseActivity implements View.OnClickListener{

    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    @InjectView(R.id.tv_nick_confirm)
    TextView tvNickConfirm;
    @InjectView(R.id.et_nick)
    EditText etNick;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_edit_nick);
        // Must follow setContentView so the injected views exist; initView dereferences them
        // immediately after.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        ivReturn.setOnClickListener(this);
        tvNickConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_nick_confirm:
                String nick = etNick.getText().toString().trim();
                // Because of the trim, whitespace-only input such as "   " becomes empty and lands
                // in this branch.
                if (TextUtils.isEmpty(nick)||nick.equals("")){
                    ToastUtil.showToast(this,R.string.please_input_new_nick);
                } else {
                    // The result is set and the activity finished only once the server has taken
                    // the nick (editNickRequest).
                    editNickRequest(nick);
                }
                break;
        }
    }

    private void editNickRequest(final String nick) {
        // The id read from login preferences is sent as the id parameter alongside the new
        // nickname.
        String userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
        Map<String ,String> params = new HashMap<String ,String >();
        params.put("id",userId);
        params.put("nickname",nick);
        OkHttpUtils.post(Constant.EDIT_USER_INFO_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when the key is absent; that is only logged,
                    // so neither the toast nor the save happens.
                    String errCode = jsonObject.getString("errCode");
                    if (errCode.equals("")){
                        ToastUtil.showToast(EditNickActivity.this,"修改成功");
                        // The stored login name changes only on this path; network failures and
                        // unparsable responses leave it as it was.
                        LoginSharedPreferencesUtil.saveUserLoginName(ConstantLoginKey.USER_LOGIN_NAME,nick);
                        // 跳回上一个界面,并存储修改后的昵称值
                        Intent intent = new Intent();
                        intent.putExtra("nick",nick);
                        setResult(RESULT_OK,intent);
                        finish();
                    } else {
                        ToastUtil.showToast(EditNickActivity.this,"修改失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(EditNickActivity.this,"修改失败");
            }
        });
    }


}
