/*
 * Adds nothing to SpinerPopWindow: the list and click listener go straight through, giving the
 * same ListView popup.
 */
package com.ry.ranyeslive.view;

import android.content.Context;
import android.widget.AdapterView;

import java.util.List;

/**
 * 收费等级下拉框，同SpinerPopWindow
 */
public class SpinnerPopWindowLevel<T> extends SpinerPopWindow<T> {

    public SpinnerPopWindowLevel(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context, list, clickListener);
    }
}
