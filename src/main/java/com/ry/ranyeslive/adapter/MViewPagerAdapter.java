/*
 * Pages a list of ready-made views: setView swaps in the list and refreshes the pager,
 * instantiateItem attaches the view at a position to the container and returns it as the page key,
 * and destroyItem detaches it again.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物面板的ViewPager adapter，每页一个View
 */
public class MViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<View> mViewList = new ArrayList<>();

    public MViewPagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * The caller's list is kept by reference, not copied.
     */
    public void setView(List<View> viewList) {
        mViewList = viewList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViewList.get(position);
        // addView throws if the view already has a parent, so each view in the list can sit on
        // only one page at a time.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
