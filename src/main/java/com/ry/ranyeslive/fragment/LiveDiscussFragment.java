/*
 * Runs the discussion page of a live room: a chat list that merges the teacher's lecture lines
 * with chat history, plus the controls for sending text, photos, voice, gifts and likes, and for a
 * teacher to start or stop the course. The two-argument constructor supplies the host activity and
 * the room bean, and onCreateView inflates the layout and wires the views through initView. It
 * then waits for the socket history callback, which fills the list and only afterwards registers
 * the listeners for live messages, gifts, the online count and teaching lines. The host calls
 * setRoleType to choose which input rows are visible after a 150 ms delay, and setRefreshData to
 * supply a newer room bean that is preferred over the original. Shared state includes the stored
 * live flag in preferences, the isOpenLive, isQuestions and isTeaching toggles, and fixed files at
 * the external storage root that uploads read from.
 */
package com.ry.ranyeslive.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.czt.mp3recorder.MP3Recorder;
import com.github.nkzawa.emitter.Emitter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.LiveRoomActivity;
import com.ry.ranyeslive.adapter.LiveRoomDiscussContentAdapter;
import com.ry.ranyeslive.bean.HistoryChatBean;
import com.ry.ranyeslive.bean.LiveRoomInfoBean;
import com.ry.ranyeslive.bean.socket.GiftGivingBean;
import com.ry.ranyeslive.bean.socket.HistoryMessageBean;
import com.ry.ranyeslive.bean.socket.JoinRoomBean;
import com.ry.ranyeslive.dialog.GiftDialog;
import com.ry.ranyeslive.dialog.LoginPromptingDialog;
import com.ry.ranyeslive.socket.ExitRoomCallBackListener;
import com.ry.ranyeslive.socket.JoinRoomCallBackListener;
import com.ry.ranyeslive.socket.SocketCallBackListenerImp;
import com.ry.ranyeslive.socket.SocketUtil;
import com.ry.ranyeslive.socket.gift.GiftCallBackListener;
import com.ry.ranyeslive.socket.teaching.TeachingCallBackListener;
import com.ry.ranyeslive.utils.BitmapCompressUtils;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.utils.Utils;
import com.ry.ranyeslive.view.lovelibrary.PeriscopeLayout;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间页面1
 */
@SuppressLint("ValidFragment")
public class LiveDiscussFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener,SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mRecyclerView;
    private ViewPager mViewPager;
    /**
     * Set only by the two-argument constructor. Every socket callback posts its UI work through
     * this activity's runOnUiThread, so the fragment must be built with that constructor.
     */
    private LiveRoomActivity mActivity;

    private LinearLayout llLiveBoottom, llGiftGroup, llCourseYesOrNo, llTeacherTextChat, llTeacherVoiceChat, llOnlineNumber;
    private Button btnVoiceChat, btnMessageSend, btnTeacherSendText;
    private ImageView ivLiveRoomExceptional, ivLiveroomSelectPhoto, ivLiveroomGift, ivLiveroomMessage, ivLiveroomThumbUp, ivQuestionsNor, ivTeacherExpression, ivSelectTeaching;
    private RelativeLayout rlSelectTeaching;
    private TextView tvQuestions, tvOnlineNumber, tvStartCourse;
    private EditText etQuestionsContent, etTeacherChatText;
    private FrameLayout flContent, flGiftPage;
    private PeriscopeLayout periscopeLayout;//点赞View
    /**
     * Flipped by the iv_questions_nor icon. It is sent as the question flag with every text post
     * (type 1) and photo post (type 2).
     */
    private boolean isQuestions = false;
    /**
     * Flipped by the rl_select_teaching icon. It is sent with the teacher's typed lecture lines
     * (type 5); voice lines always send true instead.
     */
    private boolean isTeaching = false;
    private MP3Recorder mRecorder;
    /**
     * Fixed voice.mp3 at the external storage root, bound to mRecorder once in initView. Each
     * recording overwrites it, and uploadVoice reads it back.
     */
    private File file;
    private LiveRoomDiscussContentAdapter discussContentAdapter;
    private LiveRoomInfoBean roomInfoBean;
    List<LiveRoomInfoBean.TeacherTextBean> teacherTextList;
    private GiftDialog giftDialog;
    /**
     * Stays null until setRefreshData runs. Every reader falls back to roomInfoBean while it is
     * null.
     */
    private LiveRoomInfoBean refreshRoomBean;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayoutManager llManager;
    /**
     * Request code for the gallery pick, matched in onActivityResult before the picked image is
     * handled.
     */
    public static int SELECT_REQUEST_GALLERY = 10;
    /**
     * Read from preferences only in initView. It gates the gift, chat-drawer, like, send and photo
     * clicks.
     */
    private boolean loginState;

    /**
     * Collects teacher lines and socket history for the first history callback before they are
     * sorted and handed to the adapter.
     */
    private List<HistoryMessageBean.ResultMessageBean> newList = new ArrayList<>();

    /**
     * Cleared and rebuilt on every setDiscussData call, so a reload replaces the shown history
     * rather than adding to it.
     */
    private List<HistoryMessageBean.ResultMessageBean> historyList = new ArrayList<>();
    //讨论页建好之前收到的历史课程聊天记录
    private List<HistoryChatBean> historyChatData;
 /**
  * Target live state for the next start/stop press: 1 means start and 0 means stop. It is sent to
  * the socket and saved back to preferences.
  */
 private    int isOpenLive=1;

    //解析历史消息
    private Emitter.Listener inithistorytalkEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONArray jsonArray = (JSONArray) args[0];
            final String historyJson = jsonArray.toString();
            final Gson gson = new Gson();
            new AsyncTask<Void, Void, List<HistoryMessageBean.ResultMessageBean>>() {
                @Override
                protected List<HistoryMessageBean.ResultMessageBean> doInBackground(Void... params) {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds ResultMessageBean objects rather than maps.
                    return gson.fromJson(historyJson, new TypeToken<List<HistoryMessageBean.ResultMessageBean>>() {
                    }.getType());
                }

                @Override
                protected void onPostExecute(List<HistoryMessageBean.ResultMessageBean> been) {
                    super.onPostExecute(been);
                    if (been.size() > 0) {
                    }
                }
            }.execute();
        }
    };

    /**
     * No-argument constructor for framework re-creation. It leaves mActivity and roomInfoBean
     * null.
     */
    public LiveDiscussFragment() {

    }

    /**
     * Stores the host activity and room bean that initView and the socket callbacks read. The lint
     * suppression covers the non-default constructor.
     */
    @SuppressLint("ValidFragment")
    public LiveDiscussFragment(LiveRoomActivity mActivity, LiveRoomInfoBean roomInfoBean) {
        this.mActivity = mActivity;
        this.roomInfoBean = roomInfoBean;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the discussion layout and runs initView each time the view is created, before
        // any socket callback can touch the views.
        View mRootView = null;
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_liveroom_discuss, container, false);
            initView(mRootView);
        }

        // Waits for the socket history. On the UI thread it merges teacher lines and chat, sorts
        // them by time and shows them. Only then does it register the message, gift, exit-count
        // and teaching listeners, so live items arrive after the history is in place.
        SocketUtil.socket(new SocketCallBackListenerImp() {

            @Override
            public void history(final List<HistoryMessageBean.ResultMessageBean> list) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null text list skips the teacher lines, and only the socket history is
                        // shown.
                        if (roomInfoBean.getText() != null) {
                            teacherTextList = roomInfoBean.getText();
                            for (int i = 0; i < teacherTextList.size(); i++) {
                                HistoryMessageBean.ResultMessageBean courseTextBean = new HistoryMessageBean.ResultMessageBean();
                                LiveRoomInfoBean.TeacherTextBean textBean = teacherTextList.get(i);
                                courseTextBean.setContent(textBean.getContent());
                                courseTextBean.setHeadUrl(textBean.getHeadUrl());
                                courseTextBean.setContentType(textBean.getType());
                                courseTextBean.setNickname(textBean.getNickname());
                                // Teacher lines carry a Date, so getTime turns it into epoch
                                // milliseconds, the same unit as the chat history's long
                                // createTime, which lets the two sort together.
                                courseTextBean.setCreateTime(textBean.getCreateTime().getTime());
                                newList.add(courseTextBean);
                            }
                        }
                        // Copies each field into a new bean rather than adding the socket's
                        // objects themselves.
                        for (int j = 0; j < list.size(); j++) {
                            HistoryMessageBean.ResultMessageBean historyMessageBean = new HistoryMessageBean.ResultMessageBean();
                            HistoryMessageBean.ResultMessageBean duscussHisotryBean = list.get(j);
                            historyMessageBean.setContent(duscussHisotryBean.getContent());
                            historyMessageBean.setHeadUrl(duscussHisotryBean.getHeadUrl());
                            historyMessageBean.setContentType(duscussHisotryBean.getContentType());
                            historyMessageBean.setNickname(duscussHisotryBean.getNickname());
                            historyMessageBean.setCreateTime(duscussHisotryBean.getCreateTime());
                            newList.add(historyMessageBean);
                        }
                        Collections.sort(newList, new Comparator<HistoryMessageBean.ResultMessageBean>() {
                            public int compare(HistoryMessageBean.ResultMessageBean o1, HistoryMessageBean.ResultMessageBean o2) {
                                // Sorts ascending by time. For example, times 1000 and 3000 give
                                // signum(-2000) = -1, so the older item comes first.
                                // Collections.sort is stable, so on equal times the teacher lines,
                                // added first, stay ahead of chat.
                                return Long.signum(o1.getCreateTime() - o2.getCreateTime());
                            }
                        });
                        // With nothing to show, the adapter is left alone and no scroll to
                        // position -1 is attempted.
                        if (newList.size() > 0) {
                            discussContentAdapter.setListData(newList);
                            mRecyclerView.scrollToPosition(newList.size() - 1);
                        }
                        // Live messages, gifts and exit counts register only after the history is
                        // shown, so new items append below it.
                        initReceiveMessage();
                        initReceiveGiftEvent();
                        exitOnlineNumber();
                        //实时收到老师讲课
                        SocketUtil.teachingSocket(mTeachingCallBackListener);
                    }
                });
            }

        });
        return mRootView;
    }

    /**
     * On each exit event, the guest and VIP counts are summed and written to both online-count
     * labels. For example, 3 guests and 2 VIPs show "5".
     */
    private void exitOnlineNumber() {
        //退出直播间获取人数
        SocketUtil.exitRoomSocket(new ExitRoomCallBackListener() {
            @Override
            public void exitRoom(final JoinRoomBean joinBean) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int guestQuantity = joinBean.getGuestQuantity();
                        int vipQuantity = joinBean.getVipQuantity();
                        int countPerson = guestQuantity + vipQuantity;
                        tvOnlineNumber.setText(String.valueOf(countPerson));
                        //视频上面显示的在线人数也跟着变
                        ((TextView) mActivity.findViewById(R.id.tv_look_live_room_number)).setText(String.valueOf(countPerson));

                    }
                });

            }
        });
    }

    /**
     * Gift events are shown on the UI thread through giftDialog, which initView creates. This runs
     * from the history callback, after initView.
     */
    public void initReceiveGiftEvent() {
        //收到礼物的回调
        SocketUtil.giftSocket(new GiftCallBackListener() {
            @Override
            public void receiveGift(final GiftGivingBean givingBean) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Events without giver info are ignored. When giver info is present, the
                        // gift object is read without a null check.
                        if (givingBean.getGiveUserInfo() != null) {
                            GiftGivingBean.GiveUserInfoBean giveUserInfo = givingBean.getGiveUserInfo();
                            GiftGivingBean.GiftBean gift = givingBean.getGift();
                            String id = gift.getId();
                            String headUrl = giveUserInfo.getHeadUrl();
                            String nickname = giveUserInfo.getNickname();
                            String url = gift.getUrl();
                            giftDialog.receiveShowGift(id, headUrl, nickname, url);


                        }
                    }
                });

            }
        });

    }

    /**
     * Registers a socket callback that handles receiveMessage. Non-null messages are appended
     * through the adapter's chat path (addItem).
     */
    public void initReceiveMessage() {
        SocketUtil.socket(new SocketCallBackListenerImp() {
            @Override
            public void receiveMessage(final HistoryMessageBean.ResultMessageBean dataBean) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dataBean != null) {
                            discussContentAdapter.addItem(dataBean);
                            int position = llManager.findLastVisibleItemPosition();
                            // Scrolls one past the last visible row. For example, with rows 0–9 on
                            // screen and a new row 10 appended, it scrolls to 10, which brings the
                            // new message into view when the list was at the bottom.
                            mRecyclerView.smoothScrollToPosition(position + 1);

                        }
                    }
                });

            }

        });
    }


    private void initView(View mRootView) {
        // Each recording writes to this one file, and uploadVoice sends the same file.
        file = new File(Environment.getExternalStorageDirectory(), "voice.mp3");
        mRecorder = new MP3Recorder(file);
        llTeacherTextChat = (LinearLayout) mRootView.findViewById(R.id.ll_teacher_text_chat);
        llTeacherVoiceChat = (LinearLayout) mRootView.findViewById(R.id.ll_teacher_voice_chat);
        ivTeacherExpression = (ImageView) mRootView.findViewById(R.id.iv_teacher_expression);
        etTeacherChatText = (EditText) mRootView.findViewById(R.id.et_teacher_chat_text);
        btnTeacherSendText = (Button) mRootView.findViewById(R.id.btn_teacher_send_text);
        rlSelectTeaching = (RelativeLayout) mRootView.findViewById(R.id.rl_select_teaching);
        ivSelectTeaching = (ImageView) mRootView.findViewById(R.id.iv_select_teaching);
        mViewPager = (ViewPager) mRootView.findViewById(R.id.viewpager);
        flGiftPage = (FrameLayout) mRootView.findViewById(R.id.fl_gift_page);
        llLiveBoottom = (LinearLayout) mRootView.findViewById(R.id.ll_live_bottom);

        flContent = (FrameLayout) mRootView.findViewById(R.id.fl_discuss_content);
        btnMessageSend = (Button) mRootView.findViewById(R.id.btn_text_message_send);

        ivLiveRoomExceptional = (ImageView) mRootView.findViewById(R.id.iv_liveroom_exceptional);
        ivLiveroomSelectPhoto = (ImageView) mRootView.findViewById(R.id.iv_select_photo);
        ivLiveroomGift = (ImageView) mRootView.findViewById(R.id.iv_liveroom_gift);
        ivLiveroomMessage = (ImageView) mRootView.findViewById(R.id.iv_liveroom_message);
        ivLiveroomThumbUp = (ImageView) mRootView.findViewById(R.id.iv_liveroom_thumb_up);
        periscopeLayout = (PeriscopeLayout) mRootView.findViewById(R.id.periscopeLayout);

        tvQuestions = (TextView) mRootView.findViewById(R.id.tv_questions);
        etQuestionsContent = (EditText) mRootView.findViewById(R.id.et_questions_content);
        ivQuestionsNor = (ImageView) mRootView.findViewById(R.id.iv_questions_nor);
        btnVoiceChat = (Button) mRootView.findViewById(R.id.btn_voice_chat);
        llGiftGroup = (LinearLayout) mRootView.findViewById(R.id.ll_gift_group);
        llCourseYesOrNo = (LinearLayout) mRootView.findViewById(R.id.ll_course_is_or_no);

        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.mmrecyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipeRefreshLayout);
        // Four colours cycle in the pull-to-refresh spinner.
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);
        // The same layout manager is later asked for the last visible position before each smooth
        // scroll.
        llManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(llManager);
        discussContentAdapter = new LiveRoomDiscussContentAdapter(mActivity);
        mRecyclerView.setAdapter(discussContentAdapter);
        llOnlineNumber = (LinearLayout) mRootView.findViewById(R.id.ll_online_number);
        tvOnlineNumber = (TextView) mRootView.findViewById(R.id.tv_online_number);
        // Logs a timestamp to compare with the ones setRoleType logs, since the two run in an
        // order decided by the host.
        Log.e("====time init type", System.currentTimeMillis() + "");
        tvStartCourse = (TextView) mRootView.findViewById(R.id.tv_start_course);

        // The ongoing-course bean is read without a null check. setRoleType treats isGoing values
        // of "", "going" and "over".
        LiveRoomInfoBean.OnGoingCurriculumBean onGoingCurriculum = roomInfoBean.getOnGoingCurriculum();//直播是否开始
        String isGoing = onGoingCurriculum.getIsGoing();

        ivLiveRoomExceptional.setOnClickListener(this);
        ivLiveroomSelectPhoto.setOnClickListener(this);
        ivLiveroomGift.setOnClickListener(this);
        ivLiveroomMessage.setOnClickListener(this);
        ivLiveroomThumbUp.setOnClickListener(this);
        flContent.setOnClickListener(this);
        tvQuestions.setOnClickListener(this);
        ivQuestionsNor.setOnClickListener(this);
        etQuestionsContent.setOnClickListener(this);
        etQuestionsContent.setOnFocusChangeListener(this);
        ivTeacherExpression.setOnClickListener(this);
        llTeacherVoiceChat.setOnClickListener(this);
        btnTeacherSendText.setOnClickListener(this);
        rlSelectTeaching.setOnClickListener(this);
        btnVoiceChat.setOnTouchListener(this);
        btnMessageSend.setOnClickListener(this);
        tvStartCourse.setOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The dialog gets this fragment and llGiftGroup as the layout where received gifts are
        // drawn.
        giftDialog = new GiftDialog(mActivity, roomInfoBean, this);
        giftDialog.setGiftLayout(llGiftGroup);
        loginState = LoginSharedPreferencesUtil.getLoginState(ConstantLoginKey.LOGIN_STATE_KEY);  //是否登录状态
        // The stored live state follows the course shown: 1 while it is going, and the button label
        // then reads "stop live".
        LoginSharedPreferencesUtil.saveLiveState(ConstantLoginKey.is_Live_Stuas, isGoing.equals("going") ? 1 : 0);
        int liveStuas = LoginSharedPreferencesUtil.getLiveState(ConstantLoginKey.is_Live_Stuas);
        // Any other stored value leaves the button with its layout label.
        if (liveStuas == 1) {
            tvStartCourse.setText("停止直播");
        }
        //建好之前收到的历史课程聊天记录，现在显示
        if (historyChatData != null) {
            setDiscussData(historyChatData);
        }

    }


    //合并老师讲课记录与聊天记录，按时间排序后显示
    public void setDiscussData(List<HistoryChatBean> historyChatList) {
        //讨论页还没建好时先保存，建好后再显示
        if (discussContentAdapter == null) {
            historyChatData = historyChatList;
            return;
        }
        // Unlike the history callback, this path does not check getText for null, so the room bean
        // must carry a text list here.
        List<LiveRoomInfoBean.TeacherTextBean> textList = roomInfoBean.getText();
        //重新加载时整份替换，不重复显示
        historyList.clear();
        // Teacher lines go in first, so they stay ahead of chat items with the same time after the
        // stable sort.
        for (int i = 0; i < textList.size(); i++) {
            HistoryMessageBean.ResultMessageBean discussInfoBean = new HistoryMessageBean.ResultMessageBean();
            LiveRoomInfoBean.TeacherTextBean teacherTextBean = textList.get(i);
            discussInfoBean.setContent(teacherTextBean.getContent());
            discussInfoBean.setHeadUrl(teacherTextBean.getHeadUrl());
            discussInfoBean.setContentType(teacherTextBean.getType());
            discussInfoBean.setNickname(teacherTextBean.getNickname());
            discussInfoBean.setCreateTime(teacherTextBean.getCreateTime().getTime());
            historyList.add(discussInfoBean);
        }
        // Chat items already carry a long createTime, so they are copied as they are.
        for (int j = 0; j < historyChatList.size(); j++) {
            HistoryMessageBean.ResultMessageBean courseInfoBean = new HistoryMessageBean.ResultMessageBean();
            HistoryChatBean historyChatBean = historyChatList.get(j);
            courseInfoBean.setContent(historyChatBean.getContent());
            courseInfoBean.setHeadUrl(historyChatBean.getHeadUrl());
            courseInfoBean.setContentType(historyChatBean.getContentType());
            courseInfoBean.setNickname(historyChatBean.getNickname());
            courseInfoBean.setCreateTime(historyChatBean.getCreateTime());
            historyList.add(courseInfoBean);
        }
        // Uses the same ascending-time ordering as the history callback, giving one time-ordered
        // list from both sources.
        Collections.sort(historyList, new Comparator<HistoryMessageBean.ResultMessageBean>() {
            public int compare(HistoryMessageBean.ResultMessageBean o1, HistoryMessageBean.ResultMessageBean o2) {
                return Long.signum(o1.getCreateTime() - o2.getCreateTime());
            }
        });

        if (historyList.size() > 0) {
            // Uses the adapter's history entry point, setHistoryCourseData, not setListData as the
            // socket history does, then jumps to the newest item.
            discussContentAdapter.setHistoryCourseData(historyList);
            mRecyclerView.scrollToPosition(historyList.size() - 1);
        }
    }


    public void setRefreshData(LiveRoomInfoBean infoBean) {
        // A refreshed room bean, once set, is the one whose course state sets the controls and
        // whose role is checked when the start/stop button is pressed.
        refreshRoomBean = infoBean;
    }

    //角色分类 老师/观众/Vip观众id
    public void setRoleType(final String roleType, final int type, final String cId) {
        Log.e("====time role type", System.currentTimeMillis() + "");
        //获取直播间人数：在加入房间之前注册，自己加入时的人数也能收到
        if (type == 1 && roleType != null) {
            SocketUtil.joinRoomSocket(new JoinRoomCallBackListener() {
                @Override
                public void joinLiveRoom(final JoinRoomBean joinBean) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("====count person", System.currentTimeMillis() + "");
                            // Sums guests and VIPs for the count label. For example, 10 guests and
                            // 1 VIP show "11".
                            int guestQuantity = joinBean.getGuestQuantity();
                            int vipQuantity = joinBean.getVipQuantity();
                            int countPerson = guestQuantity + vipQuantity;
                            tvOnlineNumber.setText(countPerson + "");
                            Log.e("===count person", countPerson + "");
                        }
                    });
                }
            });
        }
        // Controls are set after 150 ms on a Handler bound to the calling thread's looper, so this
        // must be called from a thread with a looper, such as the main thread. The delay lets
        // setRefreshData, called just before, take effect.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // cId must not be null. An empty cId means there is no course: the no-course
                // layout and the normal bottom bar show, and the teacher text row hides.
                if (cId.equals("")) {//cId为空,课程为空
                    llCourseYesOrNo.setVisibility(View.VISIBLE);
                    llTeacherTextChat.setVisibility(View.GONE);
                    llLiveBoottom.setVisibility(View.VISIBLE);
                } else if (!cId.equals("")) {
                    // A refreshed room bean, if present, decides whether the course is going.
                    LiveRoomInfoBean.OnGoingCurriculumBean onGoingCurriculum = (refreshRoomBean == null ? roomInfoBean : refreshRoomBean).getOnGoingCurriculum();//直播是否开始
                    String isGoing = onGoingCurriculum.getIsGoing();
                    // The course exists but has not started. A Teacher gets the text row and the
                    // start button. Vip and Guest get the bottom bar. Every role loses the
                    // teaching selector and the voice button.
                    if (isGoing.equals("")) {
                        if (roleType != null) {
                            if (roleType.equals("Vip")) {
                                llTeacherVoiceChat.setVisibility(View.GONE);
                                llTeacherTextChat.setVisibility(View.GONE);
                                llLiveBoottom.setVisibility(View.VISIBLE);
                            } else if (roleType.equals("Teacher")) {
                                llTeacherVoiceChat.setVisibility(View.GONE);
                                llTeacherTextChat.setVisibility(View.VISIBLE);
                                llLiveBoottom.setVisibility(View.GONE);
                                tvStartCourse.setVisibility(View.VISIBLE);
                            } else if (roleType.equals("Guest")) {
                                llTeacherVoiceChat.setVisibility(View.GONE);
                                llTeacherTextChat.setVisibility(View.GONE);
                                llLiveBoottom.setVisibility(View.VISIBLE);

                            }
                        }
                        rlSelectTeaching.setVisibility(View.GONE);
                        btnVoiceChat.setVisibility(View.GONE);
                    } else if (isGoing.equals("going")) {
                        if (roleType != null) {
                            if (roleType.equals("Vip")) {
                                llTeacherVoiceChat.setVisibility(View.GONE);
                                llTeacherTextChat.setVisibility(View.GONE);
                                llLiveBoottom.setVisibility(View.VISIBLE);
                            } else if (roleType.equals("Teacher")) {
                                llTeacherVoiceChat.setVisibility(View.GONE);
                                llTeacherTextChat.setVisibility(View.VISIBLE);
                                llLiveBoottom.setVisibility(View.GONE);
                                //课程进行中：可以停止直播、选择讲课和录音
                                tvStartCourse.setVisibility(View.VISIBLE);
                                rlSelectTeaching.setVisibility(View.VISIBLE);
                                btnVoiceChat.setVisibility(View.VISIBLE);
                            } else if (roleType.equals("Guest")) {
                                llTeacherVoiceChat.setVisibility(View.GONE);
                                llTeacherTextChat.setVisibility(View.GONE);
                                llLiveBoottom.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (isGoing.equals("over")) {
                        llTeacherTextChat.setVisibility(View.GONE);
                        llLiveBoottom.setVisibility(View.GONE);
                    } else if (roleType == null) {
                        llTeacherVoiceChat.setVisibility(View.GONE);
                        llTeacherTextChat.setVisibility(View.GONE);
                        llLiveBoottom.setVisibility(View.GONE);
                        llOnlineNumber.setVisibility(View.GONE);
                    }
                }

                // The online count shows only for type 1 with a role. This replaces any visibility
                // set for it above.
                if (type == 1 && roleType != null) {
                    llOnlineNumber.setVisibility(View.VISIBLE);
                    Log.e("======count show", "=======");
                    Log.e("====count show", System.currentTimeMillis() + "");
                } else {
                    llOnlineNumber.setVisibility(View.GONE);
                }
                String id = roomInfoBean.getLiveRoom().getId();

            }
        }, 150);


    }

    /**
     * Posts the logged-in user id from preferences and the room id, and logs the reply. Failures
     * are ignored.
     */
    private void queryLiveRoomUserInfo(String roomId) {
        String userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
        Map<String, String> userInfoParams = new HashMap<String, String>();
        userInfoParams.put("id", userId);
        userInfoParams.put("roomId", roomId);
        OkHttpUtils.post(Constant.QUERY_LIVE_ROOM_USER_INFO_URL, userInfoParams,
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("====query live room", response);
                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });
    }

    /**
     * Posts the role type and room id, and logs the reply. Failures are ignored.
     */
    private void queryPermissions(String roleType, String roomId) {
        Map<String, String> permissionsParams = new ArrayMap<String, String>();
        permissionsParams.put("roleType", roleType);
        permissionsParams.put("roomId", roomId);
        OkHttpUtils.post(Constant.QUERY_CHAT_PERMISSIONS_URL, permissionsParams,
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("====Permissions", response);
                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });
    }

    /**
     * One dispatcher for every clickable view. The login-gated actions show LoginPromptingDialog
     * instead when loginState is false.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_liveroom_gift:
                if (loginState) {//登录状态
                    giftDialog.showDialog();
                } else {
                    LoginPromptingDialog promptingDialog = new LoginPromptingDialog(mActivity);
                    promptingDialog.show();
                }
                break;
            case R.id.iv_liveroom_message://聊天室信息
                if (loginState) {
                    mActivity.openDrawerLayout();
                } else {
                    LoginPromptingDialog dialog = new LoginPromptingDialog(mActivity);
                    dialog.show();
                }
                break;
            case R.id.iv_liveroom_thumb_up:
                if (loginState) {
                    periscopeLayout();
                } else if (!loginState) {
                    LoginPromptingDialog promptingDialog = new LoginPromptingDialog(mActivity);
                    promptingDialog.show();
                }
                break;

            case R.id.tv_start_course:
                // Stored 1 means live, so this press stops the course (isOpenLive 0) and hides the
                // button at once. Stored 0 means this press starts it. Any other stored value
                // keeps the previous isOpenLive, which starts at 1.
                int liveStuas = LoginSharedPreferencesUtil.getLiveState(ConstantLoginKey.is_Live_Stuas);

                if (liveStuas == 1) {
                    isOpenLive = 0;
                    tvStartCourse.setVisibility(View.GONE);
                } else if (liveStuas == 0) {
                    isOpenLive = 1;
                }
                // The course id comes from the original room bean and the role from the refreshed
                // one when present. Only a Teacher with a non-empty course id sends the change.
                // For example, stored 1 gives isOpenLive 0: the three controls hide, the label
                // becomes start_live, 0 is sent and 0 is saved, so the next press starts again.
                String id = roomInfoBean.getOnGoingCurriculum().getId();
                LiveRoomInfoBean roleBean = refreshRoomBean == null ? roomInfoBean : refreshRoomBean;
                if (!TextUtils.isEmpty(id) && !id.equals("") && roleBean.getUserInfo().getRoleType().equals("Teacher")) {
                    //开课后可以停止直播、选择讲课和录音；下课后隐藏，按钮回到开始直播
                    int shown = isOpenLive == 1 ? View.VISIBLE : View.GONE;
                    tvStartCourse.setVisibility(shown);
                    rlSelectTeaching.setVisibility(shown);
                    btnVoiceChat.setVisibility(shown);
                    tvStartCourse.setText(isOpenLive == 1 ? "停止直播" : getString(R.string.start_live));
                    SocketUtil.addStartLiveCourseParams(id, isOpenLive);//开始或关闭直播
                    LoginSharedPreferencesUtil.saveLiveState(ConstantLoginKey.is_Live_Stuas, isOpenLive);
                }
                break;
            // Toggles the teaching flag and swaps its icon between the pressed and normal
            // drawables that the question toggle also uses.
            case R.id.rl_select_teaching:
                if (!isTeaching) {
                    ivSelectTeaching.setImageResource(R.drawable.questions_pre);
                    isTeaching = true;
                } else if (isTeaching) {
                    ivSelectTeaching.setImageResource(R.drawable.questions_nor);
                    isTeaching = false;
                }
                break;
            // Swaps the teacher's text row for the voice row.
            case R.id.iv_teacher_expression:
                llTeacherTextChat.setVisibility(View.GONE);
                llTeacherVoiceChat.setVisibility(View.VISIBLE);
                break;
            // Swaps back from the voice row to the text row.
            case R.id.ll_teacher_voice_chat:
                llTeacherTextChat.setVisibility(View.VISIBLE);
                llTeacherVoiceChat.setVisibility(View.GONE);
                break;
            case R.id.btn_teacher_send_text:
                // Trims the input. Blank input shows a toast and nothing is sent.
                String teacherText = etTeacherChatText.getText().toString().trim();
                if (!TextUtils.isEmpty(teacherText) && !teacherText.equals("")) {
                    LiveRoomInfoBean.OnGoingCurriculumBean onGoingCurriculum = roomInfoBean.getOnGoingCurriculum();//直播是否开始
                    String isGoing = onGoingCurriculum.getIsGoing();
                    // A going course sends the line under its id and an unstarted one sends it
                    // with an empty id, both as type 5 with the teaching flag. For "over", nothing
                    // is sent and the text stays in the box.
                    if (isGoing.equals("going")) {
                        String cid = roomInfoBean.getOnGoingCurriculum().getId();
                        SocketUtil.sendCourseInfoParams(cid, teacherText, isTeaching, 5);
                        SocketUtil.teachingSocket(mTeachingCallBackListener);
                        etTeacherChatText.setText("");
                    } else if (isGoing.equals("")) {
                        SocketUtil.sendCourseInfoParams("", teacherText, isTeaching, 5);
                        SocketUtil.teachingSocket(mTeachingCallBackListener);
                        etTeacherChatText.setText("");
                    }
                } else {
                    ToastUtil.showToast(mActivity, R.string.say_what);
                }
                break;
            //提问问题
            case R.id.iv_questions_nor:
                // Toggles whether the next text or photo post is sent as a question, swapping the
                // icon to match.
                if (!isQuestions) {
                    ivQuestionsNor.setImageResource(R.drawable.questions_pre);
                    isQuestions = true;
                } else {
                    ivQuestionsNor.setImageResource(R.drawable.questions_nor);
                    isQuestions = false;
                }
                break;
            // 获取输入框中的文本内容
            case R.id.btn_text_message_send:
                if (loginState) {
                    String questionsContent = etQuestionsContent.getText().toString().trim();
                    if (!TextUtils.isEmpty(questionsContent) && !questionsContent.equals("")) {
                        // Sends the text as type 1 with the question flag, then registers a new
                        // callback whose addCourseMessage appends the echoed item.
                        SocketUtil.addInitDiscussParams(questionsContent, isQuestions, 1);
                        //接收发布消息讨论的List
                        SocketUtil.socket(new SocketCallBackListenerImp() {

                            @Override
                            public void addCourseMessage(final HistoryMessageBean.ResultMessageBean dataBean) {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        discussContentAdapter.addItem(dataBean);
                                        int position = llManager.findLastVisibleItemPosition();
                                        mRecyclerView.smoothScrollToPosition(position + 1);
                                    }
                                });

                            }

                        });
                        // Clears the box right after the send, without waiting for the echoed
                        // message.
                        etQuestionsContent.setText("");
                    } else {
                        ToastUtil.showToast(mActivity, R.string.please_input_questions_content);
                    }
                } else {
                    LoginPromptingDialog promptingDialog = new LoginPromptingDialog(mActivity);
                    promptingDialog.show();
                }
                break;
            //选择图片
            case R.id.iv_select_photo:
                if (loginState) {
                    // Opens the gallery. The pick returns to onActivityResult.
                    openAlbum();
                } else {
                    LoginPromptingDialog promptingDialog = new LoginPromptingDialog(mActivity);
                    promptingDialog.show();
                }
                break;
        }
    }

    //<editor-fold desc="老师讲课实时讲授回调">
    TeachingCallBackListener mTeachingCallBackListener = new TeachingCallBackListener() {
        // Appends lecture items through the adapter's addCourseMessage path, not the chat path.
        // The history callback and the teacher's text sends register this same listener.
        @Override
        public void teachingCourse(final HistoryMessageBean.ResultMessageBean dataBean) {

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    discussContentAdapter.addCourseMessage(dataBean);
                    int position = llManager.findLastVisibleItemPosition();
                    mRecyclerView.smoothScrollToPosition(position + 1);

                }
            });
        }
    };

    //</editor-fold>

    // <editor-fold desc="录制音频方法">
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pressing starts recording into voice.mp3. Releasing stops it and uploads after 500 ms.
        // Returning false lets the button's own touch handling still run.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A failed start is only printed, and the label still switches to the
                // release-to-send text.
                try {
                    mRecorder.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                btnVoiceChat.setText(R.string.up_send_voice);
                break;
            case MotionEvent.ACTION_UP:
                mRecorder.stop();
                // The upload is posted 500 ms after stop on a Handler of the current thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        uploadVoice();
                    }
                }, 500);
                btnVoiceChat.setText(R.string.start_voice);
                break;
        }
        return false;
    }

    //    <editor-fold desc="发送录音部分">
    public void uploadVoice() {
        // Runs on a worker from Utils.executeThread. It sends voice.mp3 as the multipart part
        // "audioFile" with a generic binary type, using a new client with a 10 s connect timeout
        // and a 15 s write timeout.
        Utils.executeThread(new Runnable() {
            @Override
            public void run() {
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("audioFile", file.getName(), fileBody)
                        .build();

                Request request = new Request.Builder()
                        .url(Constant.RECORDER_URL)
                        .post(requestBody)
                        .build();
//设置连接超时、写入超时时间
                OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
                OkHttpClient okHttpClient = httpBuilder
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .build();

                okHttpClient.newCall(request).enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("=====e", e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Runs on OkHttp's callback thread. A JSON reply with "url" forwards that
                        // address to sendVoiceMessage. Without it nothing happens, and a non-JSON
                        // body ends in a printed JSONException.
                        String str = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            if (jsonObject.has("url")) {
                                String url = jsonObject.getString("url");

                                sendVoiceMessage(url);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    public void sendVoiceMessage(String url) {
        // The voice URL is sent with type code 6 and the teaching flag set, under the ongoing
        // course id, as the text lecture does.
        SocketUtil.sendCourseInfoParams(roomInfoBean.getOnGoingCurriculum().getId(), url, true, 6);
        // Each voice send registers a new anonymous teaching listener that appends through
        // addCourseMessage on the UI thread.
        SocketUtil.teachingSocket(new TeachingCallBackListener() {
            @Override
            public void teachingCourse(final HistoryMessageBean.ResultMessageBean dataBean) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        discussContentAdapter.addCourseMessage(dataBean);
                        int position = llManager.findLastVisibleItemPosition();
                        mRecyclerView.smoothScrollToPosition(position + 1);
                    }
                });
            }
        });
    }
    //    </editor-fold>

//</editor-fold>

    //    <editor-fold desc="调用相册">
    private void openAlbum() {
        // Asks for a pick from external-storage images, returning under SELECT_REQUEST_GALLERY.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(i, SELECT_REQUEST_GALLERY);
    }

    /*压缩选择的图片并上传*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Proceeds whenever the request code matches and an intent came back, whatever the result
        // code.
        if (requestCode == SELECT_REQUEST_GALLERY && data != null) {
            Uri uri = data.getData();

            // Resolves the picked URI to a file path through the MediaStore DATA column of the
            // first row.
            Cursor cursor = mActivity.getContentResolver().query(uri, null, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            Bitmap bitmap = getBitmap(path);
            bitmap = BitmapCompressUtils.imageZoom(bitmap, 260);
            // Writes the scaled bitmap as a quality-100 JPEG to upload.jpg at the external root,
            // overwriting any earlier one. This local file shadows the voice file field.
            File file = new File(Environment.getExternalStorageDirectory(), "upload.jpg");
            try {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (file != null) {
                uploadPhoto(file);
            }
        }
    }

    /**
     * Mirrors uploadVoice: the image goes as the part "imgFile" to UPLOAD_FILE_URL. A returned
     * "url" is posted as a type 2 discussion item with the question flag, and a callback appends
     * its echo.
     */
    private void uploadPhoto(final File file) {

        Utils.executeThread(new Runnable() {
            @Override
            public void run() {
                // Marks the part with a wildcard image type rather than a specific format.
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("imgFile", file.getName(), fileBody)
                        .build();

                Request request = new Request.Builder()
                        .url(Constant.UPLOAD_FILE_URL)
                        .post(requestBody)
                        .build();
                //设置连接超时、写入超时时间
                OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
                OkHttpClient okHttpClient = httpBuilder
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .build();

                okHttpClient.newCall(request).enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("=====e", e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String str = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            if (jsonObject.has("url")) {
                                String url = jsonObject.getString("url");
                                // Type 2 marks an image post, next to type 1 for text.
                                SocketUtil.addInitDiscussParams(url, isQuestions, 2);
                                SocketUtil.socket(new SocketCallBackListenerImp() {
                                    @Override
                                    public void addCourseMessage(final HistoryMessageBean.ResultMessageBean dataBean) {
                                        mActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                discussContentAdapter.addItem(dataBean);
                                                int position = llManager.findLastVisibleItemPosition();
                                                mRecyclerView.smoothScrollToPosition(position + 1);
                                            }
                                        });

                                    }

                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }


    /**
     * 根据图片的路径，获取该图片的Bitmap
     */
    public static Bitmap getBitmap(String picPath) {
        // Opens the file at picPath and decodes it, returning null when it is missing and cannot
        // be opened. decodeStream itself returns null for data it cannot decode.
        InputStream is = null;
        try {
            File outFilePath = new File(picPath);
            // A missing path gets an empty file created first, and the outcome is printed before
            // decoding.
            if (!outFilePath.exists()) {
                // 文件不存在,创建文件
                boolean flag = false;
                try {
                    flag = outFilePath.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("---创建文件结果----" + flag);
            }
            is = new FileInputStream(outFilePath);
            return BitmapFactory.decodeStream(is);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, on both the decode and the exception path.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
//    </editor-fold>


    public void periscopeLayout() {
        //点赞动画
        periscopeLayout.addHeart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter's player and stops the gift sweep when the fragment is destroyed so
        // neither outlives the page.
        discussContentAdapter.destoryPlayer();
        giftDialog.cancelTiming();
    }

    /**
     * When the question box gains focus, the list scrolls one past the last visible row so the
     * latest messages stay in view.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            int position = llManager.findLastVisibleItemPosition();
            mRecyclerView.smoothScrollToPosition(position + 1);
        }
    }

    /**
     * Asks the host activity to reload with argument 1 and stops the spinner at once, without
     * waiting for the reload.
     */
    @Override
    public void onRefresh() {
        mActivity.requestData(1);
        mSwipeRefreshLayout.setRefreshing(false);
    }

}
