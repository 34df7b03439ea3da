/*
 * Shows a fixed list of ten rows built from the team_work_organization_list_item layout and
 * reports taps to a MyItemClickListener. onCreateViewHolder inflates each row and makes this
 * adapter its click listener, onBindViewHolder stores the row's position as the view tag, and
 * onClick reads that tag back to tell the listener which row was tapped.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.MyItemClickListener;

/**
 * 战队机构列表的adapter
 */
public class TeamWorkOrganizationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater inflater;
    private static final int CONTENT_TYPE = 0;
    private MyItemClickListener itemClickListener;

    public TeamWorkOrganizationListAdapter(Context context, MyItemClickListener itemClickListener) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == CONTENT_TYPE) {
            View view = inflater.inflate(R.layout.team_work_organization_list_item, parent, false);
            view.setOnClickListener(this);
            viewHolder = new TeamWorkListContentViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TeamWorkListContentViewHolder) {
            final TeamWorkListContentViewHolder teamWorkListContentViewHolder = (TeamWorkListContentViewHolder) holder;
            // The tag is rewritten on each bind so a recycled view reports its current position;
            // onClick unboxes it to an int.
            holder.itemView.setTag(position);


        }
    }

    @Override
    public int getItemCount() {
        // The count is a constant, so positions 0 to 9 are shown whatever data exists.
        return 10;
    }

    @Override
    public void onClick(View v) {
        // With a null listener, a tap does nothing.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * 战队机构列表
     */
    public class TeamWorkListContentViewHolder extends RecyclerView.ViewHolder {

        public TeamWorkListContentViewHolder(View itemView) {
            super(itemView);

        }
    }

}
