/*
 * Shows followed lecturers as a vertical list with pull-to-refresh. onCreateView inflates the
 * layout, and initView wires the refresh layout, the linear manager, the item animator, the
 * fixed-size flag and the adapter onto it.
 */
package com.ry.ranyeslive.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.adapter.AttentionLecturerAdapter;
import com.ry.ranyeslive.view.MyItemClickListener;

public class AttentionLecturerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager manager;
    private AttentionLecturerAdapter lecturerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because mRootView is a local initialised to null, the check always passes, so every call
        // inflates and initialises a new view.
        View mRootView = null;
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_attention_lecturer, container, false);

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
        //线性布局管理
        manager = new LinearLayoutManager(getActivity());

        // A LinearLayoutManager built with only a context lays items out vertically, one lecturer
        // per row.
        mRecyclerView.setLayoutManager(manager);

        //设置增加或删除条目的动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //如果Item增加或者删除，已知不会改变RecyclerView的高度，则可以设置：
        mRecyclerView.setHasFixedSize(true);

        // The adapter gets the activity as its context and a click listener whose body is empty.
        lecturerAdapter = new AttentionLecturerAdapter(getActivity(), new MyItemClickListener() {

            @Override
            public void onItemClick(View view, int postion) {
            }
        });

        // The adapter is attached after the layout manager, so RecyclerView already has a manager
        // when it starts laying out items.
        mRecyclerView.setAdapter(lecturerAdapter);

    }

    @Override
    public void onRefresh() {

    }
}
