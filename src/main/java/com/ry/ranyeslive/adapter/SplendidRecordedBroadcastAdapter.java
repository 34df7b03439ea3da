/*
 * Lists recorded broadcasts from a home-page bean's video records, with one "examine all" row
 * after them. getItemCount sizes the list from the bean, getItemViewType marks the last position
 * as EXAMINE_ALL, and onCreateViewHolder and onBindViewHolder build and fill the row of each kind.
 * setData only stores the bean, so the caller must notify the adapter to redraw. Unlike the
 * official-recommend list, a missing or empty record list gives no rows at all, not even "examine
 * all".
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
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.bean.HomePageBean;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.view.MyItemClickListener;

import java.util.List;

public class SplendidRecordedBroadcastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private static final int CONTENT_ITEM_TYPE = 0;
    private static final int EXAMINE_ALL = 1;
    private HomePageBean mHomePageBean;
    private List<HomePageBean.VideoRecordBean> videoRecord;
    private MyItemClickListener itemClickListener;

    public SplendidRecordedBroadcastAdapter( Context context, MyItemClickListener itemClickListener) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.itemClickListener = itemClickListener;
    }

    public void setData(HomePageBean mHomePageBean) {
        this.mHomePageBean = mHomePageBean;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // View types come only from getItemViewType, which returns one of these two values.
        if (viewType == CONTENT_ITEM_TYPE) {
            View view = inflater.inflate(R.layout.hot_live_item, parent, false);
            viewHolder = new SplendidRecordedViewHolder(view);
        } else if (viewType == EXAMINE_ALL) {
            View examineAllView = inflater.inflate(R.layout.hot_live_examine_all_item, parent, false);
            viewHolder = new ExamineAllViewHolder(examineAllView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SplendidRecordedViewHolder) {
            final SplendidRecordedViewHolder splendidRecordedViewHolder = (SplendidRecordedViewHolder) holder;
            holder.itemView.setTag(position);
            if (mHomePageBean != null) {
                // The list is read from the bean on each bind, so a new bean stored by setData is
                // used from the next bind on.
                videoRecord = mHomePageBean.getVideoRecord();
                Glide.with(mContext).load(videoRecord.get(position).getImgUrl()).into(splendidRecordedViewHolder.ivHotLivePhoto);
                splendidRecordedViewHolder.tvHotLiveDes.setText(videoRecord.get(position).getName());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // super.getItemViewType returns 0, the same value as CONTENT_ITEM_TYPE, so every position
        // but the last is a content row. Example: 3 records give a count of 4; positions 0 to 2
        // are content rows and position 3 is EXAMINE_ALL.
        if (position + 1 == getItemCount()) {
            return EXAMINE_ALL;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The +1 adds the "examine all" row only when at least one record exists; with a null bean
        // or an empty list the count is 0.
        return (mHomePageBean != null && mHomePageBean.getVideoRecord().size() > 0) ? mHomePageBean.getVideoRecord().size() + 1 : 0;
    }


    public class SplendidRecordedViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_hot_live_photo)
        ImageView ivHotLivePhoto;
        @InjectView(R.id.tv_hot_live_des)
        TextView tvHotLiveDes;
        @InjectView(R.id.tv_hot_live_moods)
        TextView tvHotLiveMoods;
        @InjectView(R.id.tv_hot_live_message)
        TextView tvHotLiveMessage;


        public SplendidRecordedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    // 精彩录播 查看全部
    public class ExamineAllViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_examine_all)
        ImageView ivExamineAll;

        public ExamineAllViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // Tapping the image only shows a toast; no item listener is called.
            ivExamineAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showToast(mContext, "查看全部录播");
                }
            });
        }
    }


}
