/*
 * Tilts ViewPager pages about their top edge as they slide. The centred page stands upright, and a
 * page one width away is turned by mMaxRotate degrees, clockwise on the left and counter-clockwise
 * on the right, while the pivot moves along the top edge so the values join smoothly at -1, 0 and
 * 1.
 */
package com.ry.ranyeslive.bannerlibrary;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class RotateUpPageTransformer extends BasePageTransformer {

    private static final float DEFAULT_MAX_ROTATE = 15.0f;

    private float mMaxRotate = DEFAULT_MAX_ROTATE;

    public RotateUpPageTransformer() {
    }

    public RotateUpPageTransformer(float maxRotate, ViewPager.PageTransformer pageTransformer) {
        mMaxRotate = maxRotate;
        mPageTransformer = pageTransformer;
    }

    public RotateUpPageTransformer(float maxRotate) {
        this(maxRotate, NonPageTransformer.INSTANCE);
    }

    public RotateUpPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MAX_ROTATE, pageTransformer);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void pageTransform(View view, float position) {
        if (position < -1f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setRotation(mMaxRotate);
            view.setPivotX(view.getWidth());
            view.setPivotY(0);
        } else if (position <= 1f) { // [-1,1]
            if (position < 0) //[-1,0)
            {
                // The pivot slides from the centre at 0 to the right edge at -1, matching the
                // off-screen pivot above. At -0.5 with the default 15 degrees, the pivot sits at
                // 0.75 of the width and the rotation is 7.5 degrees.
                view.setPivotX(view.getWidth() * (0.5f + 0.5f * (-position)));
                view.setPivotY(0);
                view.setRotation(-mMaxRotate * position);
            } else //[0,1]
            {

                // The pivot slides from the centre at 0 to the left edge at 1. At 0.5 it sits at a
                // quarter of the width with a rotation of -7.5 degrees, and at 1 both values match
                // the off-screen right case.
                view.setPivotX(view.getWidth() * (0.5f * (1 - position)));
                view.setPivotY(0);
                view.setRotation(-mMaxRotate * position);
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setRotation(-mMaxRotate);
            view.setPivotX(0);
            view.setPivotY(0);
        }
    }
}
