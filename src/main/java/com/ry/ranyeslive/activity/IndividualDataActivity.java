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
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.utils.Utils;
import com.ry.ranyeslive.view.weight.RoundImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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

    private static final int NICK_CODE = 1;
    public static final int PHOTO_REQUEST_GALLERY = 33;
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

        userId = LoginSharedPreferencesUtil.getLoginID("save_user_id");
        //有修改过的头像显示新头像，否则显示原头像
        String newUserHeadIcon = LoginSharedPreferencesUtil.getNewUserHeadIcon("edit_head_icon");
        if (!newUserHeadIcon.equals("")) {
            Glide.with(this).load(Constant.IMAGE_URL_HEADER + newUserHeadIcon).into(ivHeadIcon);
        } else {
            Glide.with(this).load(Constant.IMAGE_URL_HEADER + LoginSharedPreferencesUtil.getUserHeadIcon("user_head_icon")).into(ivHeadIcon);
        }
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
        Utils.executeThread(new Runnable() {
            @Override
            public void run() {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try {
                    InputStream in = getContentResolver().openInputStream(uri);
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        bos.write(buffer, 0, len);
                    }
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), bos.toByteArray());
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("imgFile", "head.jpg", fileBody)
                        .build();
                Request request = new Request.Builder().url(Constant.UPLOAD_FILE_URL).post(requestBody).build();
                //设置连接超时、写入超时时间
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .build();
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("=====e", e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result = response.body().string();
                        try {
                            JSONObject jObj = new JSONObject(result);
                            if (jObj.has("url")) {
                                final String url = jObj.getString("url");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        editHeadIcon(url);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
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
                    if (errCode.equals("")) {
                        ToastUtil.showToast(IndividualDataActivity.this, R.string.individual_edit_success);
                        LoginSharedPreferencesUtil.saveNewUserHeadIcon("edit_head_icon", url);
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
