/*
 * Supplies a fixed list of twenty rows inflated from the same item layout as the hot-live list.
 * Nothing is bound per position, so each row shows only the layout's static content. The click
 * listener passed to the constructor is kept in a field.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.MyItemClickListener;

public class AttentionCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the only view type, so every row goes through the CONTENT_TYPE case.
     */
    private static final int CONTENT_TYPE = 0;
    private Context mContext;
    private LayoutInflater inflater;
    private MyItemClickListener itemClickListener;

    public AttentionCourseAdapter(Context mContext, MyItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case CONTENT_TYPE:
                View inflate = inflater.inflate(R.layout.all_hot_live_item, parent, false);
                viewHolder = new AttentionCourseViewHolder(inflate);
                break;
        }
        return viewHolder;
    }

    /**
     * Binding sets nothing, so every row looks the same whatever its position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always twenty rows, with no data source behind them.
        return 20;
    }

    public class AttentionCourseViewHolder extends RecyclerView.ViewHolder {
        public AttentionCourseViewHolder(View view) {
            super(view);
        }
    }
}
