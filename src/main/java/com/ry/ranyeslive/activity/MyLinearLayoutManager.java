/*
 * Subclass of LinearLayoutManager whose only constructor passes context, orientation and
 * reverseLayout unchanged to the parent; it overrides nothing.
 */
package com.ry.ranyeslive.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌套在列表里的横向列表用的 LayoutManager（按内容测量高度）
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
