/*
 * Runs a course room screen that shows either a live room or a finished course, chosen from the
 * intent extras cid and isGoing. onCreate reads the extras, shows a loading dialog, binds the
 * views and calls requestData(0). requestData posts to the history course endpoint when cid is set
 * and isGoing is "over", also fetching past chat in parallel; otherwise it posts to the live room
 * endpoint. Each success callback parses a LiveRoomInfoBean, sets roomId, builds the tab pages
 * through initData on the first load and shows either the video area or the title bar based on the
 * ongoing course type. Only the live branch joins the socket room, and onDestroy closes the
 * socket.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.adapter.LiveRoomPageAdapter;
import com.ry.ranyeslive.bean.HistoryChatBean;
import com.ry.ranyeslive.bean.LiveRoomInfoBean;
import com.ry.ranyeslive.bean.socket.JoinRoomBean;
import com.ry.ranyeslive.dialog.MyProgressDialog;
import com.ry.ranyeslive.fragment.LiveBaskInSingleFragment;
import com.ry.ranyeslive.fragment.LiveCustomerServiceFragment;
import com.ry.ranyeslive.fragment.LiveDiscussFragment;
import com.ry.ranyeslive.fragment.LiveNotesFragment;
import com.ry.ranyeslive.socket.JoinRoomCallBackListener;
import com.ry.ranyeslive.socket.SocketUtil;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.view.weight.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveRoomActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Pages in tab order: discussion, bask-in-single, notes and, unless the course is over,
     * customer service. initData appends to this list, and only a call with refreshFlag 0 runs
     * initData.
     */
    List<Fragment> pageData = new ArrayList<>();
    private DrawerLayout drawerLayout;
    private LiveCustomerServiceFragment serviceFragment;
    private LiveNotesFragment liveNotesFragment;
    private LiveBaskInSingleFragment liveBaskInSingleFragment;
    private LiveDiscussFragment liveDiscussFragment;
    private LinearLayout llGiftGroup;
    private String roomId;
    private MyProgressDialog dialog;
    /**
     * These come from the launching intent and are sent as name, uid and password; an empty value
     * is left out of the request.
     */
    private String roomName,userid,roomPsd;
    private String netWorkIp;
    /**
     * Replaced by each successful response. onClick reads it for the guild home page id, so it is
     * null until the first response arrives.
     */
    private LiveRoomInfoBean roomInfoBean;
    private String cid;
    /**
     * Taken from the user info in the live room response and handed to the discussion fragment
     * together with showType and the course id.
     */
    private String roleType;
    /**
     * Past chat for a finished course, filled by requestHistoryDiscussData. That request may
     * finish before or after the room info, and the list stays null if it fails or is never made.
     */
    private List<HistoryChatBean> historyChatBeanList;
    /**
     * 0 by default, set to 1 when the course type is "YYZB", and passed to the discussion
     * fragment.
     */
    private int showType = 0;
    /**
     * Only the value "over" matters: together with a non-null cid it selects the history request,
     * and on its own it drops the customer-service page.
     */
    private String isGoing;


    @InjectView(R.id.tabs)
    TabLayout mTabLayout;
    @InjectView(R.id.live_viewpager)
    ViewPager mViewPager;
    @InjectView(R.id.iv_discuss_return)
    ImageView ivDiscussReturn;

    @InjectView(R.id.iv_look_look)
    ImageView ivLook;
    @InjectView(R.id.rl_live_show)
    RelativeLayout rlLiveShow;
    @InjectView(R.id.iv_eyes)
    ImageView ivEyes;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    @InjectView(R.id.discuss_line)
    View discussLine;
    @InjectView(R.id.tv_drawer_enter_page)
    TextView tvDrawerEnterPage;
    @InjectView(R.id.fl_item_content)
    FrameLayout flItemContent;

    @InjectView(R.id.iv_liveroom_thumb_up)
    ImageView ivLiveRoomThumbUp;
    @InjectView(R.id.userIcon)
    RoundImageView mUserIcon;
    @InjectView(R.id.tv_live_room_name)
    TextView tvLiveRoomName;
    @InjectView(R.id.tv_live_room_des)
    TextView tvLiveRoomDes;
    @InjectView(R.id.tv_Thumb_number)
    TextView tvThumbNumber;
    @InjectView(R.id.iv_wechat_qrcode)
    ImageView ivQrCode;
    @InjectView(R.id.tv_look_live_room_number)
    TextView tvLookLiveRoomNumber;
    @InjectView(R.id.tv_look_all_person)
    TextView tvLookAllPerson;
    @InjectView(R.id.tv_history_course)
    TextView tvHistoryCourse;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //页面每次都按重新取到的直播间信息建立，不恢复系统保存的页面（恢复的页面没有直播间信息）
        super.onCreate(null);
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        Intent intent = getIntent();
        roomName = intent.getStringExtra("roomname");
        userid = intent.getStringExtra("roomuid");
        roomPsd = intent.getStringExtra("password");
        isGoing = intent.getStringExtra("isGoing");
        cid = intent.getStringExtra("cid");
        // The extras are read first. setContentView must come before ButterKnife.inject, which
        // looks up the injected fields in this layout and fails on a missing id.
        setContentView(R.layout.activity_live_room);
        // The dialog stays up until one of the request callbacks dismisses it.
        dialog = new MyProgressDialog(this,getString(R.string.is_a_loading_live));
        dialog.show();
        ButterKnife.inject(this);

        // initView reads the saved network ip that requestData puts into the params, so it has to
        // run first. The 0 marks the first load, which builds the pages.
        initView();
        requestData(0);
    }

    private void initView() {
        netWorkIp = LoginSharedPreferencesUtil.getNetWorkIp(ConstantLoginKey.NET_WORK_IP);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // 禁止手势打开侧滑菜单
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        llGiftGroup = (LinearLayout) findViewById(R.id.ll_gift_group);
        // A limit of 4 is at least the page count (3 or 4), so no page fragment is destroyed while
        // the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(4);
        // All these clicks go to onClick below, which switches on the view id.
        ivLook.setOnClickListener(this);
        ivEyes.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        tvDrawerEnterPage.setOnClickListener(this);
        ivLiveRoomThumbUp.setOnClickListener(this);
        ivDiscussReturn.setOnClickListener(this);
    }

    /**
     * Gives the "all viewers" text a click handler that only shows a short toast.
     */
    public void setOnlickQueryAllPerson(){
        tvLookAllPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast(LiveRoomActivity.this, "look");
            }
        });
    }

    /**
     * Needs roomId and roomInfoBean already set from a response, because the fragments receive
     * them here. The tabs and the line under them stay hidden until this runs.
     */
    private void initData() {
        mTabLayout.setVisibility(View.VISIBLE);
        discussLine.setVisibility(View.VISIBLE);

        liveDiscussFragment = new LiveDiscussFragment(this,roomInfoBean);
        pageData.add(liveDiscussFragment);
        liveBaskInSingleFragment = new LiveBaskInSingleFragment();
        pageData.add(liveBaskInSingleFragment);
        liveBaskInSingleFragment.setRoomId(roomId,this);
        liveNotesFragment = new LiveNotesFragment();
        pageData.add(liveNotesFragment);
        liveNotesFragment.setRoomId(roomId,this);

        // A null isGoing counts as not over, so the service page is added. For example, isGoing
        // "over" gives three tabs and any other value gives four.
        if (isGoing == null || !isGoing.equals("over")) {
            serviceFragment = new LiveCustomerServiceFragment(this,roomInfoBean);
            pageData.add(serviceFragment);
        }
        LiveRoomPageAdapter pageAdapter = new LiveRoomPageAdapter(getSupportFragmentManager(),pageData);
        // The page change listener here has empty methods. setupWithViewPager makes one tab per
        // adapter page, and then page 0, the discussion, is shown.
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setAdapter(pageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    /**
     * refreshFlag 0 is the first load: the pages are built and, in the live branch, the socket
     * room is joined. 1 is a pull-down refresh that keeps the pages and, in the live branch,
     * passes the new info to the discussion fragment. Any other value does neither.
     */
    public void requestData(final int refreshFlag){
        // A finished course needs both a cid and isGoing "over"; if cid is null, the live room
        // request is made instead.
        if(cid != null && isGoing != null && isGoing.equals("over")){
            // Runs in parallel with the course request below; whichever of the two finishes last
            // hands the history chat to the discussion fragment.
            requestHistoryDiscussData();
            Map<String,String> historyParams=new HashMap<>();
            historyParams.put("id", cid);
            // TextUtils.isEmpty is true for both null and "", so a missing uid, password or ip
            // just leaves that key out of the map.
            if(!TextUtils.isEmpty(userid) && !userid.equals("")){
                historyParams.put("uid", userid);
            }
            if(!TextUtils.isEmpty(roomPsd) && !roomPsd.equals("")){
                historyParams.put("password", roomPsd);
            }
            if(!TextUtils.isEmpty(netWorkIp) && !netWorkIp.equals("")){
                historyParams.put("ip", netWorkIp);
            }
            OkHttpUtils.post(Constant.QUERY_GUILD_HISTORY_COURSE_URL, historyParams, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    //信息到之前已经离开
                    if (getSupportFragmentManager().isDestroyed()) {
                        return;
                    }
                    // A finished course has no live viewer count, so the count text and the eye
                    // icon are hidden and the history label is shown.
                    tvLookAllPerson.setVisibility(View.GONE);
                    ivEyes.setVisibility(View.GONE);
                    tvHistoryCourse.setVisibility(View.VISIBLE);
                    roomInfoBean = new Gson().fromJson(response, LiveRoomInfoBean.class);
                    dialog.dismiss();
                    // Reads the ongoing curriculum and the live room from the response. roomId is
                    // set before initData, which passes it to the bask-in-single and notes pages.
                    LiveRoomInfoBean.OnGoingCurriculumBean onGoingCurriculum = roomInfoBean.getOnGoingCurriculum();
                    String type = onGoingCurriculum.getType();
                    String cId = onGoingCurriculum.getId();
                    roomId = roomInfoBean.getLiveRoom().getId();
                    //下拉刷新时页面沿用已有的
                    if (refreshFlag == 0) {
                        initData();
                    }
                    // An empty course id shows the title bar with no eye icon. Otherwise, "SPZB"
                    // and "SPLB" show the video area and only "SPZB" subscribes to the online
                    // count. "YYZB" shows the title bar and sets showType to 1, and any other type
                    // leaves the visibility as it was.
                    if (!cId.equals("")) {
                        if (type.equals("SPZB")) {
                            rlLiveShow.setVisibility(View.VISIBLE);
                            rlTitle.setVisibility(View.GONE);
                            // 初始化视频上面显示在线人数
                            initSPZBOnlineNumber();
                        } else if (type.equals("YYZB")) {
                            rlLiveShow.setVisibility(View.GONE);
                            rlTitle.setVisibility(View.VISIBLE);
                            ivEyes.setVisibility(View.GONE);
                            showType = 1;
                        } else if(type.equals("SPLB")){
                            rlLiveShow.setVisibility(View.VISIBLE);
                            rlTitle.setVisibility(View.GONE);
                        }
                    } else {
                        rlTitle.setVisibility(View.VISIBLE);
                        ivEyes.setVisibility(View.GONE);
                    }
                    liveDiscussFragment.setRoleType(roleType,showType,cId);

                    // Covers the case where the chat list arrived before the room info: the
                    // discussion page did not exist yet, so the list is delivered here.
                    if(historyChatBeanList != null){
                        liveDiscussFragment.setDiscussData(historyChatBeanList);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // Only reports a network error and leaves the page as it is, so on a first
                    // load no tabs are built.
                    dialog.dismiss();
                    ToastUtil.showToast(LiveRoomActivity.this, R.string.net_exception);
                }
            });
        }else {
            Map<String,String>  params=new HashMap<>();
            // When the intent gave no room name, the room id from an earlier response is sent as
            // the name instead.
            if(TextUtils.isEmpty(roomName)){
                params.put("name", roomId);
            }else {
                params.put("name", roomName);
            }
            if(!TextUtils.isEmpty(userid) && !userid.equals("")){
                params.put("uid", userid);
            }
            if(!TextUtils.isEmpty(netWorkIp) && !netWorkIp.equals("")){
                params.put("ip", netWorkIp);
            }
            if(roomPsd != null && !roomPsd.equals("")){
                params.put("password",roomPsd);
            }
            Log.e("====join params",params.keySet().toString());
            OkHttpUtils.post(Constant.LIVEROOM_INFO_URL, params, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    Log.e("====join info", response);
                    //信息到之前已经离开
                    if (getSupportFragmentManager().isDestroyed()) {
                        return;
                    }
                    // The raw JSON is stored before parsing, so the latest room info can be read
                    // back from preferences.
                    LoginSharedPreferencesUtil.saveLiveRoomInfoBean(ConstantLoginKey.LIVEROOM_INFOBEAN, response);
                    roomInfoBean = new Gson().fromJson(response, LiveRoomInfoBean.class);
                    // A response with user info means entry was granted; without it nothing is
                    // built and only the dialog and a message are shown.
                    if (roomInfoBean.getUserInfo() != null) {
                        dialog.dismiss();
                        LiveRoomInfoBean.OnGoingCurriculumBean onGoingCurriculum = roomInfoBean.getOnGoingCurriculum();
                        String type = onGoingCurriculum.getType();
                        String ccId = onGoingCurriculum.getId();
                        // The avatar URL is the image host prefix followed by the room's image
                        // path; Glide loads it into the round icon asynchronously.
                        String headUrl = Constant.IMAGE_URL_HEADER + roomInfoBean.getLiveRoom().getImgUrl();
                        Glide.with(LiveRoomActivity.this).load(headUrl).into(mUserIcon);
                        tvLiveRoomName.setText(roomInfoBean.getLiveRoom().getTitle());
                        tvLiveRoomDes.setText(roomInfoBean.getLiveRoom().getDescription());
                        roleType = roomInfoBean.getUserInfo().getRoleType();
                        String userId = roomInfoBean.getUserInfo().getId();
                        roomId = roomInfoBean.getLiveRoom().getId();
                        // A refresh keeps the pages already built and only hands the new info to
                        // the discussion fragment, since initData appends to pageData.
                        if(refreshFlag == 0){
                            initData();
                        }else if(refreshFlag == 1){
                            liveDiscussFragment.setRefreshData(roomInfoBean);
                        }

                        // Same type handling as the history branch. For "SPZB", the online-count
                        // listener is registered here, before initSocket below joins the room.
                        if (!ccId.equals("")) {
                            if (type.equals("SPZB")) {
                                rlLiveShow.setVisibility(View.VISIBLE);
                                rlTitle.setVisibility(View.GONE);
                                // 初始化视频上面显示在线人数
                                initSPZBOnlineNumber();
                            } else if (type.equals("YYZB")) {
                                rlLiveShow.setVisibility(View.GONE);
                                rlTitle.setVisibility(View.VISIBLE);
                                ivEyes.setVisibility(View.GONE);
                                showType = 1;
                            } else if(type.equals("SPLB")){
                                rlLiveShow.setVisibility(View.VISIBLE);
                                rlTitle.setVisibility(View.GONE);
                            }
                        } else {
                            rlTitle.setVisibility(View.VISIBLE);
                            ivEyes.setVisibility(View.GONE);
                        }
                        liveDiscussFragment.setRoleType(roleType,showType,ccId);
                        //人数的监听注册好之后再加入房间；下拉刷新时沿用已经加入房间的socket，不再重复加入
                        if (refreshFlag == 0) {
                            SocketUtil.initSocket(roleType, userId, roomId);
                        }
                    } else {
                        //进不了房间（如密码不对）
                        dialog.dismiss();
                        ToastUtil.showToast(LiveRoomActivity.this, R.string.live_room_enter_failed);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    dialog.dismiss();
                    ToastUtil.showToast(LiveRoomActivity.this, R.string.net_exception);
                }
            });
        }
    }

    /*获取历史讨论数据*/
    private void requestHistoryDiscussData() {
        // The course id is sent as curriId, and the response is parsed as a JSON array of
        // HistoryChatBean items.
        Map<String,String>  historyDataParams=new HashMap<>();
        historyDataParams.put("curriId", cid);
        OkHttpUtils.post(Constant.QUERY_HISTORY_DISCUSS_DATA_URL, historyDataParams, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                historyChatBeanList = new Gson().fromJson(response, new TypeToken<List<HistoryChatBean>>(){}.getType());
                //直播间信息先到时讨论页已建好，直接显示；否则等直播间信息到了再显示
                if(historyChatBeanList != null && liveDiscussFragment != null){
                    liveDiscussFragment.setDiscussData(historyChatBeanList);
                }
            }
            // A failure is ignored: the list stays null, and the room-info callback then skips
            // setting the discussion data.
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * 初始化视频上面显示在线人数
     */
    public void initSPZBOnlineNumber() {
        // Registers a join-room listener with the shared socket; each join event carries guest and
        // VIP counts.
        SocketUtil.joinRoomSocket(new JoinRoomCallBackListener() {
            @Override
            public void joinLiveRoom(final JoinRoomBean joinBean) {
                // The listener may be called off the main thread, so the view update is posted
                // with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int guestQuantity = joinBean.getGuestQuantity();
                        int vipQuantity = joinBean.getVipQuantity();
                        // The number shown is guests plus VIPs; for example, 12 guests and 3 VIPs
                        // show "15".
                        int countPerson = guestQuantity + vipQuantity;
                        tvLookLiveRoomNumber.setText(String.valueOf(countPerson));
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // SocketUtil.close is called on every destroy, whichever branch loaded the page.
        SocketUtil.close();
    }

    /**
     * Opens the drawer from the right edge. The lock mode set in initView blocks only the swipe
     * gesture, so this call still opens the drawer.
     */
    public void openDrawerLayout(){
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Lets the user swipe the drawer open; coloseGesturesDrawerLayout restores the lock that
     * initView set.
     */
    public void openGesturesDrawerLayout(){
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void coloseGesturesDrawerLayout(){
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onClick(View v) {
        // Both return icons finish the activity, while the eye and look icons switch between the
        // video area and the title bar.
        switch (v.getId()){
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_discuss_return:
                finish();
                break;
            case R.id.iv_eyes:
                rlLiveShow.setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.GONE);
                break;
            case R.id.iv_look_look:
                rlLiveShow.setVisibility(View.GONE);
                rlTitle.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_liveroom_thumb_up:
                // Plays the discussion page's periscope animation; that page exists only after
                // initData has run.
                liveDiscussFragment.periscopeLayout();
                break;
            case R.id.tv_drawer_enter_page:
                // Opens the guild home page with the theId of the live room from the latest room
                // info.
                Intent intent = new Intent(this,MyGuildHomePageActivity.class);
                intent.putExtra("theId",roomInfoBean.getLiveRoom().getTheId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Page changes need no handling, so the three listener methods are empty.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
