/*
 * Lists the notes of one live room. setRoomId stores the room id and the hosting LiveRoomActivity
 * as context. initView builds the list with that context and posts the room id as the "roomId"
 * parameter. The response's pageView records are then passed to LiveNoteAdapter.setListData. A
 * failed request shows the net_exception toast through the same context.
 */
package com.ry.ranyeslive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.LiveRoomActivity;
import com.ry.ranyeslive.adapter.LiveNoteAdapter;
import com.ry.ranyeslive.bean.LiveNoteBean;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveNotesFragment extends BaseFragment {

    /**
     * Set only by setRoomId. It is used for the layout manager, the adapter and the toast, so
     * setRoomId must run before onCreateView.
     */
    private Context mContext;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;

    private LiveNoteAdapter noteAdapter;
    private String roomId;

    public void setRoomId(String roomId, LiveRoomActivity context) {
        this.mContext = context;
        this.roomId = roomId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Starts null, so each call inflates a new view and requests the notes again.
        View mRootView = null;
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_liveroom_note, container, false);
            initView(mRootView);
        }
        return mRootView;
    }

    private void initView(View mRootView) {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        //实现动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        //实现动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        //设置直播间的垂直排列
        layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        noteAdapter = new LiveNoteAdapter(mContext);
        mRecyclerView.setAdapter(noteAdapter);
        // Runs after the adapter is attached, because the success callback writes into
        // noteAdapter.
        requestNoteData();
    }

    private void requestNoteData() {
        Map<String, String> noteParams = new HashMap<>();
        noteParams.put("roomId", roomId);
        OkHttpUtils.post(Constant.QUERY_NOTE_URL, noteParams, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LiveNoteBean liveNoteBean = new Gson().fromJson(response, LiveNoteBean.class);
                // When pageView is null, the adapter keeps its data. Otherwise its records list is
                // handed over as returned.
                if (liveNoteBean.getPageView() != null) {
                    List<LiveNoteBean.PageViewBean.NoteResultBean> noteResultBeen = liveNoteBean.getPageView().getRecords();
                    noteAdapter.setListData(noteResultBeen);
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
