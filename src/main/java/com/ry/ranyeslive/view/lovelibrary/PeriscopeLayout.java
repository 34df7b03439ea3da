/*
 * Plays a rising heart each time addHeart is called. Each call adds a new ImageView at the bottom
 * centre showing a ShapeDrawable built from a path. The view moves up while fading out over 2000
 * ms and is removed when the animation ends. Overlapping calls do not interfere, since each heart
 * has its own view and AnimatorSet.
 */
package com.ry.ranyeslive.view.lovelibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 点赞飘心：每次addHeart从底部飘出一颗心，边上升边淡出，结束后移除
 */
public class PeriscopeLayout extends RelativeLayout {

    private static final int HEART_COLOR = 0xFFFF4F6D;

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //添加一颗心
    public void addHeart() {
        // 30 dp in pixels, used both for the view's size and for the drawable's intrinsic size.
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        final ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(heartDrawable(size));
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);

        //上升到顶部，同时淡出
        AnimatorSet set = new AnimatorSet();
        // The rise is the layout height minus the heart size, so the heart ends at the top edge;
        // for example, 600 px and 90 px give -510. Math.max keeps the rise at 0 while the height
        // is still 0.
        set.playTogether(ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, 0, -Math.max(getHeight() - size, 0)),
                ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f));
        set.setDuration(2000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }

    //心形图
    private ShapeDrawable heartDrawable(int size) {
        Path path = new Path();
        path.moveTo(50, 95);
        path.cubicTo(-20, 45, 10, -10, 50, 25);
        path.cubicTo(90, -10, 120, 45, 50, 95);
        path.close();
        // The path's points lie in a 100 × 100 space, which PathShape scales to the drawable's
        // bounds.
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 100, 100));
        drawable.getPaint().setColor(HEART_COLOR);
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        return drawable;
    }
}
