/*
 * Shows short toasts from text or a string resource id and swallows any error, so a failed toast
 * never reaches the caller.
 */
package com.ry.ranyeslive.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String msg) {
        // A null message is skipped silently.
        if (msg != null) {
            try {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * The int is treated as a string resource id, not as text, and any Throwable is swallowed.
     */
    public static void showToast(Context context, int msg) {
        try {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Throwable e) {

        }
    }

}
