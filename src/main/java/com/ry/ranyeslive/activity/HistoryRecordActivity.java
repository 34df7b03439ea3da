/*
 * Shows a two-column grid of items from HistoryRecordAdapter inside a pull-to-refresh layout,
 * under an action bar titled with the history string. onCreate sets up the action bar, inflates
 * the layout, binds the two annotated views through ButterKnife, and only then calls initView.
 * initView configures the refresh spinner and attaches the grid manager and adapter. This order
 * matters because initView dereferences the injected fields, which stay null until injection runs
 * after setContentView.
 */
package com.ry.ranyeslive.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.adapter.HistoryRecordAdapter;
import com.ry.ranyeslive.view.MyItemClickListener;

/**
 * description:点播的历史记录
 */
public class HistoryRecordActivity extends BaseActionBarActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bound by ButterKnife.inject to the view with id recyclerView; it is package-private rather
     * than private so the generated injector can assign it.
     */
    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private GridLayoutManager manager;
    private HistoryRecordAdapter historyRecordAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getResources().getString(R.string.history_record), true, null, R.drawable.icon_return, false, null, R.drawable.icon_query);
        setContentView(R.layout.activity_history_record);
        // Must come after setContentView, since injection looks the ids up in the inflated layout
        // and fails for a missing one.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        // The four colors cycle in this order while the refresh spinner is shown.
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        // Pull gestures are routed to this activity's onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // A span count of 2 lays out items two per row, so position 4 lands in the third row,
        // first column.
        manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        historyRecordAdapter = new HistoryRecordAdapter(this, new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


            }
        });
        mRecyclerView.setAdapter(historyRecordAdapter);
    }

    @Override
    public void onRefresh() {

    }
}
