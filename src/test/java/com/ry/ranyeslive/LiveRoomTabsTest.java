/*
 * Robolectric tests that open LiveRoomActivity from intent extras, wait until its TabLayout has
 * tabs, then select a tab and find the page fragment of an expected class to check its rows or
 * views. A test either enters room1001 as a running course or replays the finished course c3. The
 * controller field holds the activity a test built, and the @After method tears it down.
 * enterRoom1001, openTab and row each hand a condition to Ui.waitUntil before returning a view.
 * The share order and note tests share commentOnRow, which opens one row's comments, checks that
 * an empty send is refused, sends a unique comment and checks that it lands under that row only.
 */
package com.ry.ranyeslive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ry.ranyeslive.activity.LiveRoomActivity;
import com.ry.ranyeslive.fragment.LiveBaskInSingleFragment;
import com.ry.ranyeslive.fragment.LiveCustomerServiceFragment;
import com.ry.ranyeslive.fragment.LiveDiscussFragment;
import com.ry.ranyeslive.fragment.LiveNotesFragment;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Live room jobs J31-J34: the share order, note and customer service tabs of room1001, and the replay of its
 * finished course c3.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTabsTest {

    /**
     * Set by enterRoom1001 or by the replay test, and left null if a test stops before building an
     * activity.
     */
    private ActivityController<LiveRoomActivity> controller;

    @After
    public void leave() {
        if (controller != null) {
            // Takes the activity through the rest of its lifecycle so the next test does not start
            // with this room still resumed.
            controller.pause().stop().destroy();
        }
    }

    /** Enters a room the way the categories tab does (for a course not over), the user's id as roomuid. */
    private LiveRoomActivity enterRoom1001() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class);
        intent.putExtra("roomname", "room1001");
        intent.putExtra("roomid", "r1");
        // Read when the method is called, so it follows any login done before the call; the
        // customer service test calls this without logging in.
        intent.putExtra("roomuid", LoginSharedPreferencesUtil.getLoginID("save_user_id"));
        // "going" marks a course that is not over; the replay test passes "over" and then expects
        // 3 tabs instead of 4.
        intent.putExtra("isGoing", "going");
        // setup() runs create, start, post-create, resume and visible in that order.
        controller = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        final LiveRoomActivity room = controller.get();
        // A finished setup does not mean the tabs exist; the condition holds once the TabLayout
        // has at least one tab.
        Ui.waitUntil("the room's tabs", () -> tabs(room).getTabCount() > 0);
        return room;
    }

    private static TabLayout tabs(LiveRoomActivity room) {
        return (TabLayout) room.findViewById(R.id.tabs);
    }

    /** Taps the tab and answers the view of the page fragment of that class. */
    private static View openTab(final LiveRoomActivity room, int index, final Class<? extends Fragment> page)
            throws Exception {
        // getTabAt answers null for an index out of range, so index must stay below the tab count:
        // 4 for a running course, 3 for a replay, as the tests assert.
        tabs(room).getTabAt(index).select();
        // A one-slot array, because the lambda can only capture effectively final locals but must
        // hand the view back.
        final View[] found = {null};
        Ui.waitUntil("the page " + page.getSimpleName(), () -> {
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                // A fragment of the class whose view is not yet created is skipped; if several
                // match, the last one in the manager's list wins.
                if (page.isInstance(f) && f.getView() != null) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The row of the list that shows the text. */
    private static View row(final RecyclerView list, final String text) throws Exception {
        final View[] found = {null};
        Ui.waitUntil("a row with " + text, () -> {
            // Only the children currently laid out are searched, which is why the tests scroll
            // before looking for a later row.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Ui.texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String comments(View row) {
        return Ui.texts(row.findViewById(R.id.commentRecyclerView));
    }

    /**
     * Opens a row's comments and adds one: the comments open under that row, not under another; an empty
     * comment is refused.
     */
    private void commentOnRow(View row, View other, int query, int input, int send, String seeded)
            throws Exception {
        // query, input and send are view ids inside the row; share order rows and note rows use
        // different ids, which the callers pass in.
        row.findViewById(query).performClick();
        // seeded is a comment already stored for that row, so seeing it proves that the row's own
        // comments loaded.
        Ui.waitUntil("the comments of the row", () -> comments(row).contains(seeded));
        // other is a second row of the same list; its comment area must stay empty, so comments
        // open only under the tapped row.
        assertEquals("", comments(other));

        // Sending while the input is still empty must be refused with the comments_not_null toast.
        row.findViewById(send).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.comments_not_null),
                ShadowToast.getTextOfLatestToast());

        // The nanoTime suffix makes the text unique to each run, so a comment stored by an earlier
        // run cannot satisfy the wait.
        final String mine = "跟着学习" + System.nanoTime();
        ((EditText) row.findViewById(input)).setText(mine);
        row.findViewById(send).performClick();
        // The expected text puts the nickname, a full-width colon and the content on separate
        // lines.
        Ui.waitUntil("the new comment", () -> comments(row).contains("zhangsan\n：\n" + mine));
        // The new comment is added beside the seeded one and does not replace it.
        assertTrue(comments(row).contains(seeded));
        assertEquals("", comments(other));
    }

    //J31 晒单：看评论、发评论
    @Test
    public void shareOrdersShowTheirCommentsAndTakeANewOne() throws Exception {
        // Commenting is done as a logged-in user, and the new comment is expected under the
        // nickname zhangsan.
        Ui.login("zhangsan", "123456");
        LiveRoomActivity room = enterRoom1001();
        // Tab index 1 holds the share order page.
        RecyclerView list = (RecyclerView) openTab(room, 1, LiveBaskInSingleFragment.class)
                .findViewById(R.id.recyclerView);
        View so1 = row(list, "今天跟着老师做了一单，止盈出场。");
        // scrolls down to the next share order
        list.scrollBy(0, so1.getHeight() / 2);
        // Scrolling by half a row height brings so3 among the laid-out children.
        View so3 = row(list, "上周的黄金空单，小亏出局。");
        assertTrue(Ui.texts(so1).contains("zhangsan"));
        // its first picture shows (the list loads the addresses as given)
        final RecyclerView pictures = (RecyclerView) so1.findViewById(R.id.image_layout);
        // Holds once the first picture cell's ImageView has a drawable, that is, once the picture
        // has loaded.
        Ui.waitUntil("the share order's picture", () -> pictures.getChildCount() > 0
                && ((ImageView) pictures.getChildAt(0).findViewById(R.id.item_image)).getDrawable() != null);
        // the newest first
        assertTrue(list.indexOfChild(so1) < list.indexOfChild(so3));
        commentOnRow(so1, so3, R.id.tv_query_comments, R.id.et_bask_single_comments, R.id.btn_bask_single_comments,
                "xiaowang\n：\n厉害！");
    }

    //J32 笔记：正文、看评论、发评论
    @Test
    public void notesShowTheirTextTheirCommentsAndTakeANewOne() throws Exception {
        Ui.login("zhangsan", "123456");
        LiveRoomActivity room = enterRoom1001();
        // Tab index 2 holds the notes page.
        RecyclerView list = (RecyclerView) openTab(room, 2, LiveNotesFragment.class).findViewById(R.id.recyclerView);
        View n1 = row(list, "黄金早盘笔记");
        list.scrollBy(0, n1.getHeight() / 2);
        View n3 = row(list, "黄金周线复盘笔记");
        assertTrue(Ui.texts(n1).contains("lilaoshi"));
        // A note row spans the full width of its list.
        assertEquals(list.getWidth(), n1.getWidth());
        commentOnRow(n1, n3, R.id.tv_query_note_comments, R.id.et_note_comments, R.id.btn_note_comments,
                "zhangsan\n：\n谢谢老师");
    }

    //J33 客服：房间的客服一个个换着看
    @Test
    public void customerServiceTabShowsTheRoomsStaffInTurn() throws Exception {
        // No login: the customer service tab is checked as a guest.
        LiveRoomActivity room = enterRoom1001();
        // Four tabs for a running course, so index 3 is the customer service page.
        assertEquals(4, tabs(room).getTabCount());
        View page = openTab(room, 3, LiveCustomerServiceFragment.class);
        assertTrue(Ui.texts(page).contains("kefu"));
        // The refresh control swaps the staff member shown: kefu before the tap, lilaoshi after
        // it, never both.
        page.findViewById(R.id.tv_refresh_one).performClick();
        assertTrue(Ui.texts(page).contains("lilaoshi"));
        assertFalse(Ui.texts(page).contains("kefu"));
    }

    //J34 已结束课程的回放：老师讲课与聊天记录按时间排好，无输入栏、无客服页；下拉刷新后不变
    @Test
    public void finishedCourseReplaysItsLecturesAndChat() throws Exception {
        // No roomname or roomid here: the replay is addressed by the course id "c3" together with
        // isGoing "over".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class);
        intent.putExtra("cid", "c3");
        intent.putExtra("isGoing", "over");
        intent.putExtra("roomuid", LoginSharedPreferencesUtil.getLoginID("save_user_id"));
        controller = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        final LiveRoomActivity room = controller.get();
        Ui.waitUntil("the room's tabs", () -> tabs(room).getTabCount() > 0);
        // Tab 0 is the discussion page, which carries the replayed lectures and chat.
        final View page = openTab(room, 0, LiveDiscussFragment.class);
        final RecyclerView chat = (RecyclerView) page.findViewById(R.id.mmrecyclerView);
        // it opens at the end, the newest last
        Ui.waitUntil("the course's history", () -> Ui.texts(chat).contains("数据公布后观察美元指数。"));
        String end = Ui.texts(chat);
        // The whole text is the assertion message, so a failure shows the list; the >= 0 check
        // stops a missing message (-1) from passing the ordering test.
        assertTrue(end, end.indexOf("非农前要不要平仓？") >= 0
                && end.indexOf("非农前要不要平仓？") < end.indexOf("数据公布后观察美元指数。"));
        // Scrolling to position 0 brings the first lecture among the laid-out rows.
        chat.scrollToPosition(0);
        Ui.waitUntil("the course's first lecture", () -> Ui.texts(chat).contains("非农数据前先减仓。"));
        String start = Ui.texts(chat);
        // A lecture comes before a later chat question, so lectures and chat are merged by time.
        assertTrue(start, start.indexOf("非农数据前先减仓。") < start.indexOf("非农前要不要平仓？"));
        // Three tabs: a finished course has no customer service page.
        assertEquals(3, tabs(room).getTabCount());
        assertEquals(View.VISIBLE, room.findViewById(R.id.tv_history_course).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_live_bottom).getVisibility());

        // A LiveChat is created only to reuse its refresh, and it is given this test's controller
        // so that it acts on this activity.
        LiveChat replay = new LiveChat();
        replay.controller = controller;
        replay.refresh();
        assertEquals(3, tabs(room).getTabCount());
        // After the refresh the last message still shows exactly once, so a reload must not append
        // the history a second time.
        assertEquals(1, LiveChat.count(page, "数据公布后观察美元指数。"));
    }
}
