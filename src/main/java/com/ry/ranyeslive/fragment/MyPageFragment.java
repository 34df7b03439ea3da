/*
 * Shows the signed-in user's profile page. onCreateView inflates the layout, and initView binds
 * the rows and buttons, loads the avatar from stored login data, makes this fragment the one click
 * listener for all of them and starts queryUserInfo. The server reply fills in the name and coin
 * balance and sets roomName and theId. onClick later passes those two values on when joining a
 * live room or opening the personal home page. The same reply decides whether the course-creation
 * and home-page sections are visible.
 */
package com.ry.ranyeslive.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.CreateCourseActivity;
import com.ry.ranyeslive.activity.MyGuildHomePageActivity;
import com.ry.ranyeslive.activity.RechargeActivity;
import com.ry.ranyeslive.bean.UserInfoBean;
import com.ry.ranyeslive.utils.JoinJudgmentIsPsdUtil;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.PageJump;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.view.weight.RoundImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的页面
 */
public class MyPageFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout rlApplyForEnter;
    private RelativeLayout rlMyAttention;
    private Button btnSendLive;
    private RelativeLayout rlHistoryRecord;
    private RelativeLayout rlMyEarnings;
    private RelativeLayout rlMyMessage;
    private RelativeLayout rlMyPersonalHomePage;
    private RelativeLayout rlSettings;
    private LinearLayout llTeacherCreateCourse, llMyPage;
    private Button btnCreateCourse, btnJoinLiveRoom;
    /**
     * Both are set only in queryUserInfo's success callback, so they are null until a reply with
     * user info has arrived.
     */
    private String roomName, theId;
    /**
     * Read from login preferences in initView; sent as the "id" request parameter and passed along
     * when joining a room.
     */
    private String userId;
    private UserInfoBean userInfoBean;
    private Button btnRecharge;
    private TextView tvName;
    private TextView tvRanyesCoins;
    private RoundImageView mRoundImageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The local is null just before the check, so a fresh view is inflated and bound on every
        // call.
        View RootView = null;
        if (RootView == null) {
            RootView = inflater.inflate(R.layout.fragment_my_page, container, false);
            initView(RootView);
        }
        return RootView;
    }

    /**
     * Order matters: views are looked up first, because initOnclick and the request callback both
     * use these fields.
     */
    private void initView(View rootView) {
        rlApplyForEnter = (RelativeLayout) rootView.findViewById(R.id.rl_apply_for_enter);
        rlMyAttention = (RelativeLayout) rootView.findViewById(R.id.rl_my_attention);
        btnSendLive = (Button) rootView.findViewById(R.id.btn_send_live);
        rlHistoryRecord = (RelativeLayout) rootView.findViewById(R.id.rl_history_record);
        rlMyEarnings = (RelativeLayout) rootView.findViewById(R.id.rl_my_earnings);
        rlMyMessage = (RelativeLayout) rootView.findViewById(R.id.rl_my_message);
        rlMyPersonalHomePage = (RelativeLayout) rootView.findViewById(R.id.rl_my_personal_home_page);
        rlSettings = (RelativeLayout) rootView.findViewById(R.id.rl_settings);
        btnCreateCourse = (Button) rootView.findViewById(R.id.btn_create_course);
        btnJoinLiveRoom = (Button) rootView.findViewById(R.id.btn_join_liveroom);
        llTeacherCreateCourse = (LinearLayout) rootView.findViewById(R.id.ll_teacher_create_course);
        llMyPage = (LinearLayout) rootView.findViewById(R.id.ll_my_page);
        btnRecharge = (Button) rootView.findViewById(R.id.btn_recharge);
        tvName = (TextView) rootView.findViewById(R.id.tv_name);
        tvRanyesCoins = (TextView) rootView.findViewById(R.id.tv_ranyes_coins);
        mRoundImageView = (RoundImageView) rootView.findViewById(R.id.userIcon);

        // The stored login id is used here for the profile query and later in onClick.
        userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);

        String userHeadIcon = LoginSharedPreferencesUtil.getUserHeadIcon(ConstantLoginKey.USER_HEAD_ICON);

        // An edited avatar is stored under its own key, separate from the login-time avatar.
        String newUserHeadIcon = LoginSharedPreferencesUtil.getNewUserHeadIcon(ConstantLoginKey.EDIT_HEAD_ICON);
        // A non-empty edited icon takes precedence over the login-time one. Either value is a file
        // name appended to Constant.IMAGE_URL_HEADER, e.g. header + "a.png", and Glide loads that
        // URL into the round image view.
        if (!newUserHeadIcon.equals("")) {//如果有修改过的头像，显示新头像
            String newHeadUrl = Constant.IMAGE_URL_HEADER + newUserHeadIcon;
            Glide.with(this).load(newHeadUrl).into(mRoundImageView);
        } else {//否则显示默认头像
            Glide.with(this).load(Constant.IMAGE_URL_HEADER + userHeadIcon).into(mRoundImageView);
        }

        initOnclick();
        queryUserInfo();
    }

    /**
     * Posts the user id to the user-info endpoint and parses the JSON body with Gson into
     * UserInfoBean. The parsed bean is kept in a field, and the callback updates the screen and
     * the room values used by onClick.
     */
    private void queryUserInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", userId);
        Log.e("====home id", userId);
        OkHttpUtils.post(Constant.QUERY_USER_INFO_URL,
                params,
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                        // When the reply has no user info, nothing on screen or in roomName/theId
                        // changes.
                        if (userInfoBean.getUserInfo() != null) {
                            tvRanyesCoins.setText(String.valueOf(userInfoBean.getUserInfo().getCoins()));
                            tvName.setText(userInfoBean.getUserInfo().getNickname());
                            roomName = userInfoBean.getUserInfo().getRoomName();

                            String roomRoleType = userInfoBean.getUserInfo().getRoomRoleType();
                            theId = userInfoBean.getUserInfo().getTheId();
                            // Only the exact value "Teacher" makes the course section visible. Any
                            // other or empty role leaves its visibility as the layout defines it,
                            // because this code never hides it.
                            if (!TextUtils.isEmpty(roomRoleType)) {
                                if (roomRoleType.equals("Teacher")) {
                                    llTeacherCreateCourse.setVisibility(View.VISIBLE);
                                }
                            }
                            // The home-page section is shown only when a theId exists, since its
                            // click passes theId to MyGuildHomePageActivity.
                            if (TextUtils.isEmpty(theId)) {
                                llMyPage.setVisibility(View.GONE);
                            } else {
                                llMyPage.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // On failure only a network-error toast is shown, and earlier values stay
                        // in place.
                        ToastUtil.showToast(getActivity(), R.string.net_exception);
                    }
                });
    }

    //点击添加监听
    private void initOnclick() {
        rlApplyForEnter.setOnClickListener(this);
        rlMyAttention.setOnClickListener(this);
        btnSendLive.setOnClickListener(this);
        rlHistoryRecord.setOnClickListener(this);
        rlMyEarnings.setOnClickListener(this);
        rlMyMessage.setOnClickListener(this);
        rlMyPersonalHomePage.setOnClickListener(this);
        rlSettings.setOnClickListener(this);
        btnCreateCourse.setOnClickListener(this);
        btnJoinLiveRoom.setOnClickListener(this);
        btnRecharge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; every id registered in initOnclick has a case here.
        switch (v.getId()) {
            case R.id.btn_recharge:
                Intent chargeIntent = new Intent(getActivity(), RechargeActivity.class);
                startActivity(chargeIntent);
                break;
            case R.id.btn_create_course:
                Intent createCourse = new Intent(getActivity(), CreateCourseActivity.class);
                startActivity(createCourse);
                break;
            case R.id.btn_join_liveroom:
                // Uses roomName from the last successful query, which is null before one arrives.
                JoinJudgmentIsPsdUtil.joinRoom(getActivity(), roomName, userId);
                break;
            case R.id.btn_send_live:
                PageJump.jumpToSendLiveActivity(getActivity());
                break;
            case R.id.rl_my_personal_home_page:
                Intent intent = new Intent(getActivity(), MyGuildHomePageActivity.class);
                // Passes the literal flag "1" together with the theId from the profile query.
                intent.putExtra("flag", "1");
                intent.putExtra("theId", theId);
                startActivity(intent);
                break;
            case R.id.rl_my_attention:
                PageJump.jumpToMyAttentionActivity(getActivity());
                break;
            case R.id.rl_history_record:
                PageJump.jumpToHistoryRecordActivity(getActivity());
                break;
            case R.id.rl_my_earnings:
                PageJump.jumpToMyEarningsActivity(getActivity());
                break;
            case R.id.rl_my_message:
                PageJump.jumpToMyMessageActivity(getActivity());
                break;
            case R.id.rl_apply_for_enter:
                PageJump.jumpToApplyForEnterActivity(getActivity());
                break;
            case R.id.rl_settings:
                PageJump.jumpToSettingsActivity(getActivity());
                break;
            default:
                break;
        }
    }
}
