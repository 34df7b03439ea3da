/*
 * Serves an endless carousel of image views by reporting a huge page count and mapping every page
 * onto the same small list, moving an existing image view between pages instead of creating new
 * ones.
 */
package com.ry.ranyeslive.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 首页轮播图的循环adapter：页数很大，第position页显示第position % size张图
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<ImageView> mList;

    public ViewPagerAdapter(List<ImageView> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With three images, page 7 shows image 7 % 3 = 1; an empty list makes the modulo throw
        // ArithmeticException.
        ImageView iv = mList.get(position % mList.size());
        //图片少时同一张图会被相邻页复用，先从原来的位置移除
        if (iv.getParent() != null) {
            ((ViewGroup) iv.getParent()).removeView(iv);
        }
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //图片可能已被别的页复用，不在这里移除，由instantiateItem移动
    }
}
