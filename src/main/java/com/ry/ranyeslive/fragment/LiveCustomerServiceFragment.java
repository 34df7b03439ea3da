/*
 * Shows the customer-service panel of a live room. The two-argument constructor supplies the
 * activity and the room info. initView reads roomInfoBean's customer list and shows the first
 * customer's avatar and nickname, or swaps to the no-customer layout when the list is empty.
 * Clicking the refresh text steps through the customers one at a time using position and isSelect,
 * wrapping to the first after the last. The send button reads the typed text and builds a map of
 * user id, content and room id from shared preferences and roomInfoBean.
 */
package com.ry.ranyeslive.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.LiveRoomActivity;
import com.ry.ranyeslive.adapter.CustomerServiceListAdapter;
import com.ry.ranyeslive.bean.LiveRoomInfoBean;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.view.weight.RoundImageView;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class LiveCustomerServiceFragment extends BaseFragment implements View.OnClickListener {
    private Button btnSendMessage;
    private EditText etTalkText;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager manager;
    private RelativeLayout rlHaveCustomer;
    private RelativeLayout rlNotCustmoer;
    private RoundImageView mUserIcon;
    private TextView tvCustomerName;
    private CustomerServiceListAdapter serviceListAdapter;
    private TextView tvWhetherOnline;
    private TextView tvRefreshOne;
    /**
     * Kept as a field, so once it is inflated the same view is returned on later calls and
     * initView runs only once per fragment instance.
     */
    View mRootView = null;
    /**
     * Index of the customer currently shown. It starts at 0, the customer initView displays.
     */
    private int position = 0;
    /**
     * Set when position wraps back to 0, so the next pass shows index 0 instead of advancing
     * first.
     */
    private boolean isSelect = false;
    private LiveRoomActivity mActivity;
    private LiveRoomInfoBean roomInfoBean;

    /**
     * Leaves mActivity and roomInfoBean null. initView reads roomInfoBean, so only the
     * two-argument constructor gives a fragment that can build its view.
     */
    public LiveCustomerServiceFragment() {
    }

    public LiveCustomerServiceFragment(LiveRoomActivity liveRoomActivity, LiveRoomInfoBean infoBean) {
        this.mActivity = liveRoomActivity;
        this.roomInfoBean = infoBean;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_liveroom_customer_service, container, false);
            initView(mRootView);
        }
        return mRootView;
    }

    private void initView(View mRootView) {
        btnSendMessage = (Button) mRootView.findViewById(R.id.btn_send_message);
        etTalkText = (EditText) mRootView.findViewById(R.id.et_talk_text);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        rlHaveCustomer = (RelativeLayout) mRootView.findViewById(R.id.rl_have_customer);
        rlNotCustmoer = (RelativeLayout) mRootView.findViewById(R.id.rl_not_customer);
        mUserIcon = (RoundImageView) mRootView.findViewById(R.id.userIcon);
        tvCustomerName = (TextView) mRootView.findViewById(R.id.tv_customer_name);
        tvWhetherOnline = (TextView) mRootView.findViewById(R.id.tv_Whether_online);
        tvRefreshOne = (TextView) mRootView.findViewById(R.id.tv_refresh_one);

        // getCustomers() must be non-null here. An empty list hides rl_have_customer and shows
        // rl_not_customer instead.
        if (roomInfoBean.getCustomers().size() != 0) {
            String showName = roomInfoBean.getCustomers().get(0).getNickname();
            String showHeadImage = roomInfoBean.getCustomers().get(0).getHeadUrl();
            // The customer's head path is appended to IMAGE_URL_HEADER to form the URL that Glide
            // loads.
            String url = Constant.IMAGE_URL_HEADER + showHeadImage;
            Glide.with(mActivity).load(url).into(mUserIcon);
            // The first display uses getNickname(), while refresh clicks show getName().
            tvCustomerName.setText(showName);
        } else {
            rlHaveCustomer.setVisibility(View.GONE);
            rlNotCustmoer.setVisibility(View.VISIBLE);
        }
        tvRefreshOne.setOnClickListener(this);
        btnSendMessage.setOnClickListener(this);
        manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        //实现动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);

        serviceListAdapter = new CustomerServiceListAdapter(getActivity());
        mRecyclerView.setAdapter(serviceListAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh_one:
                //刷新一个客服展示信息
                if (roomInfoBean.getCustomers().size() > 0) {
                    // With one customer there is nothing to rotate to, so only a toast is shown.
                    if (roomInfoBean.getCustomers().size() == 1) {
                        ToastUtil.showToast(mActivity, "当前只有一个客服！");
                    } else if (roomInfoBean.getCustomers().size() - 1 == position) {
                        // Example with 3 customers: clicks move position from 0 to 1 to 2. When
                        // position is 2 (size - 1), it resets to 0, sets isSelect and calls
                        // onClick again. That call takes the isSelect branch and shows index 0
                        // without incrementing.
                        position = 0;
                        isSelect = true;
                        // 回到第一个客服，这次点击就展示它
                        onClick(v);
                    } else if (isSelect) {
                        // Shows the customer at position without moving it, then clears isSelect
                        // so the following click advances again.
                        String HeadUrl = roomInfoBean.getCustomers().get(position).getHeadUrl();
                        String name = roomInfoBean.getCustomers().get(position).getName();
                        Glide.with(mActivity).load(Constant.IMAGE_URL_HEADER + HeadUrl).into(mUserIcon);
                        tvCustomerName.setText(name);
                        isSelect = false;
                        Log.e("====true service position", position + "");
                        Log.e("===true service headurl", HeadUrl);
                        Log.e("====true service name", name);
                    } else {
                        // Advances first, then shows. Position stays below size because the wrap
                        // branch catches size - 1 before this branch is reached.
                        position++;
                        String HeadUrl = roomInfoBean.getCustomers().get(position).getHeadUrl();
                        String name = roomInfoBean.getCustomers().get(position).getName();
                        Glide.with(mActivity).load(Constant.IMAGE_URL_HEADER + HeadUrl).into(mUserIcon);
                        tvCustomerName.setText(name);
                        Log.e("====service position", position + "");
                        Log.e("===service headurl", HeadUrl);
                        Log.e("====service name", name);
                    }
                }
                break;
            case R.id.btn_send_message:
                //客服聊天
                String talkText = etTalkText.getText().toString();
                // TextUtils.isEmpty is true for null or length 0, and the equals check then passes
                // only for the empty string. Text made only of spaces goes to the send branch.
                if (TextUtils.isEmpty(talkText) && talkText.equals("")) {
                    ToastUtil.showToast(getActivity(), "请输入聊天内容！");
                } else {
                    // The user id comes from the login preferences saved under SAVE_USER_ID.
                    String userID = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
                    // Both getUserInfo() and, below, getLiveRoom() are dereferenced on this path,
                    // so the room info must carry both.
                    Log.i(LiveCustomerServiceFragment.class.getSimpleName(), "============onClick "+roomInfoBean.getUserInfo().getNickname());
                    // Keys uid, content and roomId are the fields Gson serializes on the next
                    // lines.
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", userID);
                    map.put("content", talkText);
                    map.put("roomId", roomInfoBean.getLiveRoom().getId());
                    new Gson().toJson(map);
                }
                break;
        }
    }

}
