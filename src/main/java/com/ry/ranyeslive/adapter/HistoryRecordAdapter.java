/*
 * Fills a RecyclerView with fifteen placeholder rows built from all_hot_live_item. getItemCount is
 * fixed at 15, and onCreateViewHolder inflates the layout only for view type 0. onBindViewHolder
 * sets nothing, so every row shows the layout exactly as inflated. The click listener passed in is
 * stored but not attached to any view here.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.MyItemClickListener;

public class HistoryRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private LayoutInflater inflater;
    private Context mContext;

    private static final int CONTENT_TYPE = 0;

    // 设置监听
    private MyItemClickListener itemClickListener;

    public HistoryRecordAdapter(Context context,MyItemClickListener listener){
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any other view type; every row is type 0 because getItemViewType is not
        // overridden.
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == CONTENT_TYPE){
            view = inflater.inflate(R.layout.all_hot_live_item,parent,false);
            holder = new HistoryRecordViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count does not depend on any data.
        return 15;
    }

    public class HistoryRecordViewHolder extends RecyclerView.ViewHolder{

        public HistoryRecordViewHolder(View itemView) {
            super(itemView);
        }
    }
}
