/*
 * Profile screen showing the user's head icon and nickname. The head icon comes from saved
 * preferences, preferring a locally saved new icon, while the nickname is fetched from the server.
 * Picking a gallery image uploads it, then editHeadIcon saves the returned url on the account and,
 * on success, stores it locally and shows it. The nickname row opens EditNickActivity and shows
 * the nick it returns.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.adapter.EditNickActivity;
import com.ry.ranyeslive.bean.UserInfoBean;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.utils.UploadUtils;
import com.ry.ranyeslive.view.weight.RoundImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料
 */
public class IndividualDataActivity extends BaseActionBarActivity implements View.OnClickListener {

    @InjectView(R.id.rl_head_icon)
    RelativeLayout rlHeadIcon;
    @InjectView(R.id.iv_head_icon)
    RoundImageView ivHeadIcon;
    @InjectView(R.id.rl_nick)
    RelativeLayout rlNick;
    @InjectView(R.id.tv_nick)
    TextView tvNick;

    /**
     * The two request codes differ so onActivityResult can tell a nickname result from a gallery
     * pick.
     */
    private static final int NICK_CODE = 1;
    public static final int PHOTO_REQUEST_GALLERY = 33;
    /**
     * Set in initView before queryUserInfo runs; both the info query and the head icon edit send
     * it as id.
     */
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.individual_data), true, null, R.drawable.icon_return, false, null, R.drawable.icon_query);
        setContentView(R.layout.activity_individual_data);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        rlHeadIcon.setOnClickListener(this);
        rlNick.setOnClickListener(this);

        // userId is read from the saved login data under SAVE_USER_ID.
        userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
        //有修改过的头像显示新头像，否则显示原头像
        String newUserHeadIcon = LoginSharedPreferencesUtil.getNewUserHeadIcon(ConstantLoginKey.EDIT_HEAD_ICON);
        // A non-empty value saved by editHeadIcon wins on every later visit, even though the
        // original icon entry is never overwritten. Both branches prepend IMAGE_URL_HEADER before
        // loading.
        if (!newUserHeadIcon.equals("")) {
            Glide.with(this).load(Constant.IMAGE_URL_HEADER + newUserHeadIcon).into(ivHeadIcon);
        } else {
            Glide.with(this).load(Constant.IMAGE_URL_HEADER + LoginSharedPreferencesUtil.getUserHeadIcon(ConstantLoginKey.USER_HEAD_ICON)).into(ivHeadIcon);
        }
        // Runs last, so userId is already set for the request.
        queryUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_head_icon:
                //打开相册
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
                break;
            case R.id.rl_nick:
                //修改昵称
                Intent nickIntent = new Intent(this, EditNickActivity.class);
                startActivityForResult(nickIntent, NICK_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned nick is shown as is; no request is made here.
        if (requestCode == NICK_CODE && data != null) {
            tvNick.setText(data.getStringExtra("nick"));
        } else if (requestCode == PHOTO_REQUEST_GALLERY && data != null && data.getData() != null) {
            uploadPhoto(data.getData());
        }
    }

    /**
     * 查询用户信息，显示昵称
     */
    private void queryUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        OkHttpUtils.post(Constant.QUERY_USER_INFO_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The whole response maps to UserInfoBean. The null check on getUserInfo means a
                // response without user info leaves the nickname unchanged.
                UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                if (userInfoBean.getUserInfo() != null) {
                    tvNick.setText(userInfoBean.getUserInfo().getNickname());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(IndividualDataActivity.this, R.string.net_exception);
            }
        });
    }

    /**
     * 上传选择的头像
     */
    private void uploadPhoto(final Uri uri) {
        // Upload and account update are chained: only a successful upload calls editHeadIcon, with
        // the returned url.
        UploadUtils.uploadPhoto(this, uri, "head.jpg", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String url) {
                editHeadIcon(url);
            }

            @Override
            public void onFailure(Exception e) {
                // A failed upload is only logged, so the displayed icon stays unchanged.
                Log.e("=====e", e.toString());
            }
        });
    }

    /**
     * 保存新头像到账号
     */
    private void editHeadIcon(final String url) {
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("headUrl", url);
        OkHttpUtils.post(Constant.EDIT_USER_INFO_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    String errCode = new JSONObject(response).getString("errCode");
                    // Only an empty errCode updates the local copy and the image. Other codes, and
                    // a missing errCode, leave both as they were and show no toast.
                    if (errCode.equals("")) {
                        ToastUtil.showToast(IndividualDataActivity.this, R.string.individual_edit_success);
                        // Saving under EDIT_HEAD_ICON is what initView checks first the next time
                        // this screen opens.
                        LoginSharedPreferencesUtil.saveNewUserHeadIcon(ConstantLoginKey.EDIT_HEAD_ICON, url);
                        Glide.with(IndividualDataActivity.this).load(Constant.IMAGE_URL_HEADER + url).into(ivHeadIcon);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(IndividualDataActivity.this, R.string.net_exception);
            }
        });
    }
}
