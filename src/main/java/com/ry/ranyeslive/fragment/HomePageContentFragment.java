/*
 * Builds the home page list. initView sends a POST to the home URL with no parameters. On success
 * it saves the raw JSON response to login shared preferences, parses it into HomePageBean and
 * passes it to HomePageContentAdapter.setData. Pull-to-refresh is wired to this fragment, but
 * onRefresh only hides the spinner after 1.5 seconds and does not request data again.
 */
package com.ry.ranyeslive.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.adapter.HomePageContentAdapter;
import com.ry.ranyeslive.bean.HomePageBean;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.view.MyItemClickListener;

import java.util.HashMap;
import java.util.Map;

public class HomePageContentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    private RecyclerView mRecyclerView;
    private LinearLayoutManager llManager;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private HomePageContentAdapter homePageContentAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Starts null, so each call inflates a new view and sends the home request again.
        View RootView = null;
        if (RootView == null) {
            RootView = inflater.inflate(R.layout.fragment_home_page, container, false);
            initView(RootView);
        }
        return RootView;
    }

    private void initView(View rootView) {
        //调用服务器请求数据
        requestNet();

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        //刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //设置刷新颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        llManager = new LinearLayoutManager(getActivity());
        //排列布局
        mRecyclerView.setLayoutManager(llManager);
        //设置适配器
        homePageContentAdapter = new HomePageContentAdapter(getActivity(), new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //recyclerView子条目的点击事件
            }
        });
        mRecyclerView.setAdapter(homePageContentAdapter);
    }

    //初次进入fragment调用服务接口
    private void requestNet() {

        // The home request sends an empty parameter map.
        Map<String, String> homeParams = new HashMap<>();

        OkHttpUtils.post(Constant.HOME_URL, homeParams, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                //保存首页返回内容
                LoginSharedPreferencesUtil.saveHomePageObject(ConstantLoginKey.HOME_PAGE_OBJECT, response);
                //将数据转换成实体类
                HomePageBean homeContentbean = new Gson().fromJson(response, HomePageBean.class);
                //向适配器传递数据
                homePageContentAdapter.setData(homeContentbean);
            }

            // Failure shows nothing and leaves the list as it was.
            @Override
            public void onFailure(Exception exception) {

            }
        });
    }


    @Override
    public void onRefresh() {

        //模拟刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 1500);

    }
}
