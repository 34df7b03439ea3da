/*
 * Shows a guild's courses in one vertical list. setTheId must store the guild id before the view
 * is created, because initView sends it as the "theId" parameter of two POST requests. One request
 * fetches ongoing courses and passes them to the adapter's setList. The other fetches history
 * records and passes them to setHistoryList, so the single MyGuildHomePageAdapter holds both lists
 * and each callback fills only its own.
 */
package com.ry.ranyeslive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.adapter.MyGuildHomePageAdapter;
import com.ry.ranyeslive.bean.GuildHistoryLiveBean;
import com.ry.ranyeslive.bean.GuildHomePageCourseBean;
import com.ry.ranyeslive.utils.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private MyGuildHomePageAdapter guildAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Guild id sent with both requests. It stays null until setTheId runs, so it must be set
     * before onCreateView, or the requests carry a null "theId".
     */
    private String theId;
    private Context mContext;

    public void setTheId(String theId) {
        this.theId = theId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The local starts null, so every call inflates a new view and runs initView, which sends
        // both requests again.
        View mRootView = null;
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_course, container, false);
            initView(mRootView);
        }
        return mRootView;
    }

    private void initView(View mRootView) {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置直播间的垂直排列
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // One adapter receives both the ongoing and the history list. Both requests start only
        // after it is assigned and attached, because their callbacks write into guildAdapter.
        guildAdapter = new MyGuildHomePageAdapter(getActivity());
        mRecyclerView.setAdapter(guildAdapter);
        requestCourseInfo();
        queryHistoryCourseInfo();
    }

    private void requestCourseInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("theId", theId);
        OkHttpUtils.post(Constant.QUERY_ON_GOING_GUILD_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Gson maps the JSON body onto the bean. A null goingCurriculums list is skipped,
                // so the adapter keeps whatever it already showed.
                GuildHomePageCourseBean guildHomePageCourseBean = new Gson().fromJson(response, GuildHomePageCourseBean.class);
                List<GuildHomePageCourseBean.GoingCurriculumsBean> goingCurriculums = guildHomePageCourseBean.getGoingCurriculums();
                if (goingCurriculums != null) {
                    guildAdapter.setList(goingCurriculums);
                }
            }

            // A failed request is ignored: no message is shown and the list stays as it was.
            @Override
            public void onFailure(Exception exception) {

            }
        });
    }

    private void queryHistoryCourseInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("theId", theId);
        OkHttpUtils.post(Constant.QUERY_GUILD_HISTORY_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The history records sit inside the pageView wrapper. When they are null, the
                // adapter's history list is left untouched.
                GuildHistoryLiveBean guildHistoryLiveBean = new Gson().fromJson(response, GuildHistoryLiveBean.class);
                if (guildHistoryLiveBean.getPageView().getRecords() != null) {
                    List<GuildHistoryLiveBean.PageViewBean.HistoryLiveBean> historyLiveBeen = guildHistoryLiveBean.getPageView().getRecords();
                    guildAdapter.setHistoryList(historyLiveBeen);
                }
            }

            // As with the ongoing request, a failure changes nothing on screen.
            @Override
            public void onFailure(Exception exception) {

            }
        });
    }
}
