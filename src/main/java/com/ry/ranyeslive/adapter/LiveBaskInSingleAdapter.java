/*
 * Shows a list of bask-in-single posts, each with the author's avatar, name, time, text, a
 * two-column image grid, and its own comment list and comment box. setListData drops null and
 * repeated records through prepareCheckInList before the list is shown, and onBindViewHolder fills
 * a row and wires its buttons. The query link calls queryComments, which fetches a record's
 * comments and hands them to that row's BaskSingleCommentsAdapter. The send button calls
 * sendComments, which posts a comment and on success runs the same query, so the row's list shows
 * the new comment.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.bean.BaskInSingleInfoBean;
import com.ry.ranyeslive.bean.BaskSingleCommentsBean;
import com.ry.ranyeslive.utils.DateUtil;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.view.weight.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 晒单
 */

public class LiveBaskInSingleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private static final int CONTENT_TYPE = 0;
    /**
     * Starts empty so getItemCount works before the first setListData; after that it is the very
     * list passed in, already pruned.
     */
    private List<BaskInSingleInfoBean.PageViewBean.RecordsResultBean> listData = new ArrayList<>();

    public LiveBaskInSingleAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only CONTENT_TYPE gets a row; getItemViewType is not overridden here, so every view type
        // RecyclerView passes is the default 0, which equals CONTENT_TYPE.
        LiveBaskInSingleViewHolder holder = null;
        if (viewType == CONTENT_TYPE) {
            View itemView = inflater.inflate(R.layout.live_bask_in_sing_item, parent, false);
            holder = new LiveBaskInSingleViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LiveBaskInSingleViewHolder) {
            final LiveBaskInSingleViewHolder liveBaskInSingleViewHolder = (LiveBaskInSingleViewHolder) holder;
            liveBaskInSingleViewHolder.itemView.setTag(position);
            Glide.with(mContext).load(listData.get(position).getHeadUrl()).into(liveBaskInSingleViewHolder.mRoundImageView);
            liveBaskInSingleViewHolder.tvBaskSingleName.setText(listData.get(position).getNickname());
            liveBaskInSingleViewHolder.tvBaskSingleContent.setText(listData.get(position).getContent());
            // createTime must be non-null, since getTime is called on it directly; DateUtil then
            // turns the long into FORMAT_LONG text for the row.
            BaskInSingleInfoBean.PageViewBean.RecordsResultBean.CreateTimeBean createTime = listData.get(position).getCreateTime();
            long time = createTime.getTime();
            String newTime = DateUtil.longtamp2string(time, DateUtil.FORMAT_LONG);
            liveBaskInSingleViewHolder.tvBaskSingleTime.setText(newTime);
            List<String> imgUrls = listData.get(position).getImgUrls();
            // Each bind sets a new two-column grid and a new ImageListAdapter, so a recycled row
            // never shows the previous record's images.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            liveBaskInSingleViewHolder.imageLayout.setLayoutManager(gridLayoutManager);
            liveBaskInSingleViewHolder.imageLayout.setAdapter(new ImageListAdapter(mContext, imgUrls));
            LinearLayoutManager llManager = new LinearLayoutManager(mContext);
            liveBaskInSingleViewHolder.commentRecyclerView.setLayoutManager(llManager);
            // A fresh, empty comments adapter per bind; comments appear only after a query fills
            // it, and each query of this row fills this row's adapter.
            final BaskSingleCommentsAdapter commentsAdapter = new BaskSingleCommentsAdapter(mContext);
            liveBaskInSingleViewHolder.commentRecyclerView.setAdapter(commentsAdapter);
            liveBaskInSingleViewHolder.btnComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is trimmed first, so input of only spaces counts as empty and only
                    // shows the comments_not_null toast, without a request.
                    String commentsContent = liveBaskInSingleViewHolder.etBaskSingleComments.getText().toString().trim();
                    if (TextUtils.isEmpty(commentsContent) || commentsContent.equals("")) {
                        ToastUtil.showToast(mContext, R.string.comments_not_null);
                        return;
                    }
                    String userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
                    // The record id comes from the position fixed when this row was bound, and
                    // commentsAdapter is this row's adapter, so a successful post refreshes only
                    // this row's comments.
                    sendComments(listData.get(position).getId(), userId, commentsContent, commentsAdapter);
                    // The box is cleared right after sendComments returns, whatever the request's
                    // outcome.
                    liveBaskInSingleViewHolder.etBaskSingleComments.setText("");
                }
            });
            liveBaskInSingleViewHolder.tvQueryComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap sends a new comments request for this row's record.
                    queryComments(listData.get(position).getId(), commentsAdapter);
                }
            });
        }
    }

    /**
     * Posts one comment for the record sId as user userId, then reloads that record's comments
     * into its row's commentsAdapter on success; a failed request shows the network error toast.
     */
    private void sendComments(final String sId, String userId, String commentsContent, final BaskSingleCommentsAdapter commentsAdapter) {
        Map<String, String> sendCommentsPrams = new HashMap<>();
        sendCommentsPrams.put("sid", sId);
        sendCommentsPrams.put("uid", userId);
        sendCommentsPrams.put("content", commentsContent);
        OkHttpUtils.post(Constant.ADD_SHARE_ORDER_COMMENTS_URL, sendCommentsPrams, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                queryComments(sId, commentsAdapter);
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(mContext, R.string.net_exception);
            }
        });
    }

    public void setListData(List<BaskInSingleInfoBean.PageViewBean.RecordsResultBean> data) {
        // The caller's list is pruned in place and then kept as listData, so both refer to one
        // list.
        prepareCheckInList(data);
        listData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Amounts to listData.size(); an empty list gives 0.
        return listData.size() > 0 ? listData.size() : 0;
    }

    /**
     * Holds one row's views; the constructor binds every annotated field from itemView through
     * ButterKnife.inject.
     */
    public class LiveBaskInSingleViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.userIcon)
        RoundImageView mRoundImageView;
        @InjectView(R.id.tv_bask_single_name)
        TextView tvBaskSingleName;
        @InjectView(R.id.tv_bask_single_time)
        TextView tvBaskSingleTime;
        @InjectView(R.id.tv_bask_single_content)
        TextView tvBaskSingleContent;
        @InjectView(R.id.et_bask_single_comments)
        EditText etBaskSingleComments;
        @InjectView(R.id.btn_bask_single_comments)
        Button btnComments;
        @InjectView(R.id.image_layout)
        RecyclerView imageLayout;
        @InjectView(R.id.tv_query_comments)
        TextView tvQueryComments;
        @InjectView(R.id.commentRecyclerView)
        RecyclerView commentRecyclerView;

        public LiveBaskInSingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Fetches the comments for record id and passes them to its row's commentsAdapter; a failed
     * request, or a reply with no comments list, leaves that adapter unchanged.
     */
    private void queryComments(String id, final BaskSingleCommentsAdapter commentsAdapter) {
        Map<String, String> commentsParams = new HashMap<>();
        commentsParams.put("sid", id);
        OkHttpUtils.post(Constant.QUERY_SHARE_ORDER_COMMENT_URL, commentsParams, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                BaskSingleCommentsBean baskSingleCommentsBean = new Gson().fromJson(response, BaskSingleCommentsBean.class);
                List<BaskSingleCommentsBean.CommentsBean> comments = baskSingleCommentsBean.getComments();
                if (comments == null) {
                    return;
                }
                commentsAdapter.setListData(comments);
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Holds the ids of every record accepted by prepareCheckInList over the adapter's whole life;
     * the value is always 1, and only the keys are used. Nothing in this class clears it, so an id
     * stays known across setListData calls.
     */
    private Map<String, Integer> mRankUniqueCache = new HashMap<>();

    /**
     * Walks the incoming list and records the id of each non-null record that is not yet in
     * mRankUniqueCache; null records and records whose id is already there are removed from the
     * list.
     */
    private void prepareCheckInList(List<BaskInSingleInfoBean.PageViewBean.RecordsResultBean> mData) {
        // Example: with an empty cache and input [A, null, A, B], A is kept and cached, null and
        // the second A are removed, and B is kept, so the list ends as [A, B]. A later call that
        // contains A again removes it.
        int len = mData.size();
        for (int i = 0; i < len; i++) {
            BaskInSingleInfoBean.PageViewBean.RecordsResultBean data = mData.get(i);
            if (data != null && !mRankUniqueCache.containsKey(data.getId())) {
                mRankUniqueCache.put(data.getId(), 1);
            } else {
                // Removing shifts the next element into slot i, so i and len step back by one to
                // check that element and stay within the shortened list.
                mData.remove(i);
                i--;
                len--;
            }
        }
    }

}
