/*
 * Passes its list and listener straight to SpinerPopWindow and adds nothing, so it shows the same
 * ListView popup.
 */
package com.ry.ranyeslive.view;

import android.content.Context;
import android.widget.AdapterView;

import java.util.List;

/**
 * 类型下拉框，同SpinerPopWindow
 */
public class SpinnerPopWindowCategory<T> extends SpinerPopWindow<T> {

    public SpinnerPopWindowCategory(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context, list, clickListener);
    }
}
