/*
 * Lets the user publish a topic. Tapping the picture area opens the gallery; the picked image is
 * uploaded at once, and its returned url is kept in imageUrl and previewed. Submit validates the
 * title and content, then posts them with the user id and, if an upload succeeded, imageUrl.
 * Success closes the screen.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.utils.UploadUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布话题
 */
public class CreateTopicActivity extends BaseActionBarActivity implements View.OnClickListener {

    @InjectView(R.id.et_topic_title)
    EditText etTopicTitle;
    @InjectView(R.id.et_topic_content)
    EditText etTopicContent;
    @InjectView(R.id.rl_topic_picture)
    RelativeLayout rlTopicPicture;
    @InjectView(R.id.iv_topic_picture)
    ImageView ivTopicPicture;
    @InjectView(R.id.btn_create_topic_submit)
    Button btnCreateTopicSubmit;

    /**
     * onActivityResult matches this request code to tell a gallery result from any other result.
     */
    public static final int PHOTO_REQUEST_GALLERY = 33;
    //上传成功后图片的url
    private String imageUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView. The null left listener makes the return icon finish, and
        // the right icon is hidden.
        setupActionBar(getString(R.string.create_topic), true, null, R.drawable.icon_return, false, null, R.drawable.icon_query);
        setContentView(R.layout.activity_create_topic);
        ButterKnife.inject(this);
        initView();
    }

    /**
     * Only the picture area and the submit button take clicks, and both go through onClick.
     */
    private void initView() {
        rlTopicPicture.setOnClickListener(this);
        btnCreateTopicSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_topic_picture:
                //打开相册
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
                break;
            case R.id.btn_create_topic_submit:
                createTopic();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a returned Uri, for example after a cancelled pick, nothing is uploaded.
        if (requestCode == PHOTO_REQUEST_GALLERY && data != null && data.getData() != null) {
            uploadPhoto(data.getData());
        }
    }

    /**
     * 上传选择的图片，成功后保存url并显示图片
     */
    private void uploadPhoto(final Uri uri) {
        UploadUtils.uploadPhoto(this, uri, "topic.jpg", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String url) {
                // The url is stored as returned and only prefixed with IMAGE_URL_HEADER for
                // display, so the server receives the unprefixed value as imgUrl.
                imageUrl = url;
                Glide.with(CreateTopicActivity.this).load(Constant.IMAGE_URL_HEADER + url).into(ivTopicPicture);
            }

            @Override
            public void onFailure(Exception e) {
                // A failed upload is only logged, and imageUrl keeps any earlier value.
                Log.e("=====e", e.toString());
            }
        });
    }

    /**
     * 发布话题
     */
    private void createTopic() {
        String title = etTopicTitle.getText().toString().trim();
        String content = etTopicContent.getText().toString().trim();
        // The title is checked before the content, so when both are blank only the title message
        // is shown.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(this, R.string.please_input_topic_title);
        } else if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this, R.string.please_input_topic_content);
        } else {
            Map<String, String> params = new HashMap<>();
            // uid comes from the saved login data under SAVE_USER_ID.
            params.put("uid", LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID));
            params.put("title", title);
            params.put("content", content);
            //图片可选
            if (!TextUtils.isEmpty(imageUrl)) {
                params.put("imgUrl", imageUrl);
            }
            // An empty errCode shows the success toast and finishes; any other value shows the
            // failure toast. A body without errCode is only logged by the catch.
            OkHttpUtils.post(Constant.CREATE_TOPIC_URL, params, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    try {
                        String errCode = new JSONObject(response).getString("errCode");
                        if (errCode.equals("")) {
                            ToastUtil.showToast(CreateTopicActivity.this, R.string.create_topic_success);
                            finish();
                        } else {
                            ToastUtil.showToast(CreateTopicActivity.this, R.string.create_topic_failed);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtil.showToast(CreateTopicActivity.this, R.string.net_exception);
                }
            });
        }
    }
}
