/*
 * Feeds a caller-supplied list of fragments to a ViewPager, one page per fragment, and takes each
 * page's tab title from the fixed TITLES array at the same index.
 */
package com.ry.ranyeslive.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 直播间的页面：讨论、晒单、笔记，课程未结束时还有客服
 */
public class LiveRoomPageAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"讨论", "晒单", "笔记", "客服"};
    private List<Fragment> mFragments;

    public LiveRoomPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position indexes TITLES directly, so with more than four fragments this throws for the
        // extra pages.
        return TITLES[position];
    }
}
