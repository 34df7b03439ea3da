/*
 * Shows a full-screen shaded dialog holding a vertical RecyclerView inside a SwipeRefreshLayout,
 * filled by a MyParticipationAdapter. showDialog builds every view, so it must run before
 * dismissDialog, which needs llDialog. Tapping an item shows a toast with its position. A pull to
 * refresh only stops the spinner 1200 ms later and does not ask the adapter for data. The close
 * icon is the only view whose click onClick handles.
 */
package com.ry.ranyeslive.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.adapter.MyParticipationAdapter;
import com.ry.ranyeslive.utils.ToastUtil;

/**
 * 进入个人页面显示的我的参与dialog
 */
public class MyParticipationDialog implements View.OnClickListener ,SwipeRefreshLayout.OnRefreshListener{
    private View mRootView;
    private AlertDialog mDialog;
    private Activity mActivity;
    private ImageView mDismiss;
    private LinearLayout llDialog;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager llManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * dialog; setRefreshing must run on the main thread, so construct the dialog there.
     */
    private Handler mHandler = new Handler();
    private MyParticipationAdapter adapter;

    public MyParticipationDialog(Activity activity) {
        this.mActivity = activity;
    }
    /**
     * 显示dialog
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.Dialog_Shade_Fullscreen);
        mRootView = LayoutInflater.from(mActivity).inflate(R.layout.my_participation_dialog, null);
        llDialog = (LinearLayout) mRootView.findViewById(R.id.ll_dialog);
        mDismiss = (ImageView) mRootView.findViewById(R.id.iv_dismiss);
        mDismiss.setOnClickListener(this);
        builder.setView(mRootView);
        // 设置列表
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        llManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(llManager);

        // 设置刷新加载
        mSwipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipeRefreshLayout);
        // 设置刷新颜色变换
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // This tells the RecyclerView that adapter changes never alter its own size, so it can
        // skip a full layout pass on item updates.
        mRecyclerView.setHasFixedSize(true);
        // 创建适配器对象
        adapter = new MyParticipationAdapter(mActivity,new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                ToastUtil.showToast(mActivity,"position: "+postion);
            }
        });
        mRecyclerView.setAdapter(adapter);

        mDialog = builder.create();
        mDialog.show();
        // Set after show, when the window exists; a ColorDrawable with no colour is transparent,
        // so only the layout's own shade shows.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     *   退出dialog
     */
    public void dismissDialog(){
        // Dismissal runs 50 ms later through the root layout, and the isShowing check makes
        // repeated calls harmless.
        llDialog.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        },50);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_dismiss:
                dismissDialog();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The 1200 ms delay keeps the spinner visible briefly before it is hidden.
        mHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
            mSwipeRefreshLayout.setRefreshing(false);
            // 这里顶部的提示条会自动隐藏掉
        }
    },1200);
    }
}
