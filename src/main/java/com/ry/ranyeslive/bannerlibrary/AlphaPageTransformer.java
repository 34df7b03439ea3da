/*
 * Fades ViewPager pages by position: a page is fully opaque at the centre, fades linearly to
 * mMinAlpha one page away, and stays at mMinAlpha further out. The constructors that take a
 * PageTransformer store it in the inherited mPageTransformer field.
 */
package com.ry.ranyeslive.bannerlibrary;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class AlphaPageTransformer extends BasePageTransformer {

    private static final float DEFAULT_MIN_ALPHA = 0.5f;

    private float mMinAlpha = DEFAULT_MIN_ALPHA;

    public AlphaPageTransformer() {
    }

    public AlphaPageTransformer(float minAlpha, ViewPager.PageTransformer pageTransformer) {
        mMinAlpha = minAlpha;
        mPageTransformer = pageTransformer;
    }

    public AlphaPageTransformer(float minAlpha) {
        this(minAlpha, NonPageTransformer.INSTANCE);
    }

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MIN_ALPHA, pageTransformer);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void pageTransform(View view, float position) {
        // use for render
        view.setScaleX(0.999f);
        if (position < -1f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(mMinAlpha);
        } else if (position <= 1f) { // [-1,1]
            if (position < 0) { //[-1,0)
                // Rises from mMinAlpha at -1 to 1 at 0. With the default 0.5, position -0.5 gives
                // 0.5 + 0.5 * 0.5 = 0.75.
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 + position);
                view.setAlpha(factor);
            } else { //[0,1]
                // Mirrors the branch above and falls from 1 at 0 to mMinAlpha at 1, so the two
                // branches meet at full opacity and at the off-screen value.
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 - position);
                view.setAlpha(factor);
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(mMinAlpha);
        }
    }
}
