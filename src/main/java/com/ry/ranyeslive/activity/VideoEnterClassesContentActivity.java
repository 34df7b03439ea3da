/*
 * Shows a three-column grid of course teaching-content categories loaded from the server and hands
 * the tapped one back to the calling screen. onCreate inflates the layout, binds the views through
 * ButterKnife and then calls initView, which registers the click listeners, sets up the
 * RecyclerView with its adapter and starts the POST request. On success the response is parsed
 * with Gson into varieties. That list is shared by two parts of the code: the network callback
 * fills it, and the item click handler reads the id and name at the tapped position before
 * finishing with RESULT_OK.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.adapter.ClassesContentAdapter;
import com.ry.ranyeslive.bean.CourseVarietiesBean;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.view.MyItemClickListener;

import java.util.List;

/**
 * Description: 视听课程总-教授内容
 */

public class VideoEnterClassesContentActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.iv_classes_content_return)
    ImageView ivClassesContentReturn;
    @InjectView(R.id.tv_classes_content)
    TextView tvClassesContent;
    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private GridLayoutManager gridManager;
    private ClassesContentAdapter contentAdapter;
    /**
     * Set only by a successful response and null before that. The click handler indexes into it
     * with the adapter position, so its order must match the list handed to the adapter.
     */
    private List<CourseVarietiesBean.VarietiesBean> varieties;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_classes_content);
        // Must run after setContentView so the views exist to be bound. It must also run before
        // initView, which dereferences the bound fields.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        tvClassesContent.setOnClickListener(this);
        ivClassesContentReturn.setOnClickListener(this);
        // Uses three columns, so for example seven categories fill rows of 3, 3 and 1.
        gridManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridManager);
        contentAdapter = new ClassesContentAdapter(this, new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("contentid",varieties.get(position).getId());//返回 课程教授内容 的id
                intent.putExtra("contentname",varieties.get(position).getName());//返回 课程教授内容 的name
                // The caller receives the chosen category in its result through the contentid and
                // contentname extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRecyclerView.setAdapter(contentAdapter);
        requestclassesContent();//解析课程总类数据
    }

    //通过网络获取课程教授内容数据
    private void requestclassesContent() {
        // Sends no parameters and requests the full category list.
        OkHttpUtils.post(Constant.QUERY_VARIETIES_URL, null, new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                CourseVarietiesBean courseVarietiesBean = gson.fromJson(response, CourseVarietiesBean.class);
                varieties = courseVarietiesBean.getVarieties();
                // Hands the adapter the same list reference that the click handler reads, so an
                // adapter position maps to the same index in varieties.
                contentAdapter.setDataList(varieties);
            }

            // On failure nothing is shown, the grid stays empty and varieties stays null.
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The content title TextView is also registered here but has no case, so tapping it does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_classes_content_return:
                finish();
                break;
        }
    }
}
