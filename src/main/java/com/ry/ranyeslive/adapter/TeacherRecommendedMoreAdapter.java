/*
 * Shows a fixed list of fifteen teacher rows that carry no data; the only change from row to row
 * is whether the attention text is shown. onCreateViewHolder builds a content holder with its two
 * text views bound, and onBindViewHolder then shows or hides mAttention by position.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.MyItemClickListener;

public class TeacherRecommendedMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private LayoutInflater inflater;
    private MyItemClickListener itemClickListener;
    private static final int CONTENT_TYPE = 0;


    public TeacherRecommendedMoreAdapter(Context context, MyItemClickListener itemClickListener) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == CONTENT_TYPE) {
            View view = inflater.inflate(R.layout.teacher_recomm_more_item, parent, false);
            viewHolder = new ContentMoreViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentMoreViewHolder) {
            ContentMoreViewHolder contentMoreViewHolder = (ContentMoreViewHolder) holder;
            // Positions 1 and 4 hide the attention view. The VISIBLE branch is needed because
            // holders are recycled: without it, a view last used at position 1 would stay hidden
            // when reused at, say, position 7.
            if (position == 1) {
                contentMoreViewHolder.mAttention.setVisibility(View.GONE);
            } else if (position == 4) {
                contentMoreViewHolder.mAttention.setVisibility(View.GONE);
            } else {
                contentMoreViewHolder.mAttention.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is a constant that does not depend on any data, so positions 0 to 14 are
        // always bound.
        return 15;
    }

    public class ContentMoreViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.end_attention)
        TextView mEndAttention;
        @InjectView(R.id.attention)
        TextView mAttention;

        public ContentMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

}
