/*
 * Fills a list with the newest live rooms and adds one extra last row that opens HotLiveActivity.
 * setData only stores the HomePageBean and does not refresh, so a notify call is needed before new
 * data shows. getItemCount and onBindViewHolder both read the bean's room list, and
 * getItemViewType marks the last position as the examine-all row. Each room row keeps its position
 * as the view tag. The adapter, acting as the click listener, passes the view and position to the
 * MyItemClickListener from the constructor.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.HotLiveActivity;
import com.ry.ranyeslive.bean.HomePageBean;
import com.ry.ranyeslive.utils.DateUtil;
import com.ry.ranyeslive.view.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NewestEnterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final int CONTENT_ITEM_TYPE = 0;
    private static final int EXAMINE_ALL = 1;
    private Context mContext;
    private LayoutInflater inflater;
    private MyItemClickListener itemClickListener;
    private List<HomePageBean.NewLiveRoomBean> infoBeans = new ArrayList<>();
    private HomePageBean mHomePageBean;
    /**
     * This is reassigned from mHomePageBean on every bind, so it only mirrors the current list.
     */
    private List<HomePageBean.NewLiveRoomBean> infoBean;

    public NewestEnterAdapter(Context context, MyItemClickListener itemClick) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        itemClickListener = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView = null;
        switch (viewType) {
            case CONTENT_ITEM_TYPE:
                itemView = inflater.inflate(R.layout.newest_enter_item, parent, false);
                // Only room rows get the adapter as their click listener. The examine-all row
                // handles clicks on its image instead.
                itemView.setOnClickListener(this);
                holder = new HotLiveItemViewHolder(itemView);
                break;
            case EXAMINE_ALL:
                itemView = inflater.inflate(R.layout.hot_live_examine_all_item, parent, false);
                holder = new ExamineAllViewHolder(itemView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotLiveItemViewHolder) {
            HotLiveItemViewHolder hotLiveItemViewHolder = (HotLiveItemViewHolder) holder;
            holder.itemView.setTag(position);
            // Without data, getItemCount is 1, so position 0 is the examine-all row and no room
            // row is ever bound.
            if (mHomePageBean != null) {
                infoBean = mHomePageBean.getNewLiveRoom();
                Glide.with(mContext).load(infoBean.get(position).getImgUrl()).into(hotLiveItemViewHolder.ivNewestLivePhoto);
                hotLiveItemViewHolder.tvNewestLiveTitle.setText(infoBean.get(position).getTitle());
                // Prefixing an empty string turns the hot count into text. An int passed to
                // setText on its own would be treated as a string resource id.
                hotLiveItemViewHolder.tvNewestLiveMoods.setText("" + infoBean.get(position).getHotCount());
                hotLiveItemViewHolder.tvNewestEnterRoomName.setText(infoBean.get(position).getName());
                HomePageBean.NewLiveRoomBean.CreateTimeBeanX createTime = infoBean.get(position).getCreateTime();
                // The creation timestamp is shown as text using DateUtil's FORMAT_SHORT pattern.
                String enterTime = DateUtil.longtamp2string(createTime.getTime(), DateUtil.FORMAT_SHORT);
                hotLiveItemViewHolder.tvNewestEnterTime.setText(enterTime);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Worked count: five rooms give 6 rows, with positions 0 to 4 as rooms and 5 as the
        // examine-all row. No data or an empty list gives 1 row.
        int size = 0;
        if (mHomePageBean != null) {
            List<HomePageBean.NewLiveRoomBean> newLiveRoom = mHomePageBean.getNewLiveRoom();
            if (newLiveRoom.size() > 0) {
                size = newLiveRoom.size();
            }
        }
        //最后一行是查看全部
        return size + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This depends on getItemCount, so the last position is always the examine-all row. With
        // five rooms, position 5 returns EXAMINE_ALL and positions 0 to 4 return
        // CONTENT_ITEM_TYPE.
        return position == getItemCount() - 1 ? EXAMINE_ALL : CONTENT_ITEM_TYPE;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Only room rows register this listener, so the tag is always the Integer set in
            // onBindViewHolder.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Stores the reference only; this method makes no notify call.
     */
    public void setData(HomePageBean data) {
        mHomePageBean = data;
    }

    public class HotLiveItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_hot_live_photo)
        ImageView ivNewestLivePhoto;
        @InjectView(R.id.tv_hot_live_des)
        TextView tvNewestLiveTitle;
        @InjectView(R.id.tv_hot_live_moods)
        TextView tvNewestLiveMoods;
        @InjectView(R.id.rl_hot_live_content)
        RelativeLayout rlNetstLiveContent;
        @InjectView(R.id.tv_newest_enter_room_name)
        TextView tvNewestEnterRoomName;
        @InjectView(R.id.tv_Newest_enter_time)
        TextView tvNewestEnterTime;

        public HotLiveItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * The last row: its icon opens HotLiveActivity.
     */
    public class ExamineAllViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_examine_all)
        ImageView ivExamineAll;

        public ExamineAllViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // The click is wired once, when the holder is created, since this row binds no data.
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
