/*
 * Shows teamwork organizations as a two-column grid in a RecyclerView under a pull-to-refresh
 * layout. onCreate sets the action bar title and icons and sets the layout. It then binds the
 * views with ButterKnife and calls initView, which needs those bound fields. Rows come from
 * TeamWorkOrganizationListAdapter, which reports taps through MyItemClickListener, and a tap shows
 * a toast with its position.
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
import com.ry.ranyeslive.adapter.TeamWorkOrganizationListAdapter;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.view.MyItemClickListener;

public class TeamWorkOrganizationActivity extends BaseActionBarActivity implements SwipeRefreshLayout.OnRefreshListener{

    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private TeamWorkOrganizationListAdapter listAdapter;
    private GridLayoutManager manager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getResources().getString(R.string.teamwork_organization), true, null, R.drawable.icon_return, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        },R.drawable.icon_query);
        setContentView(R.layout.activity_team_work_organization);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        // The refresh spinner cycles through these four colours.
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The second argument is the span count, so items fill two per row: positions 0 and 1
        // share the first row, 2 and 3 the next.
        manager = new GridLayoutManager(this,2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A fixed size lets item changes skip a relayout of the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        listAdapter = new TeamWorkOrganizationListAdapter(this, new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Shows the index the adapter reports, e.g. "position 3" for the fourth item.
                ToastUtil.showToast(TeamWorkOrganizationActivity.this,"position "+position);
            }
        });
        mRecyclerView.setAdapter(listAdapter);
    }

    @Override
    public void onRefresh() {

    }
}
