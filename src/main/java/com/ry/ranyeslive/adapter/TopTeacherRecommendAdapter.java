/*
 * Lists hot teachers from a HomePageBean that starts as the JSON stored in login preferences and
 * can be swapped through setTeacherData. getItemCount gives one row per teacher; getItemViewType
 * is not overridden, so RecyclerView's default of 0 makes every row CONTNET_TYPE. onBindViewHolder
 * fills name, fan total and introduction by position, toggles the attention labels, and registers
 * this adapter as click handler, whose onClick opens MyGuildHomePageActivity for the teacher
 * module view.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.MyGuildHomePageActivity;
import com.ry.ranyeslive.bean.HomePageBean;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.view.MyItemClickListener;

import java.util.List;

public class TopTeacherRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private static final int EXAMINE_ALL = 1;
    private static final int CONTNET_TYPE = 0;
    private List<HomePageBean.HotTeacherBean> hotTeacherList;
    private Context mContext;
    private LayoutInflater inflater;
    private MyItemClickListener itemClickListener;
    private HomePageBean mHomePageBean;
    /**
     * The stored JSON is parsed once here; a null parse result leaves the list empty through
     * getItemCount.
     */
    public TopTeacherRecommendAdapter(Context context, MyItemClickListener listener) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        itemClickListener = listener;
        String JsonString = LoginSharedPreferencesUtil.getHomePageObject(ConstantLoginKey.HOME_PAGE_OBJECT);
        mHomePageBean = new Gson().fromJson(JsonString,HomePageBean.class);
    }

    /**
     * Does not notify the RecyclerView, so the new count and rows appear only after the caller
     * triggers a refresh such as notifyDataSetChanged.
     */
    public void setTeacherData(HomePageBean bean) {
        mHomePageBean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == CONTNET_TYPE) {
            View teacherItem = inflater.inflate(R.layout.top_teacher_data_item,parent,false);
            // Row clicks reach onClick below, which acts on the view id only.
            teacherItem.setOnClickListener(this);
            holder = new TopTeacherViewHolder(teacherItem);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final  TopTeacherViewHolder topTeacherViewHolder;

        if (holder instanceof TopTeacherViewHolder) {
            topTeacherViewHolder = (TopTeacherViewHolder) holder;
            topTeacherViewHolder.itemView.setTag(position);
            if (mHomePageBean != null) {
                // Re-read from the current bean on each bind, so rows follow a bean set through
                // setTeacherData.
                hotTeacherList = mHomePageBean.getHotTeacher();
                topTeacherViewHolder.tvName.setText(hotTeacherList.get(position).getName());
                topTeacherViewHolder.tvFans.setText(String.valueOf(hotTeacherList.get(position).getFansTotal()));
                topTeacherViewHolder.tvIntroduction.setText(hotTeacherList.get(position).getIntroduction());
            }
            // Rows are recycled, so the other rows show the attention label again.
            if (position == 1) {
                // Only the start label is hidden for the second row; the end label is left as the
                // holder already had it.
                topTeacherViewHolder.tvHomeAttention.setVisibility(View.GONE);
            } else {
                topTeacherViewHolder.tvHomeAttention.setVisibility(View.VISIBLE);
                topTeacherViewHolder.tvHomeEndAttention.setVisibility(View.VISIBLE);
            }
            // Set on every bind; onClick matches this view's id to start the guild home page.
            topTeacherViewHolder.llTeacherModule.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mHomePageBean != null) {
            List<HomePageBean.HotTeacherBean> beanList = mHomePageBean.getHotTeacher();

            // Unlike the guild adapter there is no extra trailing row, so the count equals the
            // teacher list size.
            if (beanList.size() > 0) {
                count = beanList.size();
            }
        }
        return count;
    }



    @Override
    public void onClick(View v) {
       // Views are told apart by id, not by the position tag; any id other than ll_teacher_module
       // falls through and does nothing.
       switch (v.getId()) {
           case R.id.ll_teacher_module:
               Intent intent = new Intent(mContext, MyGuildHomePageActivity.class);
               mContext.startActivity(intent);
               break;
           default:
               break;
       }
    }

    public class TopTeacherViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_home_attention)
        TextView tvHomeAttention;
        @InjectView(R.id.tv_home_end_attention)
        TextView tvHomeEndAttention;
        @InjectView(R.id.ll_teacher_module)
        LinearLayout llTeacherModule;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_fans)
        TextView tvFans;
        @InjectView(R.id.tv_introduction)
        TextView tvIntroduction;

        public TopTeacherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
