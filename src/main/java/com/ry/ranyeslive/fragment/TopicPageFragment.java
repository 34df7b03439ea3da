/*
 * Shows a paged list of topics with pull-to-refresh and load-more. initView sets the default sort
 * to "Hottest", wires the clicks and calls requestTopic after 500 ms. requestTopic sends
 * topicParams with currentPage and maxResult 8, appends the page to list, hands list to the
 * adapter and advances currentPage. onRefresh resets to page 1 and clears the adapter before
 * requesting, while onLoadMore requests the next page. topicParams and list are shared by every
 * request, and item clicks read list by position.
 */
package com.ry.ranyeslive.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.CreateTopicActivity;
import com.ry.ranyeslive.activity.TopicDetailActivity;
import com.ry.ranyeslive.adapter.TopicPageAdapter;
import com.ry.ranyeslive.bean.TopicBean;
import com.ry.ranyeslive.dialog.LoginPromptingDialog;
import com.ry.ranyeslive.footerview.SwipeRecyclerView;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.view.MyItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicPageFragment extends BaseFragment implements View.OnClickListener, SwipeRecyclerView.OnLoadListener {

    private FloatingActionButton floatingActionButton;
    private SwipeRecyclerView mRecyclerView;
    private LinearLayoutManager ll;
    private TopicPageAdapter adapter;
    /**
     * The next page to request, starting at 1; it advances only after a page has been appended.
     */
    private int currentPage = 1;
    /**
     * Page size, sent to the server as maxResult.
     */
    private int pageCount = 8;
    /**
     * Runs the delayed refresh and load-more requests.
     */
    private Handler mHandler = new Handler();
    private List<TopicBean.PageViewBean.RecordsBean> recordsList;
    private Map<String, String> topicParams = new HashMap<>();
    /**
     * All records loaded so far, in page order; item click positions index into this list.
     */
    private List<TopicBean.PageViewBean.RecordsBean> list = new ArrayList<>();
    private TextView createTopic;

    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.tv_the_hottest)
    TextView tvTheHottest;
    @InjectView(R.id.tv_newest)
    TextView tvNewest;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View RootView = null;
        if (RootView == null) {
            RootView = inflater.inflate(R.layout.fragment_topic_page, container, false);
            initView(RootView);
        }
        return RootView;

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView(View rootView) {
        // Default sort order for the first request; the tab clicks overwrite it.
        topicParams.put("topicOrderBy", "Hottest");

        createTopic = (TextView) rootView.findViewById(R.id.create_topic);
        // These fields are also @InjectView targets; here they are assigned directly with
        // findViewById.
        tvTheHottest = (TextView) rootView.findViewById(R.id.tv_the_hottest);
        tvNewest = (TextView) rootView.findViewById(R.id.tv_newest);

        mRecyclerView = (SwipeRecyclerView) rootView.findViewById(R.id.recyclerView);

        floatingActionButton = (FloatingActionButton) rootView.findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(this);

        createTopic.setOnClickListener(this);
        tvTheHottest.setOnClickListener(this);
        tvNewest.setOnClickListener(this);


        mRecyclerView.getSwipeRefreshLayout().setColorSchemeResources(
                android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        mRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));

        // The refresh indicator appears at once, and the first request follows 500 ms later.
        mRecyclerView.setRefreshing(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestTopic();
            }
        }, 500);

        mRecyclerView.setOnLoadListener(this);
        adapter = new TopicPageAdapter(getActivity(), new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mActivity, TopicDetailActivity.class);
                // The position indexes list, which is the same cumulative list handed to the
                // adapter.
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });

        mRecyclerView.setAdapter(adapter);
    }

    //分页请求话题列表
    private void requestTopic() {
        // Example: the first call sends currentPage "1" and maxResult "8", and after a successful
        // page currentPage becomes 2.
        topicParams.put("currentPage", currentPage + "");
        topicParams.put("maxResult", pageCount + "");
        OkHttpUtils.post(Constant.TOPIC_URL,
                topicParams,
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        TopicBean topicInfo = new Gson().fromJson(response, TopicBean.class);
                        TopicBean.PageViewBean pageView = topicInfo.getPageView();
                        // An absent or empty page only stops the spinner and returns, so
                        // currentPage is unchanged and the next load asks for the same page.
                        if (pageView == null || pageView.getRecords().size() <= 0) {
                            mRecyclerView.setRefreshing(false);
                            return;
                        }
                        // When the requested page is past the server's total, e.g. currentPage 4
                        // with totalPage 3, the footer shows the end-of-list text and nothing is
                        // appended.
                        if (currentPage > pageView.getTotalPage()) {
                            mRecyclerView.onNoMore("—— 到底啦! ——");
                            return;
                        }

                        recordsList = pageView.getRecords();
                        mRecyclerView.setRefreshing(false);

                        // Records are appended, so the adapter always receives the cumulative list
                        // rather than a single page.
                        list.addAll(recordsList);
                        mRecyclerView.stopLoadingMore();
                        adapter.setListData(list);

                        currentPage++;
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // currentPage is not advanced on failure, so a retry requests the same
                        // page.
                        ToastUtil.showToast(mActivity, R.string.request_exception);
                        mRecyclerView.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Switching tabs changes the highlight colors and the topicOrderBy parameter and shows
            // the indicator. The new order is sent with the next requestTopic call.
            case R.id.tv_the_hottest:
                tvTheHottest.setTextColor(Color.parseColor("#Fdd947"));
                tvNewest.setTextColor(Color.parseColor("#ffffff"));
                topicParams.put("topicOrderBy", "Hottest");
                mRecyclerView.setRefreshing(true);
                break;
            case R.id.tv_newest:
                tvNewest.setTextColor(Color.parseColor("#Fdd947"));
                tvTheHottest.setTextColor(Color.parseColor("#ffffff"));
                topicParams.put("topicOrderBy", "Newest");
                mRecyclerView.setRefreshing(true);
                break;
            case R.id.fab:
                // The stored login state decides between opening the create screen and showing the
                // login prompt.
                boolean loginState = LoginSharedPreferencesUtil.getLoginState(ConstantLoginKey.LOGIN_STATE_KEY);
                if (loginState) {//登录了，可以创建话题
                    Intent intent = new Intent(getActivity(), CreateTopicActivity.class);
                    startActivity(intent);
                } else {
                    //没有登录则弹出登录提示框
                    LoginPromptingDialog dialog = new LoginPromptingDialog(getActivity());
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                adapter.clearData();
                mRecyclerView.setRefreshing(false);
                requestTopic();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestTopic();
            }
        }, 1000);
    }
}
