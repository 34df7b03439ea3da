/*
 * Shows a list of comments, one row per comment with its nickname and its content text. The list
 * starts empty, so nothing is shown until setListData replaces it, and each replacement calls
 * notifyDataSetChanged so every row is redrawn. All rows use the same holder type, whose two text
 * views are bound once when the holder is built.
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
import com.ry.ranyeslive.bean.BaskSingleCommentsBean;

import java.util.ArrayList;
import java.util.List;

public class NoteCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starting with an empty list makes getItemCount return 0 before any data has been set.
     */
    private  List<BaskSingleCommentsBean.CommentsBean> commentsBeanList=new ArrayList<>();

    public NoteCommentsAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.bask_single_comments_item, null);
        return new NoteCommentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NoteCommentsViewHolder) {
            final NoteCommentsViewHolder notrCommentsViewHolder = (NoteCommentsViewHolder) holder;
            notrCommentsViewHolder.tvCommentsName.setText(commentsBeanList.get(position).getNickname());
            notrCommentsViewHolder.tvCommentsContent.setText(commentsBeanList.get(position).getContent());
        }

    }

    @Override
    public int getItemCount() {
        return commentsBeanList.size() > 0 ? commentsBeanList.size() : 0;
    }

    public void setListData(List<BaskSingleCommentsBean.CommentsBean> data) {
        // The caller's list itself is kept, not a copy, so later changes the caller makes to it
        // appear at the next bind.
        commentsBeanList = data;
        notifyDataSetChanged();
    }


    public class NoteCommentsViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_comments_name)
        TextView tvCommentsName;
        @InjectView(R.id.tv_comments_content)
        TextView tvCommentsContent;

        public NoteCommentsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
