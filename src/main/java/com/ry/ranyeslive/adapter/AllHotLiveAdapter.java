/*
 * Supplies a fixed list of ten hot-live rows that show only the layout's static content and report
 * taps to a MyItemClickListener. onCreateViewHolder registers the adapter itself as each row's
 * click listener. onBindViewHolder stores the row's position in the view's tag, and onClick reads
 * that tag back to call the listener with the view and the position.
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
 * desc: 首页四个推荐 -- 更多 -- 热门直播
 */
public class AllHotLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final int CONTENT_ITEM_TYPE = 0;
    private Context mContext;
    private LayoutInflater inflater;
    private MyItemClickListener itemClickListener;

    public AllHotLiveAdapter(Context mConText, MyItemClickListener itemClickListener) {
        this.mContext = mConText;
        this.inflater = LayoutInflater.from(mContext);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case CONTENT_ITEM_TYPE:
                View inflate = inflater.inflate(R.layout.all_hot_live_item, parent, false);
                inflate.setOnClickListener(this);
                viewHolder = new AllHotLiveContentViewHolder(inflate);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AllHotLiveContentViewHolder) {

            AllHotLiveContentViewHolder contentViewHolder = (AllHotLiveContentViewHolder) holder;
            // The tag is rewritten on every bind, so a recycled view reports its current position,
            // for example 7, not the position it was created for.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        // Ten rows regardless of any data, so positions run from 0 to 9.
        return 10;
    }

    @Override
    public void onClick(View v) {
        // With a null listener, taps do nothing.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public class AllHotLiveContentViewHolder extends RecyclerView.ViewHolder {
        public AllHotLiveContentViewHolder(View view) {
            super(view);
        }
    }
}
