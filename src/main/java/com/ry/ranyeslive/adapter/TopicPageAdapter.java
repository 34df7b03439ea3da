/*
 * Shows topic records in a RecyclerView, one inflated row per record, with title, content and
 * nickname as text and two images loaded through Glide. setListData takes the full list of loaded
 * pages, strips nulls and repeated ids from it in place, and only then swaps it in; clearData
 * empties it. Each row view carries its position as a tag, which the adapter's own click handler
 * reads before it calls the supplied MyItemClickListener.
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
import com.ry.ranyeslive.bean.TopicBean;
import com.ry.ranyeslive.view.MyItemClickListener;
import com.ry.ranyeslive.view.weight.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    //内容
    private static final int CONTENT_ITEM_TYPE = 0x0;
    //底部
    private static final int FOOTER_TYPE = 0x1;

    private Context mContext;
    private LayoutInflater inflater;

    private MyItemClickListener onItemClickListener;

    private List<TopicBean.PageViewBean.RecordsBean> mData = new ArrayList<TopicBean.PageViewBean.RecordsBean>();
    /**
     * Ids seen during the current pass of prepareCheckInList; only the keys are read, and the
     * value 1 never is. It is emptied before each pass and in clearData.
     */
    private Map<String, Integer> mRankUniqueCache = new HashMap<String, Integer>();

    public TopicPageAdapter(Context mContext, MyItemClickListener onItemClickListener) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType is not overridden, so every position reports the default type 0, which
        // equals CONTENT_ITEM_TYPE, and takes this branch.
        if (viewType == CONTENT_ITEM_TYPE) {
            View convertView = inflater.inflate(R.layout.topic_page_item, parent, false);
            convertView.setOnClickListener(this);
            holder = new TopicContentViewHolder(convertView);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TopicContentViewHolder) {
            TopicContentViewHolder viewHolder = (TopicContentViewHolder) holder;
            // Holds the position from this bind for onClick to read back; rebinding a recycled
            // holder overwrites it.
            holder.itemView.setTag(position);
            viewHolder.tvTitleText.setText(mData.get(position).getTitle());
            viewHolder.tvDes.setText(mData.get(position).getContent());
            viewHolder.tvTopicName.setText(mData.get(position).getNickname());
            Glide.with(mContext).load(mData.get(position).getImgUrl()).into(viewHolder.ivTopicPhoto);
            Glide.with(mContext).load(mData.get(position).getHeadUrl()).into(viewHolder.userIcon);//用户头像
        }

    }

    /**
     * data is filtered in place and then kept as mData without a copy, so the caller's own list
     * loses its nulls and repeated ids as well. Null data, or data left empty after filtering,
     * leaves the current rows unchanged. Example: records with ids [A, B, A, null, C] become [A,
     * B, C] and three rows are shown.
     */
    public void setListData(List<TopicBean.PageViewBean.RecordsBean> data) {
        //data是已加载的所有页，只在这份列表内去重
        mRankUniqueCache.clear();
        prepareCheckInList(data);
        if (data != null && !data.isEmpty()) {

            mData = data;
            notifyDataSetChanged();

        }
    }


    // Drops null entries and entries whose id was already seen earlier in the list
    private void prepareCheckInList(List<TopicBean.PageViewBean.RecordsBean> mData) {
        // len is read once. List.remove(int) shifts later entries left, so on each removal i and
        // len both step back and the entry moved into slot i is checked next. In [A, A, B],
        // dropping the A at index 1 moves B there, and B is checked on the next pass.
        for (int i = 0, len = mData == null ? 0 : mData.size(); i < len; i++) {
            TopicBean.PageViewBean.RecordsBean record = mData.get(i);
            if (record != null && !mRankUniqueCache.containsKey(record.getId())) {
                mRankUniqueCache.put(record.getId(), 1);
            } else {
                mData.remove(i);
                i--;
                len--;
            }
        }
    }

    public void clearData() {

        // mData can be the very list passed to setListData, so clearing it here also empties the
        // caller's list.
        if (mData != null) {
            mData.clear();
            mRankUniqueCache.clear();
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }


    @Override
    public void onClick(View v) {
        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public class TopicContentViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_title_text)
        TextView tvTitleText;
        @InjectView(R.id.tv_text_des)
        TextView tvDes;
        @InjectView(R.id.tv_topic_name)
        TextView tvTopicName;
        @InjectView(R.id.userIcon)
        RoundImageView userIcon;
        @InjectView(R.id.iv_topic_photo)
        ImageView ivTopicPhoto;

        public TopicContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

}
