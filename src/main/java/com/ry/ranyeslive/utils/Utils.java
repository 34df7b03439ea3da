/*
 * Offers a connectivity check and one shared cached thread pool for background work.
 */
package com.ry.ranyeslive.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络状态、后台线程
 */
public class Utils {

    /**
     * A cached pool reuses idle threads and adds new ones on demand, so tasks submitted close
     * together can run at the same time.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    //是否有网络
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, which counts as not connected.
        return info != null && info.isConnected();
    }

    //在后台线程执行
    public static void executeThread(Runnable runnable) {
        executor.execute(runnable);
    }
}
