/*
 * Lists one guild's history evaluations. setId stores the guild id, and initView later sends it as
 * the "theId" parameter of a single POST request. The response's pageView records go to
 * GuildHistoryEvaluateAdapter through setEvaluateList, and failures are ignored.
 */
package com.ry.ranyeslive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.adapter.GuildHistoryEvaluateAdapter;
import com.ry.ranyeslive.bean.GuildHistoryEvaluationBean;
import com.ry.ranyeslive.utils.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluationFragment extends BaseFragment {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private GuildHistoryEvaluateAdapter evaluateAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set through setId. It must be set before the view is created, because the request reads it
     * during initView.
     */
    private String guildId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Starts null, so each call inflates a new view and requests the evaluations again.
        View mRootView = null;
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_evaluation, container, false);
            initView(mRootView);
        }
        return mRootView;
    }

    public void setId(String id) {
        this.guildId = id;
    }

    private void initView(View mRootView) {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        evaluateAdapter = new GuildHistoryEvaluateAdapter(getActivity());
        mRecyclerView.setAdapter(evaluateAdapter);
        // Runs after the adapter is attached, because the success callback writes into
        // evaluateAdapter.
        requestEvaluateData();
    }

    private void requestEvaluateData() {
        Map<String, String> params = new HashMap<>();
        params.put("theId", guildId);
        OkHttpUtils.post(Constant.GUILD_HISTORY_EVALUATION_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("====eva", response);
                GuildHistoryEvaluationBean guildHistoryEvaluationBean = new Gson().fromJson(response, GuildHistoryEvaluationBean.class);
                // A null records list leaves the adapter as it was, so the list stays empty or
                // keeps earlier data.
                if (guildHistoryEvaluationBean.getPageView().getRecords() != null) {
                    List<GuildHistoryEvaluationBean.PageViewBean.RecordsBean> records = guildHistoryEvaluationBean.getPageView().getRecords();
                    evaluateAdapter.setEvaluateList(records);
                }
            }

            // Failures are dropped with no message, and the shown list does not change.
            @Override
            public void onFailure(Exception exception) {

            }
        });
    }
}
