/*
 * Lists guild entries parsed once, in the constructor, from the JSON kept in login preferences,
 * and ends with a single view-all row. getItemCount adds that row to the entry count,
 * getItemViewType gives the last position TO_VIEW_ALL and all others CONTENT_TYPE,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills content rows from
 * the parsed bean. Content rows store their position as a tag, which onClick hands to the supplied
 * listener; the view-all image instead starts TeamWorkOrganizationActivity itself.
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
import com.google.gson.Gson;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.TeamWorkOrganizationActivity;
import com.ry.ranyeslive.bean.HomePageBean;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.view.MyItemClickListener;

import java.util.List;

/**
 * Lists the guild entries stored in preferences under "home_page_object", one content row per
 * entry, then the "view all" row.
 */
public class TeamworkOrganizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    /**
     * View types; getItemViewType returns one of these for each position and onCreateViewHolder
     * branches on them.
     */
    private static final int TO_VIEW_ALL = 1;
    private static final int CONTENT_TYPE = 0;
    private MyItemClickListener itemClickListener;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Parsed in the constructor and never replaced, so later changes to the stored JSON are not
     * shown by this adapter instance.
     */
    private HomePageBean mHomePageBean;
    public TeamworkOrganizationAdapter(Context context, MyItemClickListener listener) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        itemClickListener = listener;

        String homePageChange = LoginSharedPreferencesUtil.getHomePageObject(ConstantLoginKey.HOME_PAGE_OBJECT);
        mHomePageBean = new Gson().fromJson(homePageChange,HomePageBean.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
      // Any other view type leaves holder null; getItemViewType gives the last row TO_VIEW_ALL.
      if (viewType == CONTENT_TYPE) {
          View contentView = inflater.inflate(R.layout.teamwork_organization_item,parent,false);
          // The adapter itself handles row clicks, reading back the position tag set in
          // onBindViewHolder.
          contentView.setOnClickListener(this);
          holder = new ContentViewHolder(contentView);

        } else if (viewType == TO_VIEW_ALL) {
          holder = new TeamworkAllViewHolder(inflater.inflate(R.layout.teamwork_organization_all_item, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {

            // Boxed as an Integer because onClick casts the tag straight back; for example, the
            // third row carries 2.
            holder.itemView.setTag(position);
            // A null bean also leaves getItemCount without content rows, so this branch only runs
            // when rows exist.
            if (mHomePageBean != null) {
                List<HomePageBean.NewGuildBean> beanArrayList = mHomePageBean.getNewGuild();
                // Content rows sit at positions 0 to count-1, so the adapter position indexes the
                // guild list directly.
                Glide.with(mContext).load(beanArrayList.get(position).getImgUrl()).into(((ContentViewHolder) holder).ivTeamworkImage);
                ((ContentViewHolder) holder).tvTeamworkName.setText(beanArrayList.get(position).getName());
                ((ContentViewHolder) holder).tvTeamworkDes.setText(beanArrayList.get(position).getDescription());

            }

        }
    }

    @Override
    public int getItemCount() {
        // No content rows when nothing was stored or the parse produced null.
        int count = 0;
        if (mHomePageBean != null) {
            List<HomePageBean.NewGuildBean> beanArrayList = mHomePageBean.getNewGuild();
            if (beanArrayList.size() > 0) {
                count = beanArrayList.size();
            }
        }
        //最后一行是查看全部
        return count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 guild entries the count is 4 and position 3 becomes the view-all row; with none,
        // position 0 alone is that row.
        return position == getItemCount() - 1 ? TO_VIEW_ALL : CONTENT_TYPE;
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; it receives the clicked row view and the position taken from
        // its tag.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v,(Integer) v.getTag());
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_teamwork_imageurl)
        ImageView ivTeamworkImage;
        @InjectView(R.id.tv_teamwork_name)
        TextView tvTeamworkName;
        @InjectView(R.id.tv_teamwork_des)
        TextView tvTeamworkDes;
        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }


    /**
     * Inner class so its click handler can use the adapter's mContext; the view-all click goes
     * straight to the activity, not through itemClickListener.
     */
    public class TeamworkAllViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_teamwork_all)
        ImageView ivTeamworkAll;
        public TeamworkAllViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
            ivTeamworkAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TeamWorkOrganizationActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
