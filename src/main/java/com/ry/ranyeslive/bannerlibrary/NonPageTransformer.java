/*
 * A stateless PageTransformer whose transformPage leaves the page untouched; INSTANCE is one
 * shared object that BasePageTransformer uses as its default.
 */
package com.ry.ranyeslive.bannerlibrary;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 不做任何变换的切换动画
 */
public class NonPageTransformer implements ViewPager.PageTransformer {

    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View page, float position) {
        //无变换
    }
}
