/*
 * Hosts the main screen with four tabs. Each tap on a tab button replaces the fragment in
 * fl_main_content with a new instance, and the home fragment is shown at start. The My tab opens
 * only when the stored login state is true; otherwise a login prompt dialog appears instead. The
 * activity is registered with EventBus from onCreate to onDestroy, so a posted string event can
 * switch it to the topic tab.
 */
package com.ry.ranyeslive.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.dialog.LoginPromptingDialog;
import com.ry.ranyeslive.fragment.ClassificationPageFragment;
import com.ry.ranyeslive.fragment.HomePageContentFragment;
import com.ry.ranyeslive.fragment.MyPageFragment;
import com.ry.ranyeslive.fragment.TopicPageFragment;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.view.MyParticipationDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.rg_group)
    RadioGroup mRadioGroup;
    @InjectView(R.id.rb_home_page)
    RadioButton mRadioHomePage;
    @InjectView(R.id.rb_classification)
    RadioButton mRadioClassification;
    @InjectView(R.id.rb_topic)
    RadioButton mRadioTopic;
    @InjectView(R.id.rb_my)
    RadioButton mRadioMy;
    @InjectView(R.id.iv_my_participation)
    ImageView mMyParticipation;
    @InjectView(R.id.fl_main_content)
    FrameLayout flMainContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        setStatusBarView(getResources().getColor(R.color.immersion_color));
        // Registered here and unregistered in onDestroy, so posted String events reach choiceness
        // only while this activity exists.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        mRadioHomePage.setOnClickListener(this);
        mRadioClassification.setOnClickListener(this);
        mRadioTopic.setOnClickListener(this);
        mRadioMy.setOnClickListener(this);
        mMyParticipation.setOnClickListener(this);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_main_content, new HomePageContentFragment())
                .commit();
        // Checks the home tab to match the fragment just shown. check() does not fire the click
        // listeners, so no second replace happens.
        mRadioGroup.check(R.id.rb_home_page);
    }


    /**
     * Delivered on the main thread, so the fragment transaction runs on the UI thread. Every
     * posted String arrives here, but only the exact text cheoiecenssmore switches to the topic
     * fragment and checks its tab.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void choiceness(String message) {

        if (message.equals("cheoiecenssmore")) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_main_content, new TopicPageFragment())
                    .commit();
            mRadioGroup.check(R.id.rb_topic);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_home_page:
                // Each tap builds a new fragment, so tapping the current tab again replaces it
                // with a fresh instance and loses its state.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_main_content, new HomePageContentFragment())
                        .commit();
                break;
            case R.id.rb_classification:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_main_content, new ClassificationPageFragment())
                        .commit();
                break;
            case R.id.iv_my_participation:
                // Participation opens a dialog over the current tab and leaves the shown fragment
                // unchanged.
                MyParticipationDialog dialog = new MyParticipationDialog(this);
                dialog.showDialog();
                break;
            case R.id.rb_topic:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_main_content, new TopicPageFragment())
                        .commit();
                break;
            case R.id.rb_my:
                // Reads the flag that LoginActivity saves on success. When it is false the prompt
                // dialog shows and the current fragment stays.
                boolean loginState = LoginSharedPreferencesUtil.getLoginState(ConstantLoginKey.LOGIN_STATE_KEY);

                if (!loginState) {
                    LoginPromptingDialog loginDialog = new LoginPromptingDialog(this);
                    loginDialog.show();
                }
                if (loginState) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fl_main_content, new MyPageFragment())
                            .commit();
                }
                break;

            default:
                break;
        }
    }
}
