/*
 * Lists recommended live rooms from a home-page bean, followed by one closing "examine all" row.
 * getItemCount and getItemViewType decide which kind each row is, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills content rows by position from the bean's advice
 * list. At bind time each content row stores its position as the view tag, and onClick reads that
 * tag back to tell the listener which row was tapped. setData only stores the bean, so the caller
 * has to refresh the view itself.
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

public class OfficialRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater inflater;
    private static final int CONTENT_ITEM_TYPE = 0;
    private static final int EXAMINE_ALL = 1;
    private HomePageBean mHomePageBean;
    /**
     * Read again from the bean on every content bind; it only holds the last list that was read.
     */
    private List<HomePageBean.GovernmentAdviceBean> governmentAdviceBean;
    private MyItemClickListener itemClickListener;

    public OfficialRecommendAdapter(Context context, MyItemClickListener itemClickListener) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.itemClickListener = itemClickListener;
    }

    public void setData(HomePageBean mHomePageBean) {
        // No notify call is made here, so rows already on screen keep their old content until the
        // caller notifies the adapter.
        this.mHomePageBean = mHomePageBean;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The last row is EXAMINE_ALL (getItemViewType); any other type would return null.
        if (viewType == CONTENT_ITEM_TYPE) {
            View view = inflater.inflate(R.layout.hot_live_item, parent, false);
            // Only content rows get this adapter as their click listener; the "examine all" row
            // handles its own taps inside its holder.
            view.setOnClickListener(this);
            viewHolder = new HotLiveItemViewHolder(view);
        } else if (viewType == EXAMINE_ALL) {
            viewHolder = new ExamineAllViewHolder(inflater.inflate(R.layout.hot_live_examine_all_item, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotLiveItemViewHolder) {
            final HotLiveItemViewHolder hotLiveItemViewHolder = (HotLiveItemViewHolder) holder;
            // The tag must be set before any tap, because onClick unboxes it as an int; rewriting
            // it on each bind makes a recycled view report its new position.
            holder.itemView.setTag(position);
            if (mHomePageBean != null) {
                governmentAdviceBean = mHomePageBean.getGovernmentAdvice();
                Glide.with(mContext).load(governmentAdviceBean.get(position).getImgUrl()).into(hotLiveItemViewHolder.ivHotLivePhoto);
                hotLiveItemViewHolder.tvHotLiveTitle.setText(governmentAdviceBean.get(position).getTitle());
                hotLiveItemViewHolder.tvUserName.setText(governmentAdviceBean.get(position).getName());
                hotLiveItemViewHolder.tvHotLiveRoomName.setText(governmentAdviceBean.get(position).getLiveRoomName());
                // setText is given text, so the hot count is turned into a String first.
                hotLiveItemViewHolder.tvHotLiveMoods.setText(String.valueOf(governmentAdviceBean.get(position).getHotCount()));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero content rows when no bean is set, plus the "examine all" row; a null advice list
        // would throw here.
        return ((mHomePageBean != null && mHomePageBean.getGovernmentAdvice().size() > 0) ? mHomePageBean.getGovernmentAdvice().size() : 0) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 advice entries getItemCount is 6, so positions 0 to 4 are content rows
        // and position 5 is EXAMINE_ALL; with no bean the count is 1 and the only row is
        // EXAMINE_ALL.
        return position == getItemCount() - 1 ? EXAMINE_ALL : CONTENT_ITEM_TYPE;
    }

    @Override
    public void onClick(View v) {
        // With a null listener, taps on content rows do nothing.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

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


    // 官方推荐 查看全部
    public class ExamineAllViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_examine_all)
        ImageView ivExamineAll;

        public ExamineAllViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // Tapping the image only shows a toast; the adapter's item listener is not called for
            // this row.
            ivExamineAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showToast(mContext, "查看全部推荐");
                }
            });
        }
    }


}
