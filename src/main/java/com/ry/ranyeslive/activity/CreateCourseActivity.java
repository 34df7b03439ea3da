/*
 * Collects the fields of a new course from a series of picker screens, optionally uploads a square
 * cover image, and posts everything to the server to create the course. Each row click starts a
 * child activity with its own request code, and onActivityResult stores the returned value in a
 * field and shows it in that row's text. The cover path runs camera or gallery, then the system
 * crop screen writing to one fixed icon.png file, then editUserIcon uploading that file and
 * keeping the returned URL in imageUrl. createCourse checks the collected fields in order and only
 * then sends them, together with the roomId that queryUserInfo fetched at start-up.
 */
package com.ry.ranyeslive.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.bean.UserInfoBean;
import com.ry.ranyeslive.dialog.utils.ActionSheetDialog;
import com.ry.ranyeslive.utils.DateUtil;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.utils.Utils;

import java.io.File;
import java.io.IOException;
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
 * 创建课程
 */
public class CreateCourseActivity extends BaseActionBarActivity implements View.OnClickListener {

    /**
     * Bound by ButterKnife.inject in onCreate; each rl_ row opens a picker screen and the matching
     * tv_ view shows the value chosen there.
     */
    @InjectView(R.id.rl_course_theme)
    RelativeLayout rlCourseTheme;
    @InjectView(R.id.tv_course_theme_text)
    TextView tvCourseThemeText;
    @InjectView(R.id.rl_course_introduce)
    RelativeLayout rlCourseIntroduce;
    @InjectView(R.id.tv_course_introduce_text)
    TextView tvCourseIntroduceText;
    @InjectView(R.id.rl_create_course_time)
    RelativeLayout rlCreateCourseTime;
    @InjectView(R.id.tv_course_start_time)
    TextView tvCourseStartTime;
    @InjectView(R.id.rl_create_course_end_time)
    RelativeLayout rlCreateCourseEndTime;
    @InjectView(R.id.tv_course_end_time)
    TextView tvCourseEndTime;
    @InjectView(R.id.rl_create_course_live_type)
    RelativeLayout rlCreateCourseLiveType;
    @InjectView(R.id.tv_create_course_live_type)
    TextView tvCreateCourseLiveType;
    @InjectView(R.id.rl_live_the_form)
    RelativeLayout rlLiveTheForm;
    @InjectView(R.id.tv_live_the_form)
    TextView tvLiveTheForm;
    @InjectView(R.id.rl_course_varieties)
    RelativeLayout rlCourseVarieties;
    @InjectView(R.id.tv_create_course_varieties)
    TextView tvCreateCourseVarieties;
    @InjectView(R.id.rl_upload_front_cover)
    RelativeLayout rlUploadFrontCover;
    @InjectView(R.id.btn_create_course_submit)
    Button btnCreateCourseSubmit;

    /**
     * Request codes for the picker screens; onActivityResult tells results apart by these, so they
     * must stay distinct from each other and from the photo codes 11, 22 and 33 below.
     */
    private static final int THEME_CODE = 1;

    private static final int COURSE_INTRODUCE_CODE = 2;

    private static final int COURSE_START_TIME_CODE = 3;

    private static final int COURSE_END_TIME_CODE = 4;

    private static final int COURSE_LIVE_TYPE_CODE = 5;

    private static final int COURSE_LIVE_THE_FORM_CODE = 6;

    private static final int COURSE_VARIETIES_CODE = 7;

    /**
     * Course values gathered from the pickers; all start null and createCourse refuses to submit
     * while any of title through varietiesId is empty.
     */
    private String title;
    private String introduce;
    /**
     * Holds the DateUtil conversion of the chosen date, not the text shown in tvCourseStartTime;
     * endTime works the same way.
     */
    private String startTime;
    private String endTime;
    private String form;
    /**
     * "1" or "2" as returned by the live-type screen; money is read from the result only when this
     * is "2".
     */
    private String isfree;
    private String varietiesId;
    private String money;
    private String userId;
    /**
     * Filled asynchronously by queryUserInfo; stays null if that request fails, returns no user
     * info, or has not answered yet.
     */
    private String roomId;
    /**
     * Set on the OkHttp callback thread once a cover upload returns a url; submission does not
     * require it.
     */
    private String imageUrl;

    private static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Output location handed to the camera, so the TAKE_PHOTO result can be cropped from it.
     */
    private Uri imageUri;
    private File file;

    /**
     * Photo request codes; PHOTO_REQUEST_CUT ends the chain by starting the upload.
     */
    public static final int PHOTO_REQUEST_CUT = 22;
    public static final int PHOTO_REQUEST_GALLERY = 33;
    public static final int TAKE_PHOTO_REQUEST_CODE = 11;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.create_course), true, null, R.drawable.icon_return, false, null, R.drawable.icon_query);
        // The layout must be set before ButterKnife.inject, which looks the views up in it, and
        // initView must follow inject because it sets listeners on the injected fields.
        setContentView(R.layout.activity_create_course);
        ButterKnife.inject(this);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        rlCourseTheme.setOnClickListener(this);
        rlCourseIntroduce.setOnClickListener(this);
        rlCreateCourseTime.setOnClickListener(this);
        rlCreateCourseEndTime.setOnClickListener(this);
        rlCreateCourseLiveType.setOnClickListener(this);
        rlLiveTheForm.setOnClickListener(this);
        rlCourseVarieties.setOnClickListener(this);
        btnCreateCourseSubmit.setOnClickListener(this);
        rlUploadFrontCover.setOnClickListener(this);

        // The stored login id is read before queryUserInfo, which sends it as the id parameter,
        // and it is sent again as uid on submit.
        userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
        queryUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are applied only when data is present; resultCode is not checked in this
        // chain, so any returned data updates the field and its row.
        if (requestCode == THEME_CODE && data != null) {
            title = data.getStringExtra("theme");
            tvCourseThemeText.setText(title);
        } else if (requestCode == COURSE_INTRODUCE_CODE && data != null) {
            introduce = data.getStringExtra("introduce");
            tvCourseIntroduceText.setText(introduce);
        } else if (requestCode == COURSE_START_TIME_CODE && data != null) {
            String startDate = data.getStringExtra("start_date");
            tvCourseStartTime.setText(startDate);
            startTime = "" + DateUtil.getDateAndTimeString(startDate);
        } else if (requestCode == COURSE_END_TIME_CODE && data != null) {
            String endDate = data.getStringExtra("end_date");
            tvCourseEndTime.setText(endDate);
            endTime = "" + DateUtil.getDateAndTimeString(endDate);
        } else if (requestCode == COURSE_LIVE_TYPE_CODE && data != null) {
            // For "2" the price also comes back and is kept in money; a value other than "1" or
            // "2" leaves the row text unchanged.
            isfree = data.getStringExtra("isfree");
            if (isfree.equals("2")) {
                money = data.getStringExtra("money");
                tvCreateCourseLiveType.setText(R.string.charge_live);
            } else if (isfree.equals("1")) {
                tvCreateCourseLiveType.setText(R.string.free_live);
            }
        } else if (requestCode == COURSE_LIVE_THE_FORM_CODE && data != null) {
            form = data.getStringExtra("form");
            if (form.equals("1")) {
                tvLiveTheForm.setText(R.string.spinner_voice_live);
            } else if (form.equals("2")) {
                tvLiveTheForm.setText(R.string.spinner_video_live);
            }

        } else if (requestCode == COURSE_VARIETIES_CODE && data != null) {
            // Only the id is kept for submission; the name is just displayed.
            varietiesId = data.getStringExtra("varietiesId");
            String varietiesName = data.getStringExtra("varietiesName");
            tvCreateCourseVarieties.setText(varietiesName);
        }

        // Photo results are handled only when the user did not cancel; these codes are tested with
        // separate ifs, after the picker chain above.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == TAKE_PHOTO_REQUEST_CODE) {
                // The camera wrote to imageUri, which is the same icon.png path the crop screen
                // writes to, so the crop replaces the photo in place.
                if (imageUri != null) {
                    //拍照
                    startPhotoZoom(imageUri);
                    file = getImageStoragePath(this);
                }
            }
            // Crop finished: the cropped image now sits in icon.png, which editUserIcon reads and
            // uploads.
            if (requestCode == PHOTO_REQUEST_CUT) {
                //裁剪返回
                getImageStoragePath(getApplicationContext());
                editUserIcon();
            }
            // Starts the crop on the picked URI, then resolves that content URI to a file path by
            // reading the MediaStore DATA column of the first row.
            if (data != null && requestCode == PHOTO_REQUEST_GALLERY) {
                if (data != null) {
                    startPhotoZoom(data.getData());
                    Uri uri = data.getData();
                    Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    String imgPath = cursor.getString(column_index);
                    cursor.close();
                    file = new File(imgPath);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Each row opens its own picker with its request code; the cover row instead shows a
        // two-item sheet for camera or gallery, and the submit button runs createCourse.
        switch (v.getId()) {
            case R.id.rl_course_theme:
                Intent themeIntent = new Intent(this, CreateCourseThemeActivity.class);
                startActivityForResult(themeIntent, THEME_CODE);
                break;
            case R.id.rl_upload_front_cover:
                new ActionSheetDialog(this).builder().setCancelable(false)
                        .addSheetItem("开启相机", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        openCamera();
                                    }
                                })
                        .addSheetItem("打开相册", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        openPhotoAlbum();
                                    }
                                })
                        .show();

                break;
            case R.id.rl_course_introduce:
                Intent introduceIntent = new Intent(this, CreateCourseIntroductionActivity.class);
                startActivityForResult(introduceIntent, COURSE_INTRODUCE_CODE);
                break;
            case R.id.rl_create_course_time:
                Intent startTimeIntent = new Intent(this, CreateCourseTimeActivity.class);
                startActivityForResult(startTimeIntent, COURSE_START_TIME_CODE);
                break;
            case R.id.rl_create_course_end_time:
                Intent endTimeIntent = new Intent(this, CreateCourseEndTimeActivity.class);
                startActivityForResult(endTimeIntent, COURSE_END_TIME_CODE);
                break;
            case R.id.rl_live_the_form:
                Intent liveformIntent = new Intent(this, CreateCourseLiveTheFormActivity.class);
                startActivityForResult(liveformIntent, COURSE_LIVE_THE_FORM_CODE);
                break;
            case R.id.rl_create_course_live_type:
                Intent liveTypeIntent = new Intent(this, CreateCourseLiveTypeActivity.class);
                startActivityForResult(liveTypeIntent, COURSE_LIVE_TYPE_CODE);
                break;
            case R.id.rl_course_varieties:
                Intent varietiesIntent = new Intent(this, CreateCourseVarietiesActivity.class);
                startActivityForResult(varietiesIntent, COURSE_VARIETIES_CODE);
                break;
            case R.id.btn_create_course_submit:
                createCourse();
                break;

        }
    }

    //开启相机
    private void openCamera() {
        // The camera is told to write straight into the icon.png file, so onActivityResult can
        // crop the photo from that path.
        imageUri = Uri.fromFile(getImageStoragePath(this));
        // 指定调用相机拍照后照片的储存路径
        Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent2.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent2, TAKE_PHOTO_REQUEST_CODE);
    }

    //打开相册
    public void openPhotoAlbum() {
        // ACTION_PICK on the external image store, wrapped in a chooser; the result arrives as
        // PHOTO_REQUEST_GALLERY with the picked URI in data.
        Intent intent1 = new Intent(Intent.ACTION_PICK, null);
        intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
        startActivityForResult(Intent.createChooser(intent1, "选择图片"), PHOTO_REQUEST_GALLERY);
    }

    /**
     * 创建课程
     */
    private void createCourse() {
        // Checks run in field order and stop at the first empty one with its toast; for example,
        // with title and introduce set but no start time, only the start-time toast appears and
        // nothing is sent.
        if (TextUtils.isEmpty(title) || title.equals("")) {
            ToastUtil.showToast(this, "请输入课程主题");
        } else if (TextUtils.isEmpty(introduce) || introduce.equals("")) {
            ToastUtil.showToast(this, "请输入课程简介");
        } else if (TextUtils.isEmpty(startTime) || startTime.equals("")) {
            ToastUtil.showToast(this, "请选择课程开始时间");
        } else if (TextUtils.isEmpty(endTime) || endTime.equals("")) {
            ToastUtil.showToast(this, "请选择课程结束时间");
        } else if (TextUtils.isEmpty(form) || form.equals("")) {
            ToastUtil.showToast(this, "请选择直播形式");
        } else if (TextUtils.isEmpty(isfree) || isfree.equals("")) {
            ToastUtil.showToast(this, "请选择直播类型");
        } else if (TextUtils.isEmpty(varietiesId) || varietiesId.equals("")) {
            ToastUtil.showToast(this, "请选择课程品种");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("title", title);
            // The cover is optional: imgUrl is sent only after an upload has set imageUrl.
            if (!TextUtils.isEmpty(imageUrl)) {
                params.put("imgUrl", imageUrl);
            }
            params.put("uid", userId);
            params.put("description", introduce);
            // isFree follows the live type: "1" for a free course, "0" for a charged one.
            params.put("isFree", String.valueOf(isfree.equals("2") ? 0 : 1));
            // Price follows the live type: "2" sends the amount from the picker, anything else
            // sends "0.0".
            if (isfree.equals("2")) {
                params.put("price", money);
            } else {
                params.put("price", "0.0");
            }
            // Form "1" maps to YYZB and "2" to SPZB; any other form leaves liveType out of the
            // request.
            if (form.equals("1")) {
                params.put("liveType", "YYZB");
            } else if (form.equals("2")) {
                params.put("liveType", "SPZB");
            }

            params.put("vid", varietiesId);
            // roomId comes from queryUserInfo and is still null if that request has not returned.
            params.put("rId", roomId);
            params.put("startTimes", startTime);
            params.put("endTimes", endTime);


            OkHttpUtils.post(Constant.CREATE_COURSE_URL, params, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    Log.e("=====create course", response);
                    try {
                        JSONObject object = new JSONObject(response);
                        String errCode = object.getString("errCode");
                        // An empty errCode counts as success: MainActivity is started in a fresh
                        // task, clearing the back stack, and this screen finishes; any other
                        // errCode shows the failure toast and keeps the entered data.
                        if (errCode.equals("")) {
                            ToastUtil.showToast(CreateCourseActivity.this, "创建成功!");
                            Intent intent = new Intent(CreateCourseActivity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showToast(CreateCourseActivity.this, "创建失败!");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtil.showToast(CreateCourseActivity.this, R.string.net_exception);
                }
            });
        }
    }

    /**
     * Uploads the cropped cover file as multipart part imgFile from a worker thread given to
     * Utils.executeThread; enqueue then delivers the reply on OkHttp's callback thread. A reply
     * with a url key stores it in imageUrl for createCourse, while failures are only logged and
     * leave imageUrl as it was.
     */
    public void editUserIcon() {
        Utils.executeThread(new Runnable() {
            @Override
            public void run() {
                File file = getImageStoragePath(getApplicationContext());
                final RequestBody fileBody = RequestBody.create(MediaType.parse(IMAGE_UNSPECIFIED), file);

                final RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("imgFile", file.getPath(), fileBody)
                        .build();

                final Request request = new Request.Builder().url(Constant.UPLOAD_FILE_URL).post(requestBody).build();

                final OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
                // A new client is built for every upload, with a 10 second connect timeout and a
                // 15 second write timeout.
                final OkHttpClient okHttpClient = httpBuilder
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .build();

                Call call = okHttpClient.newCall(request);
                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("=====e", e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // body().string() reads the whole reply into memory and can be called only
                        // once per response.
                        String result = response.body().string();

                        try {
                            JSONObject jObj = new JSONObject(result);
                            if (jObj.has("url")) {
                                imageUrl = jObj.getString("url");

                                if (null != imageUrl) {
                                    Log.e("=====headUrl", imageUrl);
                                }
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
     * 查询用户信息
     */
    private void queryUserInfo() {
        // Sends the stored user id and keeps the room id from the Gson-parsed reply; roomId is
        // left unchanged when getUserInfo() is null.
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        OkHttpUtils.post(Constant.QUERY_USER_INFO_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                if (userInfoBean.getUserInfo() != null) {
                    roomId = userInfoBean.getUserInfo().getRoomId();
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(CreateCourseActivity.this, R.string.net_exception);
            }
        });
    }

    /**
     * Always names the same icon.png under the app's external pictures directory, so camera, crop
     * and upload share one file and each new image replaces the last; returns null when external
     * storage is not mounted.
     */
    private File getImageStoragePath(Context context) {
        File file = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "icon.png");
        }

        return file;
    }

    /**
     * 裁剪图片方法实现
     */
    private void startPhotoZoom(Uri uri) {

        // Opens the system crop action on the given URI with a 1:1 ratio and a 600 by 600 output,
        // written as JPEG to icon.png rather than returned in the intent, since return-data is
        // false; the result comes back as PHOTO_REQUEST_CUT.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Grants read access so the crop app can open the source URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        // 开启裁剪：打开的Intent所显示的View可裁剪
        intent.putExtra("crop", "true");
        // 裁剪宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪输出大小
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getImageStoragePath(getApplicationContext())));
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }
}
