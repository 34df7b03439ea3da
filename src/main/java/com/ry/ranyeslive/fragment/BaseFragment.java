/*
 * Base fragment that caches the host activity in mActivity during onAttach, so subclasses can use
 * it from onAttach onward; before that it is null.
 */
package com.ry.ranyeslive.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {

    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }
}
