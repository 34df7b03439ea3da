/*
 * Exercises the launcher's home page under Robolectric. start builds MainActivity as a guest, and
 * data waits until the home JSON is saved in preferences and parses it with Gson, so every
 * assertion compares the rows with that same data. row scrolls the home RecyclerView to an adapter
 * position and waits until that holder shows a text. rows checks positions 1 to 5 against the
 * first item of each list, and viewAll finds a control in the last entry of a row's inner list.
 * next and opened read the intent the main screen started. The field main is replaced whenever a
 * test builds a new activity or logs in, and every helper reads it.
 */
package com.ry.ranyeslive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.ry.ranyeslive.activity.HotLiveActivity;
import com.ry.ranyeslive.activity.LoginActivity;
import com.ry.ranyeslive.activity.MainActivity;
import com.ry.ranyeslive.activity.MyGuildHomePageActivity;
import com.ry.ranyeslive.activity.TeamWorkOrganizationActivity;
import com.ry.ranyeslive.activity.TopicDetailActivity;
import com.ry.ranyeslive.bean.HomePageBean;
import com.ry.ranyeslive.dialog.LoginPromptingDialog;
import com.ry.ranyeslive.fragment.ClassificationPageFragment;
import com.ry.ranyeslive.fragment.HomePageContentFragment;
import com.ry.ranyeslive.fragment.MyPageFragment;
import com.ry.ranyeslive.fragment.TopicPageFragment;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start (J1, J10): the launcher's home page filled from the stand-in, the bottom tabs, the
 * "view all" rows of the home lists.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The screen every helper searches; start, the controllers in the second test and each
     * Ui.login reassign it.
     */
    private MainActivity main;

    @Before
    public void freshImageLoader() throws Exception {
        // Runs before every test through Ui; the first test later waits on a hot-live picture
        // being set.
        Ui.freshImageLoader();
    }

    @Test
    public void startShowsTheHomeRowsFromTheServer() throws Exception {
        HomePageBean data = start();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home_page)).isChecked());
        assertTrue(fragment() instanceof HomePageContentFragment);
        // the banner, then every row the server fills
        assertTrue(((ViewPager) row(0, "").findViewById(R.id.viewpager)).getChildCount() > 0);
        // Positions 1 to 5 must each show the first item of their list from the parsed data;
        // position 0 is the banner checked just above.
        rows(data);
        final RecyclerView hot = (RecyclerView) row(1, "").findViewById(R.id.recyclerView);
        // The picture is set after the row binds, so the first child's ImageView is polled until
        // it has a drawable.
        Ui.waitUntil("the first hot live's picture",
                () -> ((ImageView) hot.getChildAt(0).findViewById(R.id.iv_hot_live_photo)).getDrawable() != null);
        // pull-to-refresh hides its spinner and leaves the rows shown
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.swipeRefreshLayout);
        // The spinner is turned on first, so the wait below can only pass once onRefresh's reload
        // turns it off again.
        refresh.setRefreshing(true);
        ((HomePageContentFragment) fragment()).onRefresh();
        Ui.waitUntil("the refresh to end", () -> !refresh.isRefreshing());
        // After the refresh the rows still show the first hot-live title and the first guild name.
        row(1, data.getHotVideo().get(0).getTitle());
        row(5, data.getNewGuild().get(0).getName());
    }

    @Test
    public void rowsBuiltBeforeOrAfterTheDataCameShowIt() throws Exception {
        // after: the window (and so the rows) shows only once the data is there
        ActivityController<MainActivity> late = Robolectric.buildActivity(MainActivity.class).create().start();
        // Only create and start have run; the data wait comes before postCreate, resume and
        // visible, so the rows are built once the data is already saved.
        main = late.get();
        HomePageBean data = data();
        late.postCreate(null).resume().visible();
        rows(data);
        // before: every row is laid out at once, and the topics' first fill (200 ms) finds nothing
        ActivityController<MainActivity> early = Robolectric.buildActivity(MainActivity.class).create().start();
        main = early.get();
        View home = main.findViewById(R.id.recyclerView);
        // Measuring and laying out the home list by hand at 320 by 3000 pixels before the window
        // shows makes every row bind while no data has come yet.
        home.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        home.layout(0, 0, 320, 3000);
        // Idling the main looper for 300 ms lets the topics' fill, scheduled 200 ms ahead, run
        // against empty data; the rows must refill once the screen is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        early.postCreate(null).resume().visible();
        rows(data);
    }

    @Test
    public void aFeaturedTopicOrAGuildOpensItsPage() throws Exception {
        HomePageBean data = start();
        HomePageBean.SelectedTopicBean topic = data.getSelectedTopic().get(0);
        // Row 4 holds the featured-topic pager; the loop picks its page by the topic's title
        // rather than by its index.
        ViewPager topics = (ViewPager) row(4, topic.getTitle()).findViewById(R.id.id_viewpager);
        for (int i = 0; i < topics.getChildCount(); i++) {
            if (Ui.texts(topics.getChildAt(i)).contains(topic.getTitle())) {
                topics.getChildAt(i).performClick();
            }
        }
        // next checks that the started screen is TopicDetailActivity and answers its intent, which
        // must carry the topic id under "id".
        assertEquals(topic.getTId(), next(TopicDetailActivity.class).getStringExtra("id"));
        // a guild asks a guest to log in, and opens for a user
        HomePageBean.NewGuildBean guild = data.getNewGuild().get(0);
        ((RecyclerView) row(5, guild.getName()).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // As a guest, tapping the guild shows the login prompt instead of starting a screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginPromptingDialog);
        // Ui.login answers the MainActivity now in use, so main is replaced before the guild row
        // is looked up again.
        main = Ui.login("zhangsan", "123456");
        ((RecyclerView) row(5, guild.getName()).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Logged in, the same tap starts MyGuildHomePageActivity with the guild id under "theId".
        assertEquals(guild.getId(), next(MyGuildHomePageActivity.class).getStringExtra("theId"));
    }

    @Test
    public void theTabsSwitch() throws Exception {
        start();
        // tab clicks a bottom button and waits until the content container holds the fragment
        // class given.
        tab(R.id.rb_classification, ClassificationPageFragment.class);
        tab(R.id.rb_topic, TopicPageFragment.class);
        tab(R.id.rb_home_page, HomePageContentFragment.class);
        // "more" on the featured topics goes to the topics tab
        row(4, "").findViewById(R.id.tv_more).performClick();
        // The more link switches the tab later, and the topic radio button must follow it.
        Ui.waitUntil("the topics page", () -> fragment() instanceof TopicPageFragment);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_topic)).isChecked());
        // the participation button
        main.findViewById(R.id.iv_my_participation).performClick();
        Dialog participation = ShadowDialog.getLatestDialog();
        // Having ll_dialog in its layout is what marks the latest dialog as the participation
        // dialog.
        assertTrue(participation.isShowing() && participation.findViewById(R.id.ll_dialog) != null);
        participation.dismiss();
        // "my" for a guest asks to log in
        main.findViewById(R.id.rb_my).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof LoginPromptingDialog && prompt.isShowing());
        // The prompt leaves the current tab in place: the topics fragment still shows behind it.
        assertTrue(fragment() instanceof TopicPageFragment);
        prompt.findViewById(R.id.btn_login_prompting_login).performClick();
        // The prompt's login button must start LoginActivity from the main screen.
        next(LoginActivity.class);
        // and shows the my page once logged in
        main = Ui.login("zhangsan", "123456");
        // Once logged in, the my tab opens MyPageFragment with no prompt.
        tab(R.id.rb_my, MyPageFragment.class);
    }

    @Test
    public void theBannerTurnsOnlyWhileShown() throws Exception {
        start();
        ViewPager banner = (ViewPager) row(0, "").findViewById(R.id.viewpager);
        int item = banner.getCurrentItem();
        // 3500 ms of main-looper time must include at least one automatic turn of the banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(banner.getCurrentItem() != item);
        // 换到别的页后，旧的轮播停下
        tab(R.id.rb_topic, TopicPageFragment.class);
        // The banner stays on the home fragment after the tab switch; with twice the first span
        // idled, its item must not change, so its turning stopped while hidden.
        item = banner.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertEquals(item, banner.getCurrentItem());
    }

    @Test
    public void aViewAllRowOpensItsScreen() throws Exception {
        HomePageBean data = start();
        // Each inner list ends in a view-all entry: iv_examine_all for hot lives, new rooms and
        // advice, iv_teamwork_all for guilds.
        viewAll(1, data.getHotVideo().get(0).getTitle(), R.id.iv_examine_all).performClick();
        Activity hot = opened(HotLiveActivity.class);
        // opened builds the started screen from its intent; its texts must include that screen's
        // title string.
        assertTrue(Ui.texts(hot).contains(hot.getString(R.string.hot_live)));
        viewAll(2, data.getNewLiveRoom().get(0).getTitle(), R.id.iv_examine_all).performClick();
        // The new-room list also opens HotLiveActivity.
        opened(HotLiveActivity.class);
        viewAll(3, data.getGovernmentAdvice().get(0).getTitle(), R.id.iv_examine_all).performClick();
        // The advice row's view-all shows a toast instead of starting a screen.
        assertEquals("查看全部推荐", ShadowToast.getTextOfLatestToast());
        viewAll(5, data.getNewGuild().get(0).getName(), R.id.iv_teamwork_all).performClick();
        Activity guilds = opened(TeamWorkOrganizationActivity.class);
        assertTrue(Ui.texts(guilds).contains(guilds.getString(R.string.teamwork_organization)));
    }

    /** starts the launcher as a guest and answers the home data it got from the stand-in */
    private HomePageBean start() throws Exception {
        // setup runs the screen through create, start, resume and visible; nobody is logged in
        // yet, so it is a guest.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return data();
    }

    private HomePageBean data() throws Exception {
        // The home data come back asynchronously and are kept as a JSON string in preferences
        // under "home_page_object"; the wait ends once it is not empty.
        Ui.waitUntil("the home data", () -> !TextUtils.isEmpty(LoginSharedPreferencesUtil.getHomePageObject("home_page_object")));
        // Parsing the same saved string keeps the expected values identical to what the app read.
        return new Gson().fromJson(LoginSharedPreferencesUtil.getHomePageObject("home_page_object"), HomePageBean.class);
    }

    /** the home row at the position, scrolled into view, once it shows the text */
    private View row(final int position, final String text) throws Exception {
        final RecyclerView home = (RecyclerView) main.findViewById(R.id.recyclerView);
        // Scrolling makes the row bind; findViewHolderForAdapterPosition answers null until that
        // position is laid out, hence the polling.
        home.scrollToPosition(position);
        Ui.waitUntil("home row " + position + " showing " + text, () -> {
            RecyclerView.ViewHolder row = home.findViewHolderForAdapterPosition(position);
            return row != null && Ui.texts(row.itemView).contains(text);
        });
        // Looked up again after the wait because the lambda keeps no holder.
        return home.findViewHolderForAdapterPosition(position).itemView;
    }

    /** the five rows the server fills show its data */
    private void rows(HomePageBean data) throws Exception {
        row(1, data.getHotVideo().get(0).getTitle());
        row(2, data.getNewLiveRoom().get(0).getTitle());
        row(3, data.getGovernmentAdvice().get(0).getTitle());
        row(4, data.getSelectedTopic().get(0).getTitle());
        row(5, data.getNewGuild().get(0).getName());
    }

    /** the view in the last entry of a home row's inner list */
    private View viewAll(int position, String text, final int id) throws Exception {
        final RecyclerView list = (RecyclerView) row(position, text).findViewById(R.id.recyclerView);
        // The view-all entry is the last adapter item: a list of 6 entries puts it at index 5.
        final int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        Ui.waitUntil("the view all entry", () -> list.findViewHolderForAdapterPosition(last) != null
                && list.findViewHolderForAdapterPosition(last).itemView.findViewById(id) != null);
        // Looked up again after the wait, since the holder at that position may only exist once
        // the scroll has laid it out.
        return list.findViewHolderForAdapterPosition(last).itemView.findViewById(id);
    }

    private Intent next(Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent it answers from Robolectric's queue, so each
        // started screen is checked once and in order.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private Activity opened(Class<? extends Activity> screen) {
        // Builds the started screen from its own intent and runs it through setup.
        return Robolectric.buildActivity(screen, next(screen)).setup().get();
    }

    private Fragment fragment() {
        // fl_main_content is the container the bottom tabs swap their fragments into.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
    }

    private void tab(int button, final Class<? extends Fragment> page) throws Exception {
        main.findViewById(button).performClick();
        // The swap may happen after the click returns, so the fragment class is polled.
        Ui.waitUntil(page.getSimpleName(), () -> page.isInstance(fragment()));
    }
}
