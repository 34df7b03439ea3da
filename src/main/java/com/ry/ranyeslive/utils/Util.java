/*
 * Encodes a Bitmap as PNG bytes and can recycle the Bitmap afterwards.
 */
package com.ry.ranyeslive.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用的图片转换
 */
public class Util {

    //Bitmap 转 byte[]
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress has already written the bytes. When needRecycle is true,
        // bmp cannot be used again.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
