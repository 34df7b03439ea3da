/*
 * Shows one topic fetched by the id passed in the launching intent, together with its comment
 * list, and lets the user reward the author, share, comment and reply to comments. onCreate wires
 * the views, then fires two independent POST requests. requestData fills the header and stores the
 * author and topic ids that the reward dialog and addComment later read. requestTopicComment fills
 * the comment adapter and is rerun after each successful comment or reply. A reply starts from an
 * EventBus message that records the target ids and swaps the bottom comment bar for the reply bar;
 * a successful reply swaps them back.
 */
package com.ry.ranyeslive.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.adapter.TopicDetailCommentAdapter;
import com.ry.ranyeslive.bean.EventBusMessageReply;
import com.ry.ranyeslive.bean.TopicDetailBean;
import com.ry.ranyeslive.bean.TopicDetailCommentBean;
import com.ry.ranyeslive.dialog.LoginPromptingDialog;
import com.ry.ranyeslive.dialog.ShareTopicDialog;
import com.ry.ranyeslive.utils.DateUtil;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.SnackbarUtil;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.utils.Utils;
import com.ry.ranyeslive.view.LiveRoomExceptionalDialog;
import com.ry.ranyeslive.view.weight.RoundImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 展示话题详情的界面
 */
public class TopicDetailActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    @InjectView(R.id.tv_topic_detail_title)
    TextView tvTopicDetailTitle;
    @InjectView(R.id.tv_topic_detail_name)
    TextView tvTopicDetailName;
    @InjectView(R.id.tv_topic_time)
    TextView tvTopicTime;
    @InjectView(R.id.tv_topic_detail_content)
    TextView tvTopicDetailContent;
    @InjectView(R.id.userIcon)
    RoundImageView mUserIcon;
    @InjectView(R.id.iv_topic_content)
    ImageView ivContentPhoto;
    @InjectView(R.id.tv_topic_exceptional)
    TextView tvTopicExceptional;
    @InjectView(R.id.tv_exceptional_count)
    TextView tvExceptionalCount;
    @InjectView(R.id.tv_read_count)
    TextView tvReadCount;
    @InjectView(R.id.ll_topic_layout)
    LinearLayout llTopicLayout;
    @InjectView(R.id.tv_topic_detail_bar_title)
    TextView tvTopicDetailBarTitle;
    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.et_topic_comment)
    EditText etTopicComment;
    @InjectView(R.id.tv_add_topic_comment)
    TextView tvAddTopicComment;
    @InjectView(R.id.ll_topic_comment)
    LinearLayout llTopicComment;
    @InjectView(R.id.ll_reply_topic_comment)
    LinearLayout llReplyTopicComment;
    @InjectView(R.id.et_reply_topic_comment)
    EditText etReplyTopicComment;
    @InjectView(R.id.tv_reply_topic_comment)
    TextView tvReplyTopicComment;
    @InjectView(R.id.iv_share_topic)
    ImageView ivShareTopic;

    /**
     * Topic id from the launching intent under key "id"; it is sent as id for the detail request
     * and as themeId for the comment list.
     */
    private String id;
    /**
     * Created anew on each reward click; showSuccess dismisses it, so showSuccess needs a reward
     * click to have happened first.
     */
    private LiveRoomExceptionalDialog exceptionalDialog;

    /**
     * Null until the detail request succeeds; the share click checks it, but the first branch of
     * addCount reads it directly.
     */
    private TopicDetailBean topicDetailBean;
    private TopicDetailCommentAdapter commentAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read in initView and reread on every click, since the user can log in through the prompt
     * dialog while this screen stays open.
     */
    private boolean loginState;
    private String userId;
    /**
     * These four come from the detail response and stay null until it arrives; they feed the
     * reward dialog, and tId is also the themeId of a new top-level comment.
     */
    private String headUrl;
    private String nickname;
    private String tId;
    private String uid;

    /**
     * Target of the current reply, copied from the last EventBus message and sent by replyComment;
     * a newer message overwrites them.
     */
    private String replyPid;
    private String replyTid;
    private String replyUid;
    private String replyName;

    /**
     * False until the first reward success on this screen; after that addCount counts up from the
     * stored preference value instead of the server total.
     */
    public boolean isCount = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup, including layout, injection and EventBus registration, sits inside this
        // check, so it runs only when a support action bar exists to hide.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
            id = getIntent().getStringExtra("id");
            setContentView(R.layout.activity_topic_detail);
            userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
            // Injection needs the layout set just above. initView then needs the injected fields,
            // and it creates commentAdapter before the callback of requestTopicComment can use it.
            ButterKnife.inject(this);
            // Registered here and unregistered in onDestroy, so onShowMessageEvent receives reply
            // requests only while the screen lives.
            EventBus.getDefault().register(this);
            initView();
            requestData();
            requestTopicComment();
        }
    }

    /**
     * 主线程接收消息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowMessageEvent(EventBusMessageReply messageEvent) {
        Log.e("====event bus", messageEvent.getName());
        showKeyboard();
        // These ids are stored for replyComment, and the hint shows whom the reply goes to.
        replyPid = messageEvent.getPid();
        replyTid = messageEvent.getTid();
        replyUid = messageEvent.getUid();
        replyName = messageEvent.getName();
        etReplyTopicComment.setHint("回复：" + replyName);
        // Only one bar is visible at a time: the top-level comment bar hides while the reply bar
        // is shown.
        llTopicComment.setVisibility(View.GONE);
        llReplyTopicComment.setVisibility(View.VISIBLE);

    }

    private void initView() {
        ivReturn.setOnClickListener(this);
        tvTopicExceptional.setOnClickListener(this);
        tvAddTopicComment.setOnClickListener(this);
        tvReplyTopicComment.setOnClickListener(this);
        ivShareTopic.setOnClickListener(this);

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        commentAdapter = new TopicDetailCommentAdapter(this);
        loginState = LoginSharedPreferencesUtil.getLoginState(ConstantLoginKey.LOGIN_STATE_KEY);
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        // Focus comes first so that the soft keyboard opened next types into the reply field.
        etReplyTopicComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) etReplyTopicComment.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 弹出成功提示
     */
    public void showSuccess() {
        //关闭打赏对话框
        exceptionalDialog.dismissDialog();
        //弹出提示框
        Snackbar snackbar = SnackbarUtil.longSnackbar(llTopicLayout, getString(R.string.exceptional_success),
                Color.parseColor("#Fdd947"), Color.parseColor("#1D1E23"));
        snackbar.show();
        //修改打赏的数字
        addCount();

    }

    /**
     * Worked example: the server total is 5, so the first success shows 6, stores "6" and sets
     * isCount; the second success parses "6" and shows 7. The first branch needs the detail
     * loaded. The later branch needs the stored value to parse as an int, or parseInt throws.
     */
    public void addCount() {
        if (isCount) {
            String exceptionalNumber = LoginSharedPreferencesUtil.getExceptionalNumber(ConstantLoginKey.EXCPTIONAL_NUMBER);
            int count = Integer.parseInt(exceptionalNumber);
            int result = count + 1;
            LoginSharedPreferencesUtil.saveExceptionalNumber(ConstantLoginKey.EXCPTIONAL_NUMBER, String.valueOf(result));
            tvExceptionalCount.setText(String.valueOf(result));
        } else if (!isCount) {
            int count = topicDetailBean.getTopicInfo().getShangTotal() + 1;
            //设置图标上的数字加一
            tvExceptionalCount.setText(String.valueOf(count));
            //保存打赏数到本地
            LoginSharedPreferencesUtil.saveExceptionalNumber(ConstantLoginKey.EXCPTIONAL_NUMBER, String.valueOf(count));
            isCount = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isCount makes the next visit start again from the server total.
        isCount = false;
        EventBus.getDefault().unregister(this);
    }

    private void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkHttpUtils.post(Constant.TOPIC_DETAIL_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                //界面已关闭则不再加载
                if (isDestroyed()) {
                    return;
                }
                // Gson parses the body straight into TopicDetailBean, and getTopicInfo is used
                // without a null check, so the response must carry topic info.
                topicDetailBean = new Gson().fromJson(response, TopicDetailBean.class);
                tvTopicDetailTitle.setText(topicDetailBean.getTopicInfo().getTitle());
                tvTopicDetailBarTitle.setText(topicDetailBean.getTopicInfo().getTitle());
                headUrl = topicDetailBean.getTopicInfo().getHeadUrl();
                // Image paths in the response get Constant.IMAGE_URL_HEADER prefixed here, the
                // same way the share click builds its image link.
                Glide.with(TopicDetailActivity.this).load(Constant.IMAGE_URL_HEADER + topicDetailBean.getTopicInfo().getHeadUrl()).into(mUserIcon);
                Glide.with(TopicDetailActivity.this).load(Constant.IMAGE_URL_HEADER + topicDetailBean.getTopicInfo().getImgUrl()).into(ivContentPhoto);
                nickname = topicDetailBean.getTopicInfo().getNickname();
                tvTopicDetailName.setText(nickname);
                // Creation time arrives as an object whose getTime value is formatted with
                // DateUtil's short format.
                TopicDetailBean.TopicInfoBean.CreateTimeBean createTime = topicDetailBean.getTopicInfo().getCreateTime();
                long time = createTime.getTime();
                tvTopicTime.setText(DateUtil.longtamp2string(time, DateUtil.FORMAT_SHORT));
                tvTopicDetailContent.setText(topicDetailBean.getTopicInfo().getContent());
                tvExceptionalCount.setText(String.valueOf(topicDetailBean.getTopicInfo().getShangTotal()));
                tvReadCount.setText(String.valueOf(topicDetailBean.getTopicInfo().getSeeTotal()));
                // tId and uid, together with headUrl and nickname above, are what the reward
                // dialog and addComment send, so clicks before this point send null.
                tId = topicDetailBean.getTopicInfo().getId();
                uid = topicDetailBean.getTopicInfo().getUid();
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(TopicDetailActivity.this, R.string.net_exception);
            }
        });
    }

    private void requestTopicComment() {
        Map<String, String> commentParams = new HashMap<>();
        commentParams.put("themeId", id);
        // The user id is added only when one is stored, so a logged-out viewer requests with
        // themeId alone.
        if (!TextUtils.isEmpty(userId)) {
            commentParams.put("uid", userId);
        }
        OkHttpUtils.post(Constant.TOPIC_DETAIL_COMMENT_URL, commentParams, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                TopicDetailCommentBean topicDetailCommentBean = new Gson().fromJson(response, TopicDetailCommentBean.class);
                // Gson returns null for an empty body, which is skipped. Otherwise the whole list
                // is replaced and the adapter set again, which is how the refresh after a comment
                // or reply reloads.
                if (topicDetailCommentBean != null) {
                    commentAdapter.setCommentAllList(topicDetailCommentBean);
                    mRecyclerView.setAdapter(commentAdapter);
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        //在登录提示框登录后回到本界面，登录状态和用户id要重新读取
        loginState = LoginSharedPreferencesUtil.getLoginState(ConstantLoginKey.LOGIN_STATE_KEY);
        userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_share_topic:
                // Sharing needs the loaded detail for its title, content and image; the topic id
                // passed along is the intent id.
                if (topicDetailBean != null) {
                    String title = topicDetailBean.getTopicInfo().getTitle();
                    String content = topicDetailBean.getTopicInfo().getContent();
                    String imgUrl = topicDetailBean.getTopicInfo().getImgUrl();
                    String newImageUrl = Constant.IMAGE_URL_HEADER + imgUrl;
                    ShareTopicDialog topicDialog = new ShareTopicDialog(this, title, content, id, newImageUrl);
                    topicDialog.showDialog();
                } else {
                    // When the detail is missing, only an offline device gets a message; when
                    // online, the click does nothing.
                    if (!Utils.isNetworkConnected(this)) {
                        ToastUtil.showToast(this, R.string.net_exception);
                    }
                }

                break;
            case R.id.tv_topic_exceptional:
                if (loginState) {
                    // 显示打赏对话框
                    exceptionalDialog = new LiveRoomExceptionalDialog(this, nickname, headUrl, tId, uid, 1);
                    exceptionalDialog.showDialog();
                } else {
                    //显示登录对话框
                    LoginPromptingDialog dialog = new LoginPromptingDialog(this);
                    dialog.show();
                }
                break;
            case R.id.tv_add_topic_comment:
                //发表话题的评论
                if (loginState) {
                    // The text is trimmed, so whitespace-only input counts as empty; the equals
                    // check repeats what isEmpty already covers.
                    String commentInfo = etTopicComment.getText().toString().trim();
                    if (!TextUtils.isEmpty(commentInfo) && !commentInfo.equals("")) {
                        addComment(commentInfo);
                    } else {
                        ToastUtil.showToast(this, "请输入评论信息");
                    }
                } else {
                    //显示登录对话框
                    LoginPromptingDialog dialog = new LoginPromptingDialog(this);
                    dialog.show();
                }
                break;
            case R.id.tv_reply_topic_comment:
                //回复话题的评论信息
                String reply = etReplyTopicComment.getText().toString();
                if (!TextUtils.isEmpty(reply) && !reply.equals("")) {
                    replyComment(reply);
                    etReplyTopicComment.setText("");
                } else {
                    ToastUtil.showToast(this, "请输入回复信息");
                }
                break;
        }
    }

    /**
     * 回复话题的评论
     *
     * @param replyContent 内容
     */
    private void replyComment(String replyContent) {
        // Sends the ids captured from the EventBus message: themeId from its tid, publisherId from
        // its pid and reviewerId from its uid.
        Map<String, String> params = new HashMap<>();
        params.put("content", replyContent);
        params.put("themeId", replyTid);
        params.put("publisherId", replyPid);
        params.put("reviewerId", replyUid);
        OkHttpUtils.post(Constant.ADD_TOPIC_COMMENT_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // An empty errCode means success. A missing key throws JSONException, which is
                    // only printed, so the bars stay as they were.
                    String errCode = jsonObject.getString("errCode");
                    if (errCode.equals("")) {
                        //隐藏编辑框，显示评论按钮
                        llReplyTopicComment.setVisibility(View.GONE);
                        llTopicComment.setVisibility(View.VISIBLE);
                        //隐藏键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etReplyTopicComment.getWindowToken(), 0);
                        //重新刷新一次
                        requestTopicComment();
                        ToastUtil.showToast(TopicDetailActivity.this, "回复成功");
                    } else {
                        ToastUtil.showToast(TopicDetailActivity.this, "回复失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * 添加评论
     *
     * @param commentInfo 内容
     */
    private void addComment(String commentInfo) {
        // A top-level comment is keyed by the server topic id tId and by the logged-in userId
        // reread at click time.
        Map<String, String> params = new HashMap<>();
        params.put("content", commentInfo);
        params.put("themeId", tId);
        params.put("reviewerId", userId);
        OkHttpUtils.post(Constant.ADD_TOPIC_COMMENT_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String errCode = jsonObject.getString("errCode");
                    if (errCode.equals("")) {
                        //隐藏键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // Uses the reply field's window token; both fields sit in the same window,
                        // so this also hides the keyboard opened for the comment field.
                        imm.hideSoftInputFromWindow(etReplyTopicComment.getWindowToken(), 0);
                        // The comment text is cleared only on success, so a failed send keeps it
                        // for another try.
                        etTopicComment.setText("");
                        //重新刷新一次
                        requestTopicComment();
                        ToastUtil.showToast(TopicDetailActivity.this, "评论成功");
                    } else {
                        ToastUtil.showToast(TopicDetailActivity.this, "评论失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }
}
