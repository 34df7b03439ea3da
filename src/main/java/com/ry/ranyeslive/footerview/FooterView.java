/*
 * Footer row for the list: a centered LinearLayout holding one TextView, which shows a loading,
 * no-more or error message and is GONE otherwise. The load callbacks all route to show(), which
 * sets the text before making the view visible, and hide() collapses it again.
 */
package com.ry.ranyeslive.footerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ry.ranyeslive.R;

/**
 * SwipeRecyclerView列表的最后一行：显示加载中、没有更多或出错的提示，空闲时不占高度
 */
public class FooterView extends LinearLayout implements FooterViewListener {

    private TextView tvFooter;

    public FooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvFooter = new TextView(context);
        // Vertical padding is 12 scaled by density, e.g. 24 px at density 2.0, giving the visible
        // footer a fixed margin around its text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tvFooter.setPadding(0, padding, 0, padding);
        addView(tvFooter);
        hide();
    }

    @Override
    public void onNetChange(boolean netConnected) {
        // Only a lost connection is reported; regaining it leaves the current text as it is.
        if (!netConnected) {
            onError(getContext().getString(R.string.net_exception));
        }
    }

    @Override
    public void onLoadingMore() {
        show(getContext().getString(R.string.footer_loading));
    }

    @Override
    public void onNoMore(CharSequence text) {
        show(text);
    }

    @Override
    public void onError(CharSequence text) {
        show(text);
    }

    //隐藏提示
    public void hide() {
        tvFooter.setVisibility(GONE);
    }

    private void show(CharSequence text) {
        tvFooter.setText(text);
        tvFooter.setVisibility(VISIBLE);
    }
}
