/*
 * Shows a topic's comments in a RecyclerView owned by TopicDetailActivity. setMostList appends
 * beans and refreshes the list. onCreateViewHolder inflates most_comment_item, and
 * onBindViewHolder fills in the avatar, name, time, content, like count and like icon. It also
 * wires three clicks: reward opens a LiveRoomExceptionalDialog kept in the dialog field, reply
 * posts an EventBusMessageReply on the default EventBus, and like posts to the server and then
 * redraws that row. dismissDialog closes the last reward dialog, so it depends on a reward click
 * having happened first.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MostCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType is not overridden, so RecyclerView's default returns 0 for every row, and
     * every row gets this content type.
     */
    private static final int CONTENT_TYPE = 0;
    private TopicDetailActivity mContext;
    private LayoutInflater inflater;
    /**
     * Only setMostList changes this list, and only by appending. Nothing here clears or edits it,
     * so each bean keeps the isPraise and zanTotal it arrived with.
     */
    private List<TopicDetailCommentBean.QueryListCommentBean> mostResultList = new ArrayList<TopicDetailCommentBean.QueryListCommentBean>();
    private LiveRoomExceptionalDialog dialog;

    public MostCommentAdapter(TopicDetailActivity context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Adds to the rows already present rather than replacing them, so passing the same page twice
     * shows it twice. A null list makes addAll throw.
     */
    public void setMostList(List<TopicDetailCommentBean.QueryListCommentBean> list) {
        mostResultList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than CONTENT_TYPE. Because every type is 0, the
        // inflate branch always runs.
        RecyclerView.ViewHolder holder = null;
        if (viewType == CONTENT_TYPE) {
            View levelOneView = inflater.inflate(R.layout.most_comment_item, parent, false);
            holder = new MostContentTypeViewHolder(levelOneView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MostContentTypeViewHolder) {
            final MostContentTypeViewHolder viewHolder = (MostContentTypeViewHolder) holder;
            //设置头像
            Glide.with(mContext).load(Constant.IMAGE_URL_HEADER + mostResultList.get(position).getHeadUrl()).into(viewHolder.mUserIcon);
            // 设置评论者的名字
            viewHolder.tvMostName.setText(mostResultList.get(position).getReviewerName());
            // 设置评论时间
            String mostTime = DateUtil.longtamp2string(mostResultList.get(position).getCreateTime().getTime(), DateUtil.FORMAT_LONG);
            viewHolder.tvMostCommentTime.setText(mostTime);
            // 设置评论内容
            viewHolder.tvMostCommentContent.setText(mostResultList.get(position).getContent());
            // 设置点赞值
            viewHolder.tvFabulousNumber.setText(String.valueOf(mostResultList.get(position).getZanTotal()));
            // Only 0 and 1 set an icon. Any other value leaves the icon that the recycled holder
            // last showed.
            int isPraise = mostResultList.get(position).getIsPraise();
            if (isPraise == 0) {
                viewHolder.ivThumbsUp.setImageResource(R.drawable.dianzan_nor);
            } else if (isPraise == 1) {
                viewHolder.ivThumbsUp.setImageResource(R.drawable.dianzan_pre);
            }
            // All three listeners capture the position from this bind and read mostResultList at
            // click time. The list only grows and notifyDataSetChanged rebinds every row, so the
            // captured index stays on the same bean.
            viewHolder.ivCommentReward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginSharedPreferencesUtil.getLoginState(ConstantLoginKey.LOGIN_STATE_KEY)) {
                        String reviewerName = mostResultList.get(position).getReviewerName();
                        String headUrl = mostResultList.get(position).getHeadUrl();
                        String themeId = mostResultList.get(position).getThemeId();
                        String id = mostResultList.get(position).getId();
                        // The reviewer's name, avatar, theme id and comment id come from the
                        // clicked bean. The field is overwritten on each reward click, so
                        // dismissDialog acts on the newest dialog.
                        dialog = new LiveRoomExceptionalDialog(mContext, reviewerName, headUrl, themeId, id, 2);
                        // Gives the dialog a reference to this adapter so that code outside this
                        // class can call dismissDialog.
                        dialog.setMostAdapter(MostCommentAdapter.this);
                        dialog.showDialog();
                    } else {
                        LoginPromptingDialog promptingDialog = new LoginPromptingDialog(mContext);
                        promptingDialog.show();
                    }

                }
            });
            // Unlike reward and like, reply performs no login check before publishing.
            viewHolder.tvCommentReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
                    String reviewerName = mostResultList.get(position).getReviewerName();
                    String reviewerId = mostResultList.get(position).getReviewerId();
                    String themeId = mostResultList.get(position).getThemeId();
                    // 发布消息
                    EventBusMessageReply messageReply = new EventBusMessageReply();
                    // pid carries the id of the comment's author, the person being replied to,
                    // while uid carries the id of the current user.
                    messageReply.setPid(reviewerId);
                    messageReply.setName(reviewerName);
                    messageReply.setUid(userId);
                    messageReply.setTid(themeId);
                    // Posting does not change this adapter; whatever subscribes to
                    // EventBusMessageReply handles the reply.
                    EventBus.getDefault().post(messageReply);
                }
            });
            viewHolder.rlCommentThumbsUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When logged out, no request is sent and a login prompt is shown instead.
                    if (LoginSharedPreferencesUtil.getLoginState(ConstantLoginKey.LOGIN_STATE_KEY)) {
                        String commentId = mostResultList.get(position).getId();
                        String userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("topicCommentId", commentId);
                        params.put("userId", userId);
                        // The server decides whether the click adds or removes the like; its
                        // answer arrives in the response's type field.
                        OkHttpUtils.post(Constant.TOPIC_COMMENT_THUMBS_UP_URL, params, new OkHttpUtils.ResultCallback<String>() {
                            @Override
                            public void onSuccess(String response) {
                                //这一行已被复用给别的评论时不改它
                                if (viewHolder.getAdapterPosition() != position) {
                                    return;
                                }
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String type = jsonObject.getString("type");
                                    // The server answers "praise" or "resetPraise". Display is
                                    // computed from this row's bound zanTotal and isPraise (the
                                    // state when loaded), so with zanTotal 5 and isPraise 0 a praise
                                    // shows 6 and a reset shows 5; the list data is never updated.
                                    if (type.equals("praise")) {
                                        // With isPraise 1 at load time, a "praise" answer keeps
                                        // zanTotal as shown (for example 5 stays 5), because that
                                        // like was already counted.
                                        if (mostResultList.get(position).getIsPraise() == 0) {
                                            viewHolder.ivThumbsUp.setImageResource(R.drawable.dianzan_pre);
                                            viewHolder.tvFabulousNumber.setText(String.valueOf(mostResultList.get(position).getZanTotal() + 1));
                                        } else {
                                            viewHolder.ivThumbsUp.setImageResource(R.drawable.dianzan_pre);
                                            viewHolder.tvFabulousNumber.setText(String.valueOf(mostResultList.get(position).getZanTotal()));
                                        }
                                    } else if (type.equals("resetPraise")) {
                                        // With isPraise 1 and zanTotal 5, a "resetPraise" answer
                                        // shows 4 and the unfilled icon.
                                        if (mostResultList.get(position).getIsPraise() == 1) {
                                            viewHolder.ivThumbsUp.setImageResource(R.drawable.dianzan_nor);
                                            viewHolder.tvFabulousNumber.setText(String.valueOf(mostResultList.get(position).getZanTotal() - 1));
                                        } else {
                                            viewHolder.ivThumbsUp.setImageResource(R.drawable.dianzan_nor);
                                            viewHolder.tvFabulousNumber.setText(String.valueOf(mostResultList.get(position).getZanTotal()));
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A response that is not JSON, or that has no type key, ends
                                    // here, and the row keeps its current icon and count. A type
                                    // other than the two known values also changes nothing.
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onFailure(Exception e) {
                                // On a network failure the user only sees a toast; the row is left
                                // as it was.
                                ToastUtil.showToast(mContext, R.string.net_exception);
                            }
                        });

                    } else {
                        LoginPromptingDialog loginPromptingDialog = new LoginPromptingDialog(mContext);
                        loginPromptingDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Requires at least one earlier reward click, because that handler is the only place the
     * dialog field is assigned.
     */
    public void dismissDialog() {
        ToastUtil.showToast(mContext, "打赏成功！");
        dialog.dismissDialog();

    }

    @Override
    public int getItemCount() {
        // size() is never negative, so this always returns the list size, and 0 when no comments
        // have been added.
        return mostResultList.size() > 0 ? mostResultList.size() : 0;
    }

    /**
     * An inner class, not a static one, so each holder also keeps a reference to its adapter.
     */
    public class MostContentTypeViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.userIcon)
        RoundImageView mUserIcon;
        @InjectView(R.id.tv_most_name)
        TextView tvMostName;
        @InjectView(R.id.tv_most_comment_time)
        TextView tvMostCommentTime;
        @InjectView(R.id.tv_most_comment_content)
        TextView tvMostCommentContent;
        @InjectView(R.id.iv_comment_reward)
        ImageView ivCommentReward;
        @InjectView(R.id.tv_Fabulous_number)
        TextView tvFabulousNumber;
        @InjectView(R.id.rl_comment_thumbs_up)
        RelativeLayout rlCommentThumbsUp;
        @InjectView(R.id.iv_thumbs_up)
        ImageView ivThumbsUp;
        @InjectView(R.id.tv_comment_reply)
        TextView tvCommentReply;

        public MostContentTypeViewHolder(View itemView) {
            super(itemView);
            // Runs MostCommentAdapter$MostContentTypeViewHolder$$ViewInjector.inject on the row
            // view. onBindViewHolder depends on these fields being filled before it runs.
            ButterKnife.inject(this, itemView);
        }
    }
}
