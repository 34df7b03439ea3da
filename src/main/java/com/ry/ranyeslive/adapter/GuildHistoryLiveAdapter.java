/*
 * Lists a guild's past live sessions, each with cover image, title, heat count, comment count and
 * star rating, and reports taps to a MyItemClickListener. During binding, each row's position is
 * stored as the item view's tag. The adapter itself is the click listener for every row and reads
 * that tag back to pass the position on. setHistoryList only appends and refreshes, so successive
 * pages accumulate.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.bean.GuildHistoryLiveBean;
import com.ry.ranyeslive.view.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GuildHistoryLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private LayoutInflater inflater;
    private Context mContext;
    private List<GuildHistoryLiveBean.PageViewBean.HistoryLiveBean> historyList = new ArrayList<>();


    // 设置监听
    private MyItemClickListener itemClickListener;

    public GuildHistoryLiveAdapter(Context context,MyItemClickListener listener){
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.guild_history_live_item,parent,false);
        // One listener instance is shared by all rows; the row is identified only by the tag
        // written in onBindViewHolder.
        view.setOnClickListener(this);
        return new HistoryLiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryLiveViewHolder historyLiveViewHolder = (HistoryLiveViewHolder) holder;
        // 为每个Item设置一个position
        historyLiveViewHolder.itemView.setTag(position);
        // The cover URL is the host prefix joined with the record's relative image path.
        Glide.with(mContext).load(Constant.IMAGE_URL_HEADER + historyList.get(position).getImgUrl()).into(historyLiveViewHolder.ivHistoryPhoto);
        historyLiveViewHolder.tvHistoryLiveTitle.setText(historyList.get(position).getTitle());
        // Counts go through String.valueOf because setText with a plain int would be taken as a
        // string resource id.
        historyLiveViewHolder.tvHistoryMoods.setText(String.valueOf(historyList.get(position).getHotCount()));
        historyLiveViewHolder.tvHistoryMessage.setText(String.valueOf(historyList.get(position).getCommentCount()));
        historyLiveViewHolder.mRatingBar.setRating(historyList.get(position).getStar());

    }

    @Override
    public int getItemCount() {
        // Equivalent to the list size; an empty list gives zero rows.
        return historyList.size() > 0 ? historyList.size() : 0;
    }

    public void setHistoryList(List<GuildHistoryLiveBean.PageViewBean.HistoryLiveBean> list) {
        // No clearing or de-duplication here, so passing the same batch twice shows it twice.
        historyList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        // The listener may be null; taps are then ignored.
        if (itemClickListener != null){
            // Unboxes the Integer position tag written in onBindViewHolder.
            itemClickListener.onItemClick(v , (int)v.getTag());
        }
    }


    public class HistoryLiveViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.iv_history_photo)
        ImageView ivHistoryPhoto;
        @InjectView(R.id.tv_history_live_title)
        TextView tvHistoryLiveTitle;
        @InjectView(R.id.tv_history_moods)
        TextView tvHistoryMoods;
        @InjectView(R.id.tv_history_message)
        TextView tvHistoryMessage;
        @InjectView(R.id.rb_room_star)
        RatingBar mRatingBar;

        public HistoryLiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

    }
}
