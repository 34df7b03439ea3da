/*
 * Screen where the user types a course theme and hands it back to the calling screen as an
 * activity result. onCreate hides the action bar, sets the layout and binds the views, then
 * initView routes the two clickable views to onClick. Confirm trims the input and rejects an empty
 * theme with a toast. Otherwise it finishes with RESULT_OK and the text under the "theme" extra.
 * The return arrow finishes without setting a result.
 */
package com.ry.ranyeslive.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.utils.ToastUtil;

/**
 * 创建课程主题
 */

public class CreateCourseThemeActivity extends BaseActivity implements View.OnClickListener{

    @InjectView(R.id.tv_theme_confirm)
    TextView tvThemeConfirm;
    @InjectView(R.id.iv_return)
    ImageView ivThemeReturn;
    @InjectView(R.id.et_theme)
    EditText etTheme;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is used here without a null check, so the theme in use must supply
        // an action bar.
        actionBar.hide();
        //设置布局
        setContentView(R.layout.activity_create_course_theme_title);
        //注入初始化
        ButterKnife.inject(this);
        //初始化组件
        initView();
    }

    private void initView() {

        //注册点击事件
        tvThemeConfirm.setOnClickListener(this);
        ivThemeReturn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.iv_return:
                //返回上一个界面（销毁本界面）
                finish();
                break;
            case R.id.tv_theme_confirm:
                //确认按钮
                String theme = etTheme.getText().toString().trim();
                // The text is already trimmed, so input made only of spaces counts as empty and
                // keeps the screen open.
                if (TextUtils.isEmpty(theme) || theme.equals("")){
                    ToastUtil.showToast(this,"请输入主题名称");
                    return;
                }
                //把主题带到创建课程界面
                Intent intent = new Intent();
                intent.putExtra("theme",theme);
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }

    }
}
