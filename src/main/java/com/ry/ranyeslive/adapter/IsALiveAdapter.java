/*
 * Lists ongoing courses from GuildHomePageCourseBean, one row per entry. setList appends entries
 * to the adapter's own list and refreshes the view. onBindViewHolder fills a row from the entry at
 * its position and tags the row with that position, and onClick passes the tag to the
 * MyItemClickListener. Each row inflates the same layout.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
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
import com.ry.ranyeslive.bean.GuildHomePageCourseBean;
import com.ry.ranyeslive.view.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class IsALiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater inflater;
    private List<GuildHomePageCourseBean.GoingCurriculumsBean>
            goingList = new ArrayList<>();
    private MyItemClickListener itemClickListener;

    public IsALiveAdapter(Context context, MyItemClickListener listener) {
        mContext = context;
        itemClickListener = listener;
        inflater = LayoutInflater.from(mContext);
    }

    public void setList(List<GuildHomePageCourseBean.GoingCurriculumsBean> is) {
        // Appends rather than replaces: one call with 3 entries and then one with 2 gives 5 rows,
        // and passing the same list twice shows each entry twice.
        goingList.addAll(is);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.is_a_live_item, parent, false);
        // One listener, the adapter, serves every row; it tells rows apart by the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new IsALiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IsALiveViewHolder isALiveViewHolder = (IsALiveViewHolder) viewHolder;
        // Reset on each bind, so a recycled row always carries its current position.
        viewHolder.itemView.setTag(position);
        Glide.with(mContext)
                .load(Constant.IMAGE_URL_HEADER + goingList.get(position).getImgUrl())
                .into(isALiveViewHolder.ivIsGoingPhoto);
        isALiveViewHolder.tvIsGoingTitle.setText(goingList.get(position).getTitle());
        isALiveViewHolder.tvIsGoingMoods.setText(String.valueOf(goingList.get(position).getHotCount()));
        isALiveViewHolder.tvIsGoingRoomName.setText(goingList.get(position).getRoomName());
    }

    @Override
    public int getItemCount() {
        return goingList.size() > 0 ? goingList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag is the position from the row's latest bind; with no listener set, clicks do
            // nothing.
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public class IsALiveViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_is_going_photo)
        ImageView ivIsGoingPhoto;
        @InjectView(R.id.tv_is_going_title)
        TextView tvIsGoingTitle;
        @InjectView(R.id.tv_is_going_moods)
        TextView tvIsGoingMoods;
        @InjectView(R.id.tv_is_going_room_name)
        TextView tvIsGoingRoomName;

        public IsALiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
