/*
 * Uploads an image picked by content Uri and reports the server's url through a ResultCallback.
 * The work is handed to Utils.executeThread, which reads the whole stream into memory in 8 KB
 * chunks. It then posts a multipart form with one imgFile part to UPLOAD_FILE_URL through a fresh
 * OkHttp client with a 10 s connect and 15 s write timeout. Every callback is posted to a
 * main-looper Handler, so onSuccess and onFailure run on the main thread even though OkHttp
 * answers on its own threads.
 */
package com.ry.ranyeslive.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ry.ranyeslive.constants.Constant;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadUtils {
    public static void uploadPhoto(File file, String type) {
    }

    /**
     * 上传选择的图片（imgFile），在主线程回调服务器返回的 url
     */
    public static void uploadPhoto(final Context context, final Uri uri, final String fileName,
                                   final OkHttpUtils.ResultCallback<String> callback) {
        // Bound to the main looper explicitly, so this works no matter which thread calls
        // uploadPhoto.
        final Handler handler = new Handler(Looper.getMainLooper());
        Utils.executeThread(new Runnable() {
            @Override
            public void run() {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try {
                    InputStream in = context.getContentResolver().openInputStream(uri);
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        bos.write(buffer, 0, len);
                    }
                    // The stream is closed only after it has been fully read.
                    in.close();
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                    // A read failure is reported and the method returns, so no request is sent.
                    return;
                }
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), bos.toByteArray());
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("imgFile", fileName, fileBody)
                        .build();
                Request request = new Request.Builder().url(Constant.UPLOAD_FILE_URL).post(requestBody).build();
                //设置连接超时、写入超时时间
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .build();
                // enqueue runs the call asynchronously, which is why both outcomes go through the
                // main-looper handler.
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(e);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The whole response body is read into one string before parsing.
                        String result = response.body().string();
                        try {
                            JSONObject jObj = new JSONObject(result);
                            // Only a JSON reply with a url key reaches onSuccess; other replies
                            // post nothing to the callback.
                            if (jObj.has("url")) {
                                final String url = jObj.getString("url");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess(url);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only printed, and neither callback
                            // fires.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
