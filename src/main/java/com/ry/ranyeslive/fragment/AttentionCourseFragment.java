/*
 * Shows followed courses in a two-column grid with pull-to-refresh. onCreateView inflates the
 * layout and hands it to initView, which wires the refresh layout, the grid manager and the
 * adapter.
 */
package com.ry.ranyeslive.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.adapter.AttentionCourseAdapter;
import com.ry.ranyeslive.view.MyItemClickListener;

public class AttentionCourseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private AttentionCourseAdapter courseAdapter;
    private GridLayoutManager manager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mRootView is a local that starts null, so the branch runs on every call and each call
        // inflates and initialises a fresh view.
        View mRootView = null;
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_attention_course, container, false);
            initView(mRootView);
        }
        return mRootView;
    }

    private void initView(View mRootView) {

        mSwipeRefreshLayout = (SwipeRefreshLayout)mRootView.findViewById( R.id.swipeRefreshLayout );
        mRecyclerView = (RecyclerView) mRootView.findViewById( R.id.recyclerView);
        // Pull gestures are delivered to this fragment's onRefresh, and the four colours cycle in
        // the refresh indicator.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        //网格布局管理
        manager = new GridLayoutManager(getActivity(), 2);
        // The span count of 2 places two course cards in each row.
        mRecyclerView.setLayoutManager(manager);
        // The adapter gets the hosting activity as its context and a click listener whose body is
        // empty.
        courseAdapter = new AttentionCourseAdapter(getActivity() ,new MyItemClickListener(){

            @Override
            public void onItemClick(View view, int postion) {
            }
        });

        mRecyclerView.setAdapter(courseAdapter);
    }

    @Override
    public void onRefresh() {

    }
}
