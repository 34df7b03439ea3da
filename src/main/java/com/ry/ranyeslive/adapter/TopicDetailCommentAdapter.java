/*
 * Shows a topic's comments as exactly two rows, each wrapping its own vertical RecyclerView:
 * position 0 lists commentBean.getList() through MostCommentAdapter and position 1 lists the page
 * view's records through AllCommentAdapter. setCommentAllList replaces the shared commentBean and
 * notifies, which rebinds both rows; each bind builds a fresh inner adapter from the current bean
 * and attaches it. The holders give their nested list a LinearLayoutManager once, when created.
 */
package com.ry.ranyeslive.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.TopicDetailActivity;
import com.ry.ranyeslive.bean.TopicDetailCommentBean;

import java.util.List;

public class TopicDetailCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each value equals the position it is used for, as set up in getItemViewType.
     */
    private static final int MOST_FABULOUS_TYPE = 0;
    private static final int COMMENT_ALL_LIST_TYPE = 1;
    private TopicDetailActivity mContext;
    private LayoutInflater inflater;
    private TopicDetailCommentBean commentBean = new TopicDetailCommentBean();
    public TopicDetailCommentAdapter(TopicDetailActivity context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public void setCommentAllList(TopicDetailCommentBean commentAllList) {
        commentBean = commentAllList;
        // Triggers a rebind of both rows, so the inner adapters are rebuilt with the new lists.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == MOST_FABULOUS_TYPE) {
            View mostFabulousView = inflater.inflate(R.layout.topic_most_fabulous_layout,parent,false);
            holder = new MostFabulousViewHolder(mostFabulousView);
        } else if (viewType == COMMENT_ALL_LIST_TYPE) {
            View allReplyView = inflater.inflate(R.layout.topic_all_reply_layout,parent,false);
          holder = new AllCommentViewHolder(allReplyView);
      }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MostFabulousViewHolder) {
            MostFabulousViewHolder mostFabulousViewHolder = (MostFabulousViewHolder) holder;
            // A new inner adapter on every bind replaces the one from an earlier bind of this
            // holder.
            mostFabulousViewHolder.mostAdapter = new MostCommentAdapter(mContext);
            // When the bean has no list, the inner adapter is attached without any data passed to
            // it.
            if (commentBean.getList()!=null) {
               List<TopicDetailCommentBean.QueryListCommentBean> mostList =  commentBean.getList();
                mostFabulousViewHolder.mostAdapter.setMostList(mostList);
            }
            mostFabulousViewHolder.mRecyclerView.setAdapter(mostFabulousViewHolder.mostAdapter);
        } else if (holder instanceof AllCommentViewHolder) {
            AllCommentViewHolder allCommentViewHolder = (AllCommentViewHolder) holder;
            allCommentViewHolder.allAdapter = new AllCommentAdapter(mContext);
            // This row reads the page view's records, not the getList data used by the first row.
            if (commentBean.getPageView().getRecords() != null) {
                List<TopicDetailCommentBean.PageViewBean.AllCommentsBean> allReply = commentBean.getPageView().getRecords();
                allCommentViewHolder.allAdapter.setAllCommentsList(allReply);
            }

            allCommentViewHolder.mRecyclerView.setAdapter(allCommentViewHolder.allAdapter);
        }

    }

    @Override
    public int getItemCount() {
        // Fixed at two rows whatever the data holds; the amount of data only affects the nested
        // lists.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The default from super is kept only for positions other than 0 and 1, which getItemCount
        // never produces.
        int viewType = super.getItemViewType(position);
        if (position==0) {
            viewType = MOST_FABULOUS_TYPE;
        } else if (position==1) {
            viewType = COMMENT_ALL_LIST_TYPE;
        }
        return viewType;
    }

    public class MostFabulousViewHolder  extends RecyclerView.ViewHolder {
        @InjectView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        MostCommentAdapter mostAdapter;
        LinearLayoutManager layoutManager;
        public MostFabulousViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
            // Set here, once per holder, so the nested list can lay out when onBindViewHolder
            // later sets its adapter.
            layoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    public class AllCommentViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        LinearLayoutManager layoutManager;
        AllCommentAdapter allAdapter;
        public AllCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
            // Same setup as the other holder; the adapter arrives on bind.
            layoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }
}
