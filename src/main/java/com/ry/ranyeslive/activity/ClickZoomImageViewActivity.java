/*
 * Shows one image full screen, loaded with Glide from a path passed in the "ivUrl" intent extra.
 * Tapping either the image or the surrounding layout closes the screen with a fade-out animation.
 */
package com.ry.ranyeslive.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.utils.ImmersedStatusbarUtils;

/**
* 类说明: 点击放大查看图片页面
*/

public class ClickZoomImageViewActivity extends BaseActivity implements View.OnClickListener {
    private ImageView imageview;
    private RelativeLayout rlImageView;
    Bitmap bp = null;
    int h;
    boolean num = false;
    private String imageViewUrl;
    float scaleWidth ;
    float scaleHeight ;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the action bar only when one exists, so the image can fill the screen.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // If the extra is missing this is null, and the string concatenation below then appends
        // the literal text "null".
        imageViewUrl = getIntent().getStringExtra("ivUrl");
        // Called before setContentView so the status bar is configured before the layout is shown.
        ImmersedStatusbarUtils.initStatusBar(this, null);
        setContentView(R.layout.activity_click_zoom_image_view);
        initView();

    }

    private void initView() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        imageview = (ImageView) findViewById(R.id.imageview);
        rlImageView = (RelativeLayout) findViewById(R.id.rl_image_view_layout);
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        imageview.setImageBitmap(bp);
        imageview.setOnClickListener(this);
        rlImageView.setOnClickListener(this);
        // Binding the request to this activity lets Glide cancel the load when the activity is
        // destroyed.
        Glide.with(this).load(Constant.IMAGE_URL_HEADER+imageViewUrl).into(imageview);
    }



    @Override
    public void onClick(View v) {
        // Both cases do the same thing, so a tap anywhere on the screen dismisses it.
        switch (v.getId()){
            case R.id.rl_image_view_layout:
                finish();
                // Called right after finish so this animation replaces the default exit
                // transition.
                overridePendingTransition(R.anim.magnify_fade_out, R.anim.magnify_fade_out);
                break;
            case R.id.imageview:
                finish();
                overridePendingTransition(R.anim.magnify_fade_out, R.anim.magnify_fade_out);
                break;
        }
    }
}
