/*
 * Swings ViewPager pages around a vertical axis. Within one page of the centre, rotationY equals
 * mMaxRotate times position; beyond that it is held at minus or plus mMaxRotate, with the pivot on
 * the page edge nearest the centre.
 */
package com.ry.ranyeslive.bannerlibrary;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class RotateYTransformer extends BasePageTransformer {

    private static final float DEFAULT_MAX_ROTATE = 35.0f;

    private float mMaxRotate = DEFAULT_MAX_ROTATE;

    public RotateYTransformer() {
    }

    public RotateYTransformer(float maxRotate, ViewPager.PageTransformer pageTransformer) {
        mMaxRotate = maxRotate;
        mPageTransformer = pageTransformer;
    }

    public RotateYTransformer(float maxRotate) {
        this(maxRotate, NonPageTransformer.INSTANCE);
    }

    public RotateYTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MAX_ROTATE, pageTransformer);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void pageTransform(View view, float position) {
        // This is integer division, so an odd height of 201 puts the pivot at 100, half a pixel
        // above the true centre.
        view.setPivotY(view.getHeight() / 2);
        if (position < -1f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setRotationY(mMaxRotate * -1f);
            view.setPivotX(view.getWidth());
        } else if (position <= 1f) { // [-1,1]
            // With the default 35 degrees, position -0.5 gives -17.5 and position 1 gives 35, the
            // same as the off-screen right value.
            view.setRotationY(mMaxRotate * position);
            if (position < 0) //[-1,0)
            {
                view.setPivotX(view.getWidth() * (0.5f + 0.5f * (-position)));
                // This second call sets the pivot that holds, so a page left of centre turns about
                // its right edge, as it does when fully off-screen. The branch below likewise ends
                // on the left edge.
                view.setPivotX(view.getWidth());
            } else {//[0,1]
                view.setPivotX(view.getWidth() * (0.5f * (1 - position)));
                view.setPivotX(0);
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setRotationY(mMaxRotate * 1f);
            view.setPivotX(0);
        }
    }
}
