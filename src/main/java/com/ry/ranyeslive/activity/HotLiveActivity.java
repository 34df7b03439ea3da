/*
 * Shows the full hot-live list as a two-column grid inside a pull-to-refresh layout, backed by
 * AllHotLiveAdapter. onCreate builds the action bar with a right-side click listener, inflates the
 * layout and injects the two views. It then runs initView, which must come after injection because
 * it uses both fields. Tapping a grid item reports its position in a toast through the listener
 * handed to the adapter.
 */
package com.ry.ranyeslive.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.adapter.AllHotLiveAdapter;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.view.MyItemClickListener;

/**
 * description:全部热门视频
 */
public class HotLiveActivity extends BaseActionBarActivity implements SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private GridLayoutManager manager;
    private AllHotLiveAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getResources().getString(R.string.hot_live), true, null, R.drawable.icon_return,
                true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, R.drawable.icon_query);
        setContentView(R.layout.activity_hot_live);
        // Injection must follow setContentView so that both ids resolve in the inflated layout.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // DefaultItemAnimator animates item insertions, removals and moves.
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter changes never alter its own size, letting it skip a full
        // relayout; this holds only while the layout's dimensions don't depend on the item count.
        mRecyclerView.setHasFixedSize(true);
        manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        adapter = new AllHotLiveAdapter(this, new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // HotLiveActivity.this is needed because a plain this would be the anonymous
                // listener; tapping the third item shows "me is position 2", since positions start
                // at 0.
                ToastUtil.showToast(HotLiveActivity.this, "me is position " + position);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
    }
}
