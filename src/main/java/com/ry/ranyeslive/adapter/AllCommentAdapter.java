/*
 * Shows a topic's comments in a RecyclerView and handles three actions on each row: reward, reply
 * and like. Pages of comments are appended through setAllCommentsList. Each bind reads the row's
 * entry from allList to fill in the avatar, name, formatted time, content or reply block, like
 * count and like icon. Reward and like first check the stored login state and show a login prompt
 * when it is false. Reply posts an EventBusMessageReply on the default EventBus, and like posts to
 * the server and updates only that row's views from the JSON answer.
 */
package com.ry.ranyeslive.adapter;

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
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.TopicDetailActivity;
import com.ry.ranyeslive.bean.EventBusMessageReply;
import com.ry.ranyeslive.bean.TopicDetailCommentBean;
import com.ry.ranyeslive.dialog.LoginPromptingDialog;
import com.ry.ranyeslive.utils.DateUtil;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.view.LiveRoomExceptionalDialog;
import com.ry.ranyeslive.view.weight.RoundImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc: 全部评论列表
 */
public class AllCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the only view type, and getItemViewType is not overridden, so RecyclerView always
     * asks for type 0.
     */
    private static final int ALL_COMMENT_TYPE = 0;
    /**
     * Kept as the activity type because the login prompt and the reward dialog are built from it.
     */
    private TopicDetailActivity mContext;
    private LayoutInflater inflater;
    /**
     * Entries are only ever appended to this list and never removed, so every page loaded so far
     * stays in it.
     */
    private List<TopicDetailCommentBean.PageViewBean.AllCommentsBean> allList = new ArrayList<>();
    /**
     * Holds the last reward dialog opened from any row; each reward click replaces it, and
     * dismissDialog closes it.
     */
    private LiveRoomExceptionalDialog dialog;

    public AllCommentAdapter(TopicDetailActivity mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    //追加评论数据
    public void setAllCommentsList(List<TopicDetailCommentBean.PageViewBean.AllCommentsBean> listData) {
        // Appends rather than replaces, so page 1 followed by page 2 gives both pages in order;
        // the full refresh then redraws every row.
        allList.addAll(listData);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than ALL_COMMENT_TYPE, which the default view type
        // never produces.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ALL_COMMENT_TYPE:
                View view = inflater.inflate(R.layout.topic_all_comments_item, parent, false);
                viewHolder = new CommentsViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CommentsViewHolder) {
            final CommentsViewHolder commentsViewHolder = (CommentsViewHolder) holder;
            //评论者头像
            Glide.with(mContext).load(Constant.IMAGE_URL_HEADER + allList.get(position).getHeadUrl()).into(commentsViewHolder.mUserIcon);
            //评论者姓名
            commentsViewHolder.tvAllName.setText(allList.get(position).getReviewerName());
            //评论发布时间
            Date date = allList.get(position).getCreateTime();
            // The creation time is turned into epoch milliseconds and then formatted with
            // DateUtil's long pattern.
            long time = date.getTime();
            String commentTime = DateUtil.longtamp2string(time, DateUtil.FORMAT_LONG);
            commentsViewHolder.tvAllCommentTime.setText(commentTime);

            // A row with an empty publisher id shows its text in the main content view and hides
            // the reply block. Otherwise the text goes into the reply block, after the publisher's
            // name and a colon.
            if (allList.get(position).getPublisherId().equals("")) {
                commentsViewHolder.tvAllCommentContent.setText(allList.get(position).getContent());
                commentsViewHolder.rlReplyLayout.setVisibility(View.GONE);
            } else {
                // Both branches set the content and the reply layout, so a recycled row keeps
                // nothing from the previous binding.
                commentsViewHolder.tvAllCommentContent.setText("");
                commentsViewHolder.rlReplyLayout.setVisibility(View.VISIBLE);
                commentsViewHolder.tvReplyName.setText(allList.get(position).getPublisherName() + " :");
                commentsViewHolder.tvReplyContent.setText(allList.get(position).getContent());
            }

            commentsViewHolder.tvAllThumbsUp.setText(String.valueOf(allList.get(position).getZanTotal()));

            //判断是否是点赞的状态
            int isPraise = allList.get(position).getIsPraise();
            // Only 0 and 1 set the icon; any other value leaves whatever icon the recycled view
            // showed last.
            if (isPraise == 0) {
                commentsViewHolder.ivAllThumbsUp.setImageResource(R.drawable.dianzan_nor);
            } else if (isPraise == 1) {
                commentsViewHolder.ivAllThumbsUp.setImageResource(R.drawable.dianzan_pre);
            }

            //打赏功能
            commentsViewHolder.ivCommentReward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a logged-in user gets the reward dialog, built from the row's reviewer
                    // name, avatar, theme id and comment id. The adapter is passed to the dialog
                    // through setAllAdapter before the dialog is shown.
                    if (LoginSharedPreferencesUtil.getLoginState(ConstantLoginKey.LOGIN_STATE_KEY)) {
                        String name = allList.get(position).getReviewerName();//用户名
                        String headUrl = allList.get(position).getHeadUrl();//头像
                        String themeId = allList.get(position).getThemeId();// 课程ID
                        String id = allList.get(position).getId();  //评论ID

                        dialog = new LiveRoomExceptionalDialog(mContext, name, headUrl, themeId, id, 3); //打赏界面
                        dialog.setAllAdapter(AllCommentAdapter.this);
                        dialog.showDialog();
                    } else {
                        //没有登陆
                        LoginPromptingDialog loginCourseDialog = new LoginPromptingDialog(mContext);
                        loginCourseDialog.show();
                    }
                }
            });

            //回复评论
            commentsViewHolder.tvCommentReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply event pairs the current user's id (uid) with the reviewer's id
                    // (pid), the reviewer's name and the theme id. The adapter makes no network
                    // call here; it only posts the event.
                    String replyUserId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
                    String name = allList.get(position).getReviewerName();
                    String replyUid = allList.get(position).getReviewerId();
                    String tid = allList.get(position).getThemeId();

                    EventBusMessageReply eventReplyData = new EventBusMessageReply();
                    eventReplyData.setPid(replyUid);
                    eventReplyData.setName(name);
                    eventReplyData.setUid(replyUserId);
                    eventReplyData.setTid(tid);
                    EventBus.getDefault().post(eventReplyData);
                }
            });

            //点赞功能
            commentsViewHolder.rlAllCommentThumbsUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Liking needs a login; without one the row is untouched and a login prompt
                    // appears instead.
                    if (LoginSharedPreferencesUtil.getLoginState(ConstantLoginKey.LOGIN_STATE_KEY)) {
                        //点赞
                        String topicCommentId = allList.get(position).getId();
                        String userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
                        //post
                        Map<String, String> allCommentThumbsUp = new HashMap();
                        // The form fields of the like request are the comment id and the logged-in
                        // user's id.
                        allCommentThumbsUp.put("topicCommentId", topicCommentId);
                        allCommentThumbsUp.put("userId", userId);
                        OkHttpUtils.post(Constant.TOPIC_COMMENT_THUMBS_UP_URL, allCommentThumbsUp, new OkHttpUtils.ResultCallback<String>() {
                            @Override
                            public void onSuccess(String response) {
                                //这一行已被复用给别的评论时不改它
                                if (commentsViewHolder.getAdapterPosition() != position) {
                                    return;
                                }
                                // The answer is read as JSON with a type field: praise shows the
                                // liked state, resetPraise the unliked state, and any other type
                                // changes nothing. A malformed body is only logged.
                                try {
                                    JSONObject allThumbsUpObject = new JSONObject(response);
                                    String type = allThumbsUpObject.getString("type");

                                    if (type.equals("praise")) {
                                        // Example: a row loaded with zanTotal 5 and isPraise 0
                                        // shows 6 after a praise answer; if it was loaded already
                                        // liked, it shows 5.
                                        if (allList.get(position).getIsPraise() == 0) {
                                            commentsViewHolder.ivAllThumbsUp.setImageResource(R.drawable.dianzan_pre);
                                            // The count shown is computed from this row's stored
                                            // zanTotal and isPraise, which are never written back,
                                            // so the list data keeps the values from the last load.
                                            commentsViewHolder.tvAllThumbsUp.setText(String.valueOf(allList.get(position).getZanTotal() + 1));
                                        } else {
                                            commentsViewHolder.ivAllThumbsUp.setImageResource(R.drawable.dianzan_pre);
                                            commentsViewHolder.tvAllThumbsUp.setText(String.valueOf(allList.get(position).getZanTotal()));
                                        }
                                    } else if (type.equals("resetPraise")) {
                                        // A "resetPraise" answer shows the unliked icon; the count
                                        // drops by one if the row was loaded liked, else stays at
                                        // zanTotal, as in the praise branch.
                                        if (allList.get(position).getIsPraise() == 1) {
                                            commentsViewHolder.ivAllThumbsUp.setImageResource(R.drawable.dianzan_nor);
                                            commentsViewHolder.tvAllThumbsUp.setText(String.valueOf(allList.get(position).getZanTotal() - 1));
                                        } else {
                                            commentsViewHolder.ivAllThumbsUp.setImageResource(R.drawable.dianzan_nor);
                                            commentsViewHolder.tvAllThumbsUp.setText(String.valueOf(allList.get(position).getZanTotal()));
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                // A network failure leaves the icon and count as they were and
                                // only shows a toast.
                                ToastUtil.showToast(mContext, R.string.net_exception);
                            }
                        });
                    } else {
                        //没有登陆
                        LoginPromptingDialog loginDialog = new LoginPromptingDialog(mContext);
                        loginDialog.show();
                    }
                }
            });
        }
    }

    //打赏成功对话框
    public void dismissDialog() {
        // Closes the dialog that the latest reward click stored in the dialog field.
        ToastUtil.showToast(mContext, "打赏成功！");
        dialog.dismissDialog();
    }

    @Override
    public int getItemCount() {
        // This equals allList.size(); an empty list gives 0 rows.
        return (allList.size() > 0) ? allList.size() : 0;
    }

    /**
     * Holds one row's views, which ButterKnife binds from the ids in topic_all_comments_item when
     * the holder is created.
     */
    public class CommentsViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.userIcon)
        RoundImageView mUserIcon;
        @InjectView(R.id.tv_all_name)
        TextView tvAllName;
        @InjectView(R.id.tv_all_comment_time)
        TextView tvAllCommentTime;
        @InjectView(R.id.tv_all_comment_content)
        TextView tvAllCommentContent;
        @InjectView(R.id.iv_comment_reward)
        ImageView ivCommentReward;
        @InjectView(R.id.rl_all_comment_thumbs_up)
        RelativeLayout rlAllCommentThumbsUp;
        @InjectView(R.id.tv_all_thumbs_up_number)
        TextView tvAllThumbsUp;
        @InjectView(R.id.iv_all_thumbs_up)
        ImageView ivAllThumbsUp;
        @InjectView(R.id.rl_reply_layout)
        RelativeLayout rlReplyLayout;
        @InjectView(R.id.tv_reply_name)
        TextView tvReplyName;
        @InjectView(R.id.tv_reply_content)
        TextView tvReplyContent;
        @InjectView(R.id.tv_comment_reply)
        TextView tvCommentReply;

        public CommentsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
