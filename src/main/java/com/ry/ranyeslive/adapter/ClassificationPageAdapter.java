package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.bean.ClassificationPageBean;
import com.ry.ranyeslive.utils.DateUtil;
import com.ry.ranyeslive.view.MyItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged course list. The fragment hands over all pages shown so far; records are de-duplicated by id
 * within that list through mRankUniqueCache, which is rebuilt on every setListData.
 */
public class ClassificationPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final int CONTENT_ITEM_TYPE = 0;
    private static final int FOOTER_TYPE = 1;
    private Context mContext;
    private MyItemClickListener onItemClickListener;
    private List<ClassificationPageBean.PageViewBean.RecordsBean> listData = new ArrayList<>();
    private LayoutInflater inflater;
    private int mWidth;
    private Map<String,Integer> mRankUniqueCache = new HashMap<>();

    public ClassificationPageAdapter(Context context, MyItemClickListener onItemClickListener) {
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only CONTENT_ITEM_TYPE gets a holder. FOOTER_TYPE is never produced because
        // getItemViewType is not overridden.
        ClassificationViewHolder holder = null;
        switch (i) {
            case CONTENT_ITEM_TYPE:
                View view = inflater.inflate(R.layout.classification_page_item, viewGroup,false);
                view.setOnClickListener(this);
                holder = new ClassificationViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ClassificationViewHolder) {
            ClassificationViewHolder holder = (ClassificationViewHolder) viewHolder;
            holder.itemView.setTag(position);
            // Every field is read from listData at the bound position, which must be in range for
            // the current list.
            Glide.with(mContext).load(listData.get(position).getImgUrl()).into(holder.ivClassificationPhoto);
            holder.tvClassificationTitle.setText(listData.get(position).getTitle());
            // getCreateTime() must not be null here, or the call throws.
            String createTime = DateUtil.longtamp2string(listData.get(position).getCreateTime().getTime(), DateUtil.FORMAT_SHORT);
            holder.tvClassificationCreateTime.setText(createTime);
            if (listData.get(position).isFree()) {
                holder.tvClassificationIsFree.setText(R.string.spinner_ree_of_charge);
            } else {
                holder.tvClassificationIsFree.setText(R.string.spinner_charge);
            }

            String isGoing = listData.get(position).getIsGoing();
            String status = listData.get(position).getStatus();
            // Comparisons are made on isGoing and status directly, so both must be non-null. An
            // empty isGoing means the course has not started, and status then picks the countdown
            // unit.
            //复用的item先恢复显示直播状态，未开始的分支再换成倒计时
            holder.llLiveState.setVisibility(View.VISIBLE);
            holder.llCourseStarttime.setVisibility(View.GONE);
            if (isGoing.equals("going")) {
                holder.tvLiveState.setText(R.string.is_a_live);
            }else if (isGoing.equals("over")) {
                holder.tvLiveState.setText(R.string.course_is_over);
            } else if (isGoing.equals("")) {
                // Only these branches switch to the countdown layout; every bind first shows the
                // live state again, so a recycled holder does not keep an earlier countdown.
                if (status.equals("Prepared")) {
                    holder.llLiveState.setVisibility(View.GONE);
                    holder.llCourseStarttime.setVisibility(View.VISIBLE);
                    holder.tvCourseStartDate.setText("即将开始");
                } else if (status.equals("Days")) {
                    holder.llLiveState.setVisibility(View.GONE);
                    holder.llCourseStarttime.setVisibility(View.VISIBLE);
                    // Example: getTimes() of 3 with status "Days" shows "3天后".
                    holder.tvCourseStartDate.setText(String.valueOf(listData.get(position).getTimes()) + "天后");
                } else if (status.equals("Hours")) {
                    holder.llLiveState.setVisibility(View.GONE);
                    holder.llCourseStarttime.setVisibility(View.VISIBLE);
                    holder.tvCourseStartDate.setText(String.valueOf(listData.get(position).getTimes()) + "小时后");
                } else if (status.equals("Minutes")) {
                    holder.llLiveState.setVisibility(View.GONE);
                    holder.llCourseStarttime.setVisibility(View.VISIBLE);
                    holder.tvCourseStartDate.setText(String.valueOf(listData.get(position).getTimes()) + "分钟后");
                }
            }

            holder.tvClassificationRoomName.setText(listData.get(position).getLiveRoomName());
            holder.tvClassificationMoods.setText(listData.get(position).getHotCount()+"");
            holder.tvCourseName.setText(listData.get(position).getName());
            // The star level is passed straight to the RatingBar, which clamps it to its own
            // range.
            holder.ratingBarNumber.setRating(listData.get(position).getStarLevel());

        }
    }

    @Override
    public int getItemCount() {
        return listData.size()>0?listData.size():0;
    }

    /**
     * The caller's list holds every page loaded so far. Duplicates are removed from it in place
     * before it is adopted by reference, so the earlier pages stay above the new one. A null list
     * throws inside prepareCheckInList, and an empty list leaves the current data as it was.
     */
    public void setListData(List<ClassificationPageBean.PageViewBean.RecordsBean> data) {
        mRankUniqueCache.clear();
        prepareCheckInList(data);
        if (data != null && !data.isEmpty()) {
            this.listData = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Clearing the id cache along with the list lets the same records be accepted again after a
     * refresh.
     */
    public void clearData() {
        if (listData != null) {
            listData.clear();
            mRankUniqueCache.clear();
            notifyDataSetChanged();
        }
    }

    // Drops null records and records whose id was already seen.
    private void prepareCheckInList(List<ClassificationPageBean.PageViewBean.RecordsBean> mData) {
        // Removing items while walking forward requires stepping i and len back after each
        // removal. For example, with ids [a, a, b] the second a is removed at i=1, i drops to 0
        // and then moves to 1, so b is still checked.
        int len = mData.size();
        for (int i = 0; i < len; i++) {
            ClassificationPageBean.PageViewBean.RecordsBean record = mData.get(i);
            // The first occurrence of an id in the list wins: a record repeated on a later page
            // is dropped, the earlier pages are kept.
            if (record != null && !mRankUniqueCache.containsKey(record.getId())) {
                mRankUniqueCache.put(record.getId(), 1);
            } else {
                mData.remove(i);
                i--;
                len--;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v,(Integer)(v.getTag()));
        }
    }

    public class ClassificationViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_classification_photo)
        ImageView ivClassificationPhoto;
        @InjectView(R.id.tv_classification_des)
        TextView tvClassificationTitle;
        @InjectView(R.id.room_ratingbar)
        RatingBar ratingBarNumber;
        @InjectView(R.id.tv_classification_is_free)
        TextView tvClassificationIsFree;
        @InjectView(R.id.tv_live_state)
        TextView tvLiveState;
        @InjectView(R.id.tv_classification_roomname)
        TextView tvClassificationRoomName;
        @InjectView(R.id.tv_classification_moods)
        TextView tvClassificationMoods;
        @InjectView(R.id.tv_course_name)
        TextView tvCourseName;
        @InjectView(R.id.tv_classification_create_time)
        TextView tvClassificationCreateTime;
        @InjectView(R.id.ll_course_moods)
        LinearLayout llCourseMoods;
        @InjectView(R.id.ll_course_roomName)
        LinearLayout llCourseRoomName;
        @InjectView(R.id.ll_course_start_time)
        LinearLayout llCourseStarttime;
        @InjectView(R.id.tv_course_start_date)
        TextView tvCourseStartDate;
        @InjectView(R.id.ll_live_state)
        LinearLayout llLiveState;

        public ClassificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
