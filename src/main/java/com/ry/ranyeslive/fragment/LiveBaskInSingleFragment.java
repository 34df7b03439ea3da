/*
 * Shows the share-order records of one live room. setRoomId stores the room id and the hosting
 * LiveRoomActivity as context, and both must be set before onCreateView. initView builds the
 * layout manager and adapter with that context and posts the room id as the "roomId" parameter. On
 * success the records replace the contents of baskInList, which is then handed to
 * LiveBaskInSingleAdapter. On failure a network-error toast is shown through the same context.
 */
package com.ry.ranyeslive.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.LiveRoomActivity;
import com.ry.ranyeslive.adapter.LiveBaskInSingleAdapter;
import com.ry.ranyeslive.bean.BaskInSingleInfoBean;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class LiveBaskInSingleFragment extends BaseFragment {

    /**
     * Context given by setRoomId. It is used for the layout manager, the adapter and the failure
     * toast instead of getActivity(), so it is null until setRoomId runs.
     */
    private Context mContext;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private LiveBaskInSingleAdapter singleAdapter;
    private String mRoomId;
    /**
     * Field-owned list handed to the adapter. Each successful load refills it in place; the field
     * is never reassigned.
     */
    private List<BaskInSingleInfoBean.PageViewBean.RecordsResultBean> baskInList = new ArrayList<>();

    public void setRoomId(String roomId, LiveRoomActivity context) {
        this.mContext = context;
        this.mRoomId = roomId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Starts null, so each call inflates a new view and reloads the share orders.
        View mRootView = null;
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_liveroom_bask_in_single, container, false);
            initView(mRootView);
        }
        return mRootView;
    }

    private void initView(View mRootView) {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        //实现动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells RecyclerView that item changes do not alter its own size, so it can
        // skip re-measuring itself when the adapter updates.
        mRecyclerView.setHasFixedSize(true);
        //设置直播间的垂直排列
        layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        singleAdapter = new LiveBaskInSingleAdapter(mContext);
        mRecyclerView.setAdapter(singleAdapter);
        requestQueryShareOrder();
    }

    private void requestQueryShareOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("roomId", mRoomId);
        // Log.e throws on a null message, so mRoomId must already be set by setRoomId when this
        // runs.
        Log.e("roomid", mRoomId);
        OkHttpUtils.post(Constant.QUERY_SHARE_ORDER_INFO_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                //解析收到返回的数据内容
                BaskInSingleInfoBean infoBean = new Gson().fromJson(response, BaskInSingleInfoBean.class);
                //PageViewBean 封装类
                BaskInSingleInfoBean.PageViewBean pageView = infoBean.getPageView();
                // Both pageView and records are null-checked. If either is null, the shown list
                // stays unchanged.
                if (pageView != null) {
                    List<BaskInSingleInfoBean.PageViewBean.RecordsResultBean> records = pageView.getRecords();
                    if (records != null) {
                        // Records replace what baskInList held, as it survives view recreation
                        // and each new view loads the page again.
                        baskInList.clear();
                        baskInList.addAll(records);
                        singleAdapter.setListData(baskInList);
                    }
                }
            }

            @Override
            public void onFailure(Exception exception) {
                // Shows the net_exception string through the context passed to setRoomId.
                ToastUtil.showToast(mContext, R.string.net_exception);
            }
        });
    }
}
