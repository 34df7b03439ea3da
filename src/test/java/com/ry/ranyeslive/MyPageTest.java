/*
 * Drives the my page and the screens reached from it under Robolectric, checking each step through
 * view state, started intents and toasts. Each test logs in through Ui and switches to the my tab,
 * then waits until the coin count is filled. Robolectric only records a startActivity call, so
 * open and guildPage build each started screen by hand from the captured intent and wait before
 * the test asserts. The guild tests cover the header and the course, evaluation and note tabs of
 * gd1, a page destroyed early, an unknown id and a finished course's replay. The recharge test
 * reads each outcome from the latest toast.
 */
package com.ry.ranyeslive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ry.ranyeslive.activity.ApplyForEnterActivity;
import com.ry.ranyeslive.activity.EnterFormActivity;
import com.ry.ranyeslive.activity.HistoryRecordActivity;
import com.ry.ranyeslive.activity.LiveRoomActivity;
import com.ry.ranyeslive.activity.MainActivity;
import com.ry.ranyeslive.activity.MyAttentionActivity;
import com.ry.ranyeslive.activity.MyEarningsActivity;
import com.ry.ranyeslive.activity.MyGuildHomePageActivity;
import com.ry.ranyeslive.activity.MyMessageActivity;
import com.ry.ranyeslive.activity.RechargeActivity;
import com.ry.ranyeslive.activity.SendLiveActivity;
import com.ry.ranyeslive.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The my page (J36), the screens its rows open (J41), a guild's home page (J35) and recharge (J40). A tall
 * screen, so that a guild's past courses show under its ongoing ones without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MyPageTest {
    /** the title of c3, gd1's finished course */
    private static final String C3 = "非农数据解读";

    /** logs in, opens the my tab and waits for the user's info */
    private static MainActivity myPage(String name) throws Exception {
        // Every user these tests log in shares this password, and login answers the main activity
        // that the tab click then acts on.
        final MainActivity main = Ui.login(name, "123456");
        main.findViewById(R.id.rb_my).performClick();
        // The coins text fills only once the user's info has arrived, so non-empty text marks the
        // page as loaded; the null check covers a tab layout that is not there yet.
        Ui.waitUntil("the my page of " + name, () -> {
            TextView coins = (TextView) main.findViewById(R.id.tv_ranyes_coins);
            return coins != null && coins.getText().length() > 0;
        });
        return main;
    }

    /** clicks a view and builds the activity it starts, which must be of the given class */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) throws Exception {
        from.findViewById(id).performClick();
        // getNextStartedActivity takes the recorded intent away, so each click must be paired with
        // exactly one read, and the next click's intent is not mixed up with this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible in order, so the screen is laid
        // out before its views are read.
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        // The condition is already true, so the call is made only for Ui.waitUntil's pass over the
        // main loop, as its label says, letting work posted during setup run first.
        Ui.waitUntil("the loop", () -> true);
        return activity;
    }

    /** waits until an activity is started from the given one, and answers its intent */
    private static Intent started(final Activity from) throws Exception {
        // peekNextStartedActivity leaves the intent in place while polling, and only once one
        // exists is it taken. This serves clicks whose start waits for a server answer, such as
        // entering a room or a replay.
        Ui.waitUntil("a started screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static boolean shown(Activity activity, int id) {
        // Checks only the view's own flag, so a VISIBLE view inside a GONE parent still counts as
        // shown; an id missing from the layout throws NullPointerException.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String toast() {
        // Answers the latest toast recorded in the test, which need not have been shown by the
        // last click.
        return ShadowToast.getTextOfLatestToast();
    }

    /** the guild page, loaded, on its course tab */
    private static MyGuildHomePageActivity guildPage(Intent intent) throws Exception {
        // All three texts must appear: the guild name from the header, C3 from past courses and
        // the ongoing course's title, so the header and both course lists have arrived. The tall
        // screen from @Config lets C3 be laid out below the ongoing course.
        final MyGuildHomePageActivity page = Robolectric.buildActivity(MyGuildHomePageActivity.class, intent).setup().get();
        Ui.waitUntil("the guild page", () -> Ui.texts(page).contains("李老师黄金工作室") && Ui.texts(page).contains(C3)
                && Ui.texts(page).contains("黄金早盘实战分析"));
        return page;
    }

    @Test
    public void studentSeesCoinsAndNameWithoutTeacherTools() throws Exception {
        MainActivity main = myPage("zhangsan");
        assertEquals("zhangsan", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.tv_ranyes_coins)).getText().toString().matches("\\d+"));
        // zhangsan is a student, so the teacher rows for creating a course and the guild page must
        // stay hidden.
        assertFalse(shown(main, R.id.ll_teacher_create_course));
        assertFalse(shown(main, R.id.ll_my_page));
    }

    @Test
    public void teacherSeesToolsGuildAndEntersOwnRoom() throws Exception {
        MainActivity main = myPage("lilaoshi");
        assertEquals("lilaoshi", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(shown(main, R.id.ll_teacher_create_course));
        assertTrue(shown(main, R.id.ll_my_page));

        // 我的公会 opens the teacher's own guild page
        main.findViewById(R.id.rl_my_personal_home_page).performClick();
        // The guild row starts its page at once, so the intent is read directly rather than
        // through started; theId must carry the teacher's guild, gd1.
        Intent guild = shadowOf(main).getNextStartedActivity();
        assertEquals(MyGuildHomePageActivity.class.getName(), guild.getComponent().getClassName());
        assertEquals("gd1", guild.getStringExtra("theId"));
        MyGuildHomePageActivity page = guildPage(guild);
        assertTrue(Ui.texts(page).contains("我的公会"));
        assertTrue(Ui.texts(page).contains("李老师黄金工作室"));

        // 进入我的直播间 enters room1001 by its name
        main.findViewById(R.id.btn_join_liveroom).performClick();
        // Entering the room waits for an answer first, so started polls until the intent is
        // recorded.
        Intent room = started(main);
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("room1001", room.getStringExtra("roomname"));
        assertEquals("u2", room.getStringExtra("roomuid"));

        // Only the target class is checked for sending a live, not any extras.
        main.findViewById(R.id.btn_send_live).performClick();
        assertEquals(SendLiveActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachMenuRowOpensItsScreen() throws Exception {
        MainActivity main = myPage("zhangsan");

        // Attention opens on its lecturer tab: the adapter holds 15 followed lecturers, while
        // getChildCount counts only the rows laid out.
        MyAttentionActivity attention = open(main, R.id.rl_my_attention, MyAttentionActivity.class);
        assertTrue(Ui.texts(attention).contains("我的关注"));
        RecyclerView lecturers = (RecyclerView) attention.findViewById(R.id.recyclerView);
        assertEquals(15, lecturers.getAdapter().getItemCount());
        assertTrue(lecturers.getChildCount() > 0);
        // The course tab shows its list under the same id, so it is looked up again after the
        // switch rather than read from lecturers, and must hold 20 courses.
        attention.findViewById(R.id.rb_my_attention_course).performClick();
        Ui.waitUntil("the course tab", () -> true);
        assertEquals(20, ((RecyclerView) attention.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        HistoryRecordActivity history = open(main, R.id.rl_history_record, HistoryRecordActivity.class);
        assertTrue(Ui.texts(history).contains("历史记录"));
        assertTrue(((RecyclerView) history.findViewById(R.id.recyclerView)).getChildCount() > 0);

        MyEarningsActivity earnings = open(main, R.id.rl_my_earnings, MyEarningsActivity.class);
        assertTrue(Ui.texts(earnings).contains("我的收益"));
        // zhangsan has no earnings and no messages, so each screen shows its empty-state string
        // from resources.
        assertTrue(Ui.texts(earnings).contains(earnings.getString(R.string.no_earnings)));

        MyMessageActivity message = open(main, R.id.rl_my_message, MyMessageActivity.class);
        assertTrue(Ui.texts(message).contains("我的消息"));
        assertTrue(Ui.texts(message).contains(message.getString(R.string.no_message)));

        // 申请入会: each row opens the form of its kind
        ApplyForEnterActivity apply = open(main, R.id.rl_apply_for_enter, ApplyForEnterActivity.class);
        assertTrue(Ui.texts(apply).contains("申请入会"));
        // Both apply rows start the same form and differ only in enterType: the lecturer row sends
        // lecturer and the vip row sends guild.
        apply.findViewById(R.id.rl_lecturer_enter).performClick();
        Intent lecturer = shadowOf(apply).getNextStartedActivity();
        assertEquals(EnterFormActivity.class.getName(), lecturer.getComponent().getClassName());
        assertEquals("lecturer", lecturer.getStringExtra("enterType"));
        apply.findViewById(R.id.rl_vip_enter).performClick();
        assertEquals("guild", shadowOf(apply).getNextStartedActivity().getStringExtra("enterType"));

        SettingsActivity settings = open(main, R.id.rl_settings, SettingsActivity.class);
        assertTrue(Ui.texts(settings).contains("设置"));
        // The exit button is the one view checked on the settings screen.
        assertTrue(shown(settings, R.id.btn_exit_login));
    }

    @Test
    public void guildPageShowsHeaderCoursesEvaluationsAndNotes() throws Exception {
        // reached from a live room's drawer: only the guild id
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGuildHomePageActivity.class);
        intent.putExtra("theId", "gd1");
        final MyGuildHomePageActivity page = guildPage(intent);
        String header = Ui.texts(page);
        assertTrue(header.contains("公会主页"));
        assertTrue(header.contains("专注黄金交易十年，每天早盘直播分析。"));
        // 320 is gd1's fan count. The course count only has to match [1-9]\d*, a positive number
        // without a leading zero, so 3 or 12 pass while 0 or 07 fail.
        assertEquals("320", ((TextView) page.findViewById(R.id.tv_guild_fans)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tv_guild_course)).getText().toString().matches("[1-9]\\d*"));

        // course tab: the ongoing course (c1 in room1001) and the finished one
        String courses = Ui.texts(page.findViewById(R.id.fl_home_page_content));
        // The ongoing row shows its title with its room on the next line, so the joined texts hold
        // both separated by a newline. The message argument prints the whole tab when the check
        // fails.
        assertTrue(courses, courses.contains("黄金早盘实战分析\nroom1001"));
        assertTrue(courses, courses.contains(C3));

        page.findViewById(R.id.rb_evaluation).performClick();
        // The wait uses a text from the evaluation tab. 入门课不错。 must then be absent, because only
        // gd1's evaluations may show here.
        Ui.waitUntil("the evaluations", () -> Ui.texts(page).contains("讲得很透彻。"));
        String evaluations = Ui.texts(page.findViewById(R.id.fl_home_page_content));
        assertTrue(evaluations.contains("干货很多。"));
        assertFalse(evaluations.contains("入门课不错。"));

        // notes tab: the guild's notes (n1 in room1001 by lilaoshi), not gd2's (n2)
        page.findViewById(R.id.rb_notes).performClick();
        // Waiting on the content frame rather than the whole page keeps a matching text elsewhere
        // on the page from ending the wait early.
        Ui.waitUntil("the notes", () -> Ui.texts(page.findViewById(R.id.fl_home_page_content)).contains("黄金早盘笔记"));
        String notes = Ui.texts(page.findViewById(R.id.fl_home_page_content));
        assertTrue(notes.contains("lilaoshi"));
        assertFalse(notes.contains("原油库存笔记"));
    }

    @Test
    public void guildPageLeftEarlyOrOfNoGuildStaysUp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGuildHomePageActivity.class);
        intent.putExtra("theId", "gd1");
        // left before the guild's answer comes
        Robolectric.buildActivity(MyGuildHomePageActivity.class, intent).create().start().resume().pause().stop().destroy();
        // an id the server knows no guild of: the header stays empty
        intent.putExtra("theId", "gd404");
        // The same intent is reused with theId overwritten; gd404 is an id for which the server
        // has no guild.
        MyGuildHomePageActivity page = Robolectric.buildActivity(MyGuildHomePageActivity.class, intent).setup().get();
        // No view marks an empty answer, so the test waits a fixed 1.5 seconds of wall time for
        // both answers, the destroyed page's and this one's, before checking that fans stays
        // empty.
        final long until = System.currentTimeMillis() + 1500;
        Ui.waitUntil("the answers", () -> System.currentTimeMillis() > until);
        assertEquals("", ((TextView) page.findViewById(R.id.tv_guild_fans)).getText().toString());
    }

    @Test
    public void pastCourseOpensItsReplay() throws Exception {
        MainActivity main = myPage("lilaoshi");
        main.findViewById(R.id.rl_my_personal_home_page).performClick();
        MyGuildHomePageActivity page = guildPage(shadowOf(main).getNextStartedActivity());
        // find returns the outermost clickable view whose subtree shows C3, so the whole row is
        // clicked rather than its title.
        View row = find(page.findViewById(R.id.fl_home_page_content), C3);
        row.performClick();
        Intent replay = started(page);
        assertEquals(LiveRoomActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("c3", replay.getStringExtra("cid"));
        // A replay is started with the course id c3 and isGoing set to over, the value that marks
        // a finished course.
        assertEquals("over", replay.getStringExtra("isGoing"));
        assertEquals("u2", replay.getStringExtra("roomuid"));
    }

    @Test
    public void rechargeConfirmsAPresetOrTypedAmount() throws Exception {
        MainActivity main = myPage("zhangsan");
        RechargeActivity recharge = open(main, R.id.btn_recharge, RechargeActivity.class);
        assertEquals("zhangsan", ((TextView) recharge.findViewById(R.id.tv_recharge_name)).getText().toString());
        View confirm = recharge.findViewById(R.id.btn_confirm_recharge);

        // With no amount picked, confirm only toasts a refusal.
        confirm.performClick();
        assertEquals("请选择充值金额", toast());

        // The eight-hundred preset confirms as 8 yuan, so 100 coins make one yuan.
        recharge.findViewById(R.id.tv_recharge_eight_hundred).performClick();
        confirm.performClick();
        assertEquals("您充值了： 8 块", toast());

        // other amount: the box shows, empty is refused, 250 coins are 2 yuan, 99 less than one
        recharge.findViewById(R.id.tv_recharge_other).performClick();
        EditText amount = (EditText) recharge.findViewById(R.id.et_input_recharge_number);
        assertTrue(amount.isShown());
        confirm.performClick();
        assertEquals("请输入充值数量", toast());
        // 250 coins confirm as 2 yuan, 250 divided by 100 with the remainder dropped, and the same
        // 2 shows in the money field.
        amount.setText("250");
        confirm.performClick();
        assertEquals("您充值了： 2 块", toast());
        assertEquals("2", ((TextView) recharge.findViewById(R.id.tv_ranyes_money_number)).getText().toString());
        // 99 coins come to less than one yuan and are refused with the same toast as when nothing
        // is picked.
        amount.setText("99");
        confirm.performClick();
        assertEquals("请选择充值金额", toast());
    }

    /** the clickable row under a view that shows the given text */
    private static View find(View view, String text) {
        // Each child is tested before the search goes into it, so a clickable row wins over
        // clickable views inside it; a leaf view or no match yields null.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Ui.texts covers the child's whole subtree, so a row matches through any
                // descendant that shows the text.
                if (child.hasOnClickListeners() && Ui.texts(child).contains(text)) {
                    return child;
                }
                View inner = find(child, text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
