/*
 * Supplies a fixed list of fifteen recommended-lecturer rows inflated from
 * teacher_recomm_more_item. Binding sets nothing, so each row shows only the layout's static
 * content. The click listener passed in is kept in a field.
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
 * desc: 首页四个推荐 -- 更多 -- 推荐讲师
 */
public class AttentionLecturerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the only view type, so every row is created through the CONTENT_TYPE case.
     */
    private static final int CONTENT_TYPE = 0;
    private Context mContext;
    private LayoutInflater inflater;
    private MyItemClickListener itemClickListener;

    public AttentionLecturerAdapter(Context mContext, MyItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case CONTENT_TYPE:
                View inflate = inflater.inflate(R.layout.teacher_recomm_more_item, parent, false);
                viewHolder = new AttentionLecturerViewHolder(inflate);
                break;
        }
        return viewHolder;
    }

    /**
     * Leaving the bind empty means a recycled row looks exactly like a freshly inflated one.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always fifteen rows, with positions 0 to 14.
        return 15;
    }

    public class AttentionLecturerViewHolder extends RecyclerView.ViewHolder {
        public AttentionLecturerViewHolder(View view) {
            super(view);
        }
    }
}
