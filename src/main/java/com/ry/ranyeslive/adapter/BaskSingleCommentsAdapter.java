/*
 * Lists comments as pairs of nickname and content. The caller hands a whole list to setListData,
 * which puts that list in place of the adapter's own and redraws every row. onBindViewHolder then
 * reads the entry at the row's position for the two text views. Before any call the list is empty,
 * so no rows show.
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

public class BaskSingleCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount returns 0 until setListData is called.
     */
    private List<BaskSingleCommentsBean.CommentsBean> commentsBeanList = new ArrayList<BaskSingleCommentsBean.CommentsBean>();

    public BaskSingleCommentsAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same item layout and holder.
        View inflate = inflater.inflate(R.layout.bask_single_comments_item, null);
        return new BaskSingleCommentsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaskSingleCommentsViewHolder) {
            BaskSingleCommentsViewHolder viewHolder = (BaskSingleCommentsViewHolder) holder;
            viewHolder.tvCommentsName.setText(commentsBeanList.get(position).getNickname());
            viewHolder.tvCommentsContent.setText(commentsBeanList.get(position).getContent());
        }
    }

    @Override
    public int getItemCount() {
        // This equals the list size; an empty list gives 0 rows.
        return (commentsBeanList.size() > 0) ? commentsBeanList.size() : 0;
    }

    public void setListData(List<BaskSingleCommentsBean.CommentsBean> listData) {
        // The given list itself is kept, not copied, so changes the caller makes to it later only
        // appear after another notify call.
        this.commentsBeanList = listData;
        notifyDataSetChanged();
    }

    /**
     * Holds the nickname and content views, which ButterKnife binds when the holder is created.
     */
    public class BaskSingleCommentsViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_comments_name)
        TextView tvCommentsName;
        @InjectView(R.id.tv_comments_content)
        TextView tvCommentsContent;

        public BaskSingleCommentsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
