/*
 * Builds Snackbars with caller-chosen text and background colours. Both public methods differ only
 * in display length and pass the new Snackbar through colorSnackbar, which returns it unshown, so
 * the caller must still call show().
 */
package com.ry.ranyeslive.utils;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

/**
 * 自定义颜色的 Snackbar
 */
public class SnackbarUtil {

    //短时间显示
    public static Snackbar shortSnackbar(View view, String message, int messageColor, int backgroundColor) {
        return colorSnackbar(Snackbar.make(view, message, Snackbar.LENGTH_SHORT), messageColor, backgroundColor);
    }

    //长时间显示
    public static Snackbar longSnackbar(View view, String message, int messageColor, int backgroundColor) {
        return colorSnackbar(Snackbar.make(view, message, Snackbar.LENGTH_LONG), messageColor, backgroundColor);
    }

    private static Snackbar colorSnackbar(Snackbar snackbar, int messageColor, int backgroundColor) {
        View view = snackbar.getView();
        view.setBackgroundColor(backgroundColor);
        ((TextView) view.findViewById(android.support.design.R.id.snackbar_text)).setTextColor(messageColor);
        return snackbar;
    }
}
