/*
 * Shows a guild's home page: onCreate reads the guild id and a title flag from the launching
 * Intent, binds the views, then queryGuildInfo posts the id to the guild endpoint and fills the
 * header texts and avatar from the parsed GuildInfoBean. The same method then calls initView,
 * which builds the course, evaluation and notes fragments once, gives each the current theId and
 * shows the course one. The radio buttons drive onClick, which swaps those fixed fragment
 * instances into fl_home_page_content, so each keeps the id it was given in initView.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.bean.GuildInfoBean;
import com.ry.ranyeslive.fragment.CourseFragment;
import com.ry.ranyeslive.fragment.EvaluationFragment;
import com.ry.ranyeslive.fragment.NotesFragment;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.view.weight.RoundImageView;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 工会主页
 */

public class MyGuildHomePageActivity extends BaseActionBarActivity implements View.OnClickListener {

    @InjectView(R.id.rg_home_page) RadioGroup rbGroup;
    @InjectView(R.id.rb_course) RadioButton rbCourse;
    @InjectView(R.id.rb_evaluation) RadioButton rbEvaluation;
    @InjectView(R.id.rb_notes) RadioButton rbNotes;

    @InjectView(R.id.userIcon) RoundImageView mUserIcon;
    @InjectView(R.id.tv_user_avatar_name) TextView tvUserAvatarName;
    @InjectView(R.id.tv_guild_page_des) TextView tvGuildPageDes;
    @InjectView(R.id.tv_guild_course) TextView tvGuildCourse;
    @InjectView(R.id.tv_guild_moods) TextView tvGuildMoods;
    @InjectView(R.id.tv_guild_fans) TextView tvGuildFans;
    @InjectView(R.id.tv_guild_evaluation) TextView tvGuildEvaluation;

    @InjectView(R.id.tabs) TabLayout mTabLayout;
    @InjectView(R.id.viewpager) ViewPager mViewPager;

    /**
     * Created once in initView and reused by every onClick, so they must exist before any radio
     * button can be tapped.
     */
    private NotesFragment notesFragment;
    private EvaluationFragment evaluationFragment;
    private CourseFragment courseFragment;

    private String theId; // 公会ID
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent();
        // May be null if the caller left out the extra; it is sent as-is as the "id" parameter and
        // passed to the fragments.
        theId = data.getStringExtra("theId");
        String flag = data.getStringExtra("flag");
        // Only the exact string "1" selects the my_theId title; a missing flag or any other value
        // falls back to the_home_page.
        if (flag!=null&&flag.equals("1")){
            setupActionBar(getResources().getString(R.string.my_theId), true, null, R.drawable.icon_return, false, null, R.drawable.icon_return);
        } else {
            setupActionBar(getResources().getString(R.string.the_home_page), true, null, R.drawable.icon_return, false, null, R.drawable.icon_return);
        }
        // Views must be inflated and injected before queryGuildInfo, because its callback and
        // initView write into the injected fields.
        setContentView(R.layout.activity_the_home_page);
        ButterKnife.inject(this);
        queryGuildInfo();
    }

    private void initView() {
        courseFragment = new CourseFragment();
        evaluationFragment = new EvaluationFragment();
        notesFragment = new NotesFragment();
        // Course is the first page shown, and checking rb_course keeps the radio group in step
        // with it; check does not fire the OnClickListener, so the fragment is committed here
        // directly.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_home_page_content, courseFragment).commit();
        rbGroup.check(R.id.rb_course);

        // Each fragment receives the id at this point; later changes to theId are not pushed to
        // them.
        courseFragment.setTheId(theId);
        evaluationFragment.setId(theId);
        notesFragment.setNotesTheId(theId);
        // 绑定监听事件
        rbCourse.setOnClickListener(this);
        rbEvaluation.setOnClickListener(this);
        rbNotes.setOnClickListener(this);
    }

    private void queryGuildInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("id",theId);
        // Sends {"id": theId} by POST; initView is called after the post call rather than from
        // onSuccess, so the pages are set up whether the request succeeds or fails.
        OkHttpUtils.post(Constant.QUERY_GUILD_INFO_URL,params,new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The page may have been left before the answer came: a destroyed page loads no
                // picture (the support FragmentManager tells so on every API level).
                if (isFinishing() || getSupportFragmentManager().isDestroyed()) {
                    return;
                }
                GuildInfoBean guildInfoBean = new Gson().fromJson(response,GuildInfoBean.class);
                // An unknown id is answered without a guild, and the header then stays empty.
                if (guildInfoBean!=null && guildInfoBean.getGuild()!=null){
                    GuildInfoBean.GuildBean resultBean = guildInfoBean.getGuild();
                    // imgUrl is treated as a path under the API host, e.g. an imgUrl of
                    // "img/a.png" becomes the host prefix followed by img/a.png.
                    String headUrl = Constant.IMAGE_URL_HEADER + resultBean.getImgUrl();
                    Glide.with(MyGuildHomePageActivity.this).load(headUrl).into(mUserIcon);
                    tvUserAvatarName.setText(resultBean.getName());
                    tvGuildPageDes.setText(String.valueOf(resultBean.getDescription()));
                    // String.valueOf makes numeric counters go through setText(CharSequence)
                    // instead of being taken as a string resource id.
                    tvGuildCourse.setText(String.valueOf(resultBean.getCQuantity()));
                    tvGuildMoods.setText(String.valueOf(resultBean.getPopularity()));
                    tvGuildFans.setText(String.valueOf(resultBean.getFans()));
                    tvGuildEvaluation.setText(String.valueOf(resultBean.getEvaluate()));
                    // Replaces the Intent id with the one the server returned; the fragments keep
                    // the value they were given in initView.
                    theId = resultBean.getId();
                }
            }
            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(MyGuildHomePageActivity.this, R.string.net_exception);
            }
        });
        initView();
    }

    @Override
    public void onClick(View v) {
        // Each case commits a replace even if that fragment is already shown; the ids match the
        // three buttons given this listener in initView.
        switch (v.getId()){
            case R.id.rb_course:
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_home_page_content,courseFragment).commit();
                break;
            case R.id.rb_evaluation:
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_home_page_content,evaluationFragment).commit();
                break;
            case R.id.rb_notes:
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_home_page_content,notesFragment).commit();
                break;
        }
    }
}
