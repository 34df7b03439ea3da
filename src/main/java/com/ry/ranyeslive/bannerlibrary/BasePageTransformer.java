/*
 * Lets a subclass run its own page animation after a second transformer held in the protected
 * mPageTransformer field, which starts as the shared no-op instance, so only the subclass effect
 * applies until the field is replaced.
 */
package com.ry.ranyeslive.bannerlibrary;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 切换动画基类：先执行 mPageTransformer，再执行子类的 pageTransform
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    protected ViewPager.PageTransformer mPageTransformer = NonPageTransformer.INSTANCE;

    @Override
    public void transformPage(View view, float position) {
        mPageTransformer.transformPage(view, position);
        pageTransform(view, position);
    }

    protected abstract void pageTransform(View view, float position);
}
