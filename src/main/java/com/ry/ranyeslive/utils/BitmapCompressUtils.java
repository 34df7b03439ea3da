/*
 * Shrinks a bitmap once when its quality-100 JPEG encoding exceeds maxSize kilobytes; otherwise
 * the same bitmap is returned.
 */
package com.ry.ranyeslive.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩
 */
public class BitmapCompressUtils {

    //图片大于 maxSize(KB) 时按比例缩小宽高
    public static Bitmap imageZoom(Bitmap bitmap, double maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        double size = baos.toByteArray().length / 1024.0;
        if (size > maxSize) {
            // Pixel count grows with the square of each side, so each side is divided by the
            // square root of the size ratio. For example, 400 KB against a 100 KB limit gives
            // scale 2, turning 1000x800 into 500x400.
            double scale = Math.sqrt(size / maxSize);
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale),
                    (int) (bitmap.getHeight() / scale), true);
        }
        return bitmap;
    }
}
