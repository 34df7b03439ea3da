/*
 * Screen listing course varieties loaded from the server. initView wires the return and confirm
 * clicks, then attaches a LinearLayoutManager and a CourseVarietiesAdapter to the RecyclerView.
 * Only after that does it start the request, so the adapter already exists when the response
 * arrives. Confirm finishes with RESULT_OK and an Intent that has no extras. The return arrow
 * finishes without setting a result.
 */
package com.ry.ranyeslive.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.adapter.CourseVarietiesAdapter;
import com.ry.ranyeslive.bean.CourseVarietiesBean;
import com.ry.ranyeslive.utils.OkHttpUtils;

import java.util.List;

/**
 * 创建课程栏目
 */

public class CreateCourseVarietiesActivity extends BaseActivity implements View.OnClickListener{

    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    @InjectView(R.id.tv_create_course_varieties_confirm)
    TextView tvCourseVarietiesConfirm;
    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private LinearLayoutManager llManager;
    private CourseVarietiesAdapter varietiesAdapter; // 栏目数据

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //隐藏标题栏
        if (getSupportActionBar() != null){
            ActionBar actionBar = getSupportActionBar();
            actionBar.hide();
        }
        //设置布局
        setContentView(R.layout.activity_create_course_varieties);

        ButterKnife.inject(this);

        //初始化组件
        initView();

    }

    /**
     * The adapter is created before requestVarietiesId runs because the success callback writes
     * into it.
     */
    private void initView() {

        ivReturn.setOnClickListener(this);
        tvCourseVarietiesConfirm.setOnClickListener(this);

        llManager = new LinearLayoutManager(this);
        // Without a layout manager the RecyclerView lays out no rows, so this must be set before
        // data arrives.
        mRecyclerView.setLayoutManager(llManager);
        varietiesAdapter = new CourseVarietiesAdapter(this);
        mRecyclerView.setAdapter(varietiesAdapter);

        requestVarietiesId();

    }

    /**
     * 请求栏目数据
     */
    private void requestVarietiesId() {

        // Posts to QUERY_VARIETIES_URL with no parameters, and the callback receives the response
        // as a String.
        OkHttpUtils.post(Constant.QUERY_VARIETIES_URL, null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                // Gson maps the JSON onto CourseVarietiesBean, and its varieties list is handed to
                // the adapter through setDataList.
                CourseVarietiesBean courseVarietiesBean = new Gson().fromJson(response, CourseVarietiesBean.class);
                List<CourseVarietiesBean.VarietiesBean> varieties = courseVarietiesBean.getVarieties();
                varietiesAdapter.setDataList(varieties);

            }

            // A failed request leaves the list as it was and shows the user nothing.
            @Override
            public void onFailure(Exception e) {

            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.iv_return:
                //返回上一个页面（销毁此页面）
                finish();
                break;
            case R.id.tv_create_course_varieties_confirm:
                //确认
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }

    }

}
