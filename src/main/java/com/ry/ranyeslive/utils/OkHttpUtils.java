/*
 * Sends form-encoded POST requests on one shared OkHttpClient and delivers the outcome on the main
 * thread through a Handler. post builds the body, enqueues the call and returns at once. OkHttp's
 * callback runs on a background thread, reads the body there and posts onSuccess with the text.
 * Transport errors, non-2xx statuses and body read failures all go to onFailure.
 */
package com.ry.ranyeslive.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求：表单 POST，结果在主线程回调
 */
public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    //表单提交，值为 null 的参数不提交
    public static void post(String url, Map<String, String> params, final ResultCallback<String> callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with null values are left out, and a null params map sends an empty
                // form.
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException whose message carries the code,
                        // e.g. HTTP 404, so callers see it as a failure rather than as a body.
                        sendFailure(callback, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // The body is read here, off the main thread, because string() blocks and the
                    // response is closed in finally before the posted runnable runs.
                    final String body = response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body);
                        }
                    });
                } catch (IOException e) {
                    sendFailure(callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendFailure(final ResultCallback<String> callback, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }

    /**
     * 请求结果回调
     */
    public static abstract class ResultCallback<T> {

        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);
    }
}
