/*
 * Click callback that passes the clicked view and its item position.
 */
package com.ry.ranyeslive.view;

import android.view.View;

/**
 * 定义一个接口，用于处理RecyclerView ItemClick的监听效果
 */
public interface MyItemClickListener {
    void onItemClick(View view, int postion);
}
