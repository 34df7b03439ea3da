/*
 * Shows a vertical list of recommended teachers in a RecyclerView inside a pull-to-refresh layout.
 * onCreate sets up the action bar through BaseActionBarActivity with a string-resource title and
 * return and query icons. It then sets the layout, binds the views with ButterKnife and builds the
 * list in initView, in that order because initView needs the bound fields. The activity itself is
 * the refresh listener, and the rows come from TeacherRecommendedMoreAdapter.
 */
package com.ry.ranyeslive.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.adapter.TeacherRecommendedMoreAdapter;
import com.ry.ranyeslive.view.MyItemClickListener;

public class TeacherRecommendedMoreAcitvity extends BaseActionBarActivity implements SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager llManager;
    private TeacherRecommendedMoreAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getResources().getString(R.string.top_teacher_recommend), true, null, R.drawable.icon_return, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        },R.drawable.icon_query);
        setContentView(R.layout.activity_teacher_recommended);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        // The refresh spinner cycles through these four colours while a refresh is shown.
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // With no orientation given, LinearLayoutManager lays items out vertically.
        llManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(llManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that its own size does not depend on the adapter contents, so item
        // changes skip a full relayout of the list.
        mRecyclerView.setHasFixedSize(true);
        adapter = new TeacherRecommendedMoreAdapter(this, new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

    }
}
