/*
 * Shows the home page's hot live videos followed by one fixed "examine all" row. setData stores a
 * HomePageBean, and getItemCount and onBindViewHolder read its hot-video list. getItemViewType
 * marks the last position as the extra row, and onCreateViewHolder inflates one of two layouts by
 * that type. Content rows carry their position as a view tag, which onClick hands to the
 * MyItemClickListener; the extra row opens HotLiveActivity instead.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.HotLiveActivity;
import com.ry.ranyeslive.bean.HomePageBean;
import com.ry.ranyeslive.view.MyItemClickListener;

import java.util.List;

public class HomeHotLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Null until setData runs; while it is null the list shows only the examine-all row.
     */
    private HomePageBean homePageBean;
    /**
     * Set from the bean on each bind of a content row and read only there.
     */
    private List<HomePageBean.HotVideoBean> hotLiveBean;
    private MyItemClickListener itemClickListener;


    /**
     * View type of every row before the last, each showing one hot video.
     */
    private static final int CONTENT_ITEM_TYPE = 0;
    /**
     * View type of the "examine all" row, the last row (getItemViewType).
     */
    private static final int EXAMINE_ALL = 1;

    public HomeHotLiveAdapter(Context context, MyItemClickListener listener) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two constants come from getItemViewType, so this null is never returned in
        // practice.
        RecyclerView.ViewHolder holder = null;
        if (viewType == CONTENT_ITEM_TYPE) {
            View view = inflater.inflate(R.layout.hot_live_item, parent, false);
            // The adapter itself handles clicks on whole content rows; the examine-all row gets no
            // row listener here.
            view.setOnClickListener(this);
            holder = new HotLiveItemViewHolder(view);
        } else if (viewType == EXAMINE_ALL) {
            View view = inflater.inflate(R.layout.hot_live_examine_all_item, parent, false);
            holder = new ExamineAllViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The examine-all row binds nothing, because its click is set once in its holder's
        // constructor.
        if (viewHolder instanceof HotLiveItemViewHolder) {
            HotLiveItemViewHolder hotLiveItemViewHolder = (HotLiveItemViewHolder) viewHolder;
            // The tag is rewritten on every bind, so a recycled view reports its current position
            // to onClick.
            viewHolder.itemView.setTag(position);
            if (homePageBean != null) {
                // The list is fetched again on every bind. Its size must match the content rows
                // of getItemCount, or get(position) goes out of range.
                hotLiveBean = homePageBean.getHotVideo();
                String loadUrl = Constant.IMAGE_URL_HEADER + hotLiveBean.get(position).getImgUrl();
                Glide.with(mContext)
                        .load(hotLiveBean.get(position).getImgUrl())
                        .into(hotLiveItemViewHolder.ivHotLivePhoto);
                hotLiveItemViewHolder.tvHotLiveTitle.setText(hotLiveBean.get(position).getTitle());
                hotLiveItemViewHolder.tvUserName.setText(hotLiveBean.get(position).getName());
                hotLiveItemViewHolder.tvHotLiveRoomName.setText(hotLiveBean.get(position).getRoomName());
                hotLiveItemViewHolder.tvHotLiveMoods.setText(String.valueOf(hotLiveBean.get(position).getHotCount()));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Stays 0 with no bean or an empty list, so the list then has exactly one row, the
        // examine-all row.
        int count = 0;
        if (homePageBean != null) {
            List<HomePageBean.HotVideoBean> list = homePageBean.getHotVideo();
            if (list.size() > 0) {
                count = list.size();
            }
        }
        //最后一行是查看全部
        return count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 4 videos make getItemCount 5, so position 4 is EXAMINE_ALL and positions 0 to 3
        // are content rows.
        return position == getItemCount() - 1 ? EXAMINE_ALL : CONTENT_ITEM_TYPE;
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; the tag cast to Integer is the position stored in
        // onBindViewHolder.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Only stores the bean and does not notify the list, so the caller must refresh the
     * RecyclerView afterwards.
     */
    public void setData(HomePageBean homePageBean) {
        this.homePageBean = homePageBean;
    }

    /**
     * Holder for one content row; ButterKnife.inject fills the annotated fields from itemView by
     * their ids.
     */
    public class HotLiveItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_hot_live_photo)
        ImageView ivHotLivePhoto;
        @InjectView(R.id.tv_hot_live_des)
        TextView tvHotLiveTitle;
        @InjectView(R.id.tv_hot_live_moods)
        TextView tvHotLiveMoods;
        @InjectView(R.id.tv_hot_live_message)
        TextView tvHotLiveRoomName;
        @InjectView(R.id.tv_user_name)
        TextView tvUserName;

        public HotLiveItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Holder for the last row; it is an inner class so its click handler can reach mContext.
     */
    public class ExamineAllViewHolder extends RecyclerView.ViewHolder {


        @InjectView(R.id.iv_examine_all)
        ImageView ivExamineAll;

        public ExamineAllViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // Only the image, not the whole row, reacts to a click, and it starts HotLiveActivity
            // from the adapter's context.
            ivExamineAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HotLiveActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

}
