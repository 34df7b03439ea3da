/*
 * Robolectric tests for a live room. They enter it from the categories list or the my page,
 * through a password prompt, as a guest or as a logged-in user. They then chat by text and by
 * picture with a ChatPeer, follow the online count, send hearts, and check that destroying the
 * room early or recreating it causes no failure. The LiveChat field owns each test's room: tests
 * call its enter, open, peer, refresh and room methods, and the @After method calls leave. The
 * helpers row, categories, started and awaitToast each hand a condition to Ui.waitUntil and return
 * once it holds. Gallery is a ContentProvider registered under gallery.test, so that the picker's
 * result resolves to one file on disk.
 */
package com.ry.ranyeslive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ry.ranyeslive.LiveChat.count;
import static com.ry.ranyeslive.LiveChat.lastRow;
import static com.ry.ranyeslive.LiveChat.showsOnce;
import static com.ry.ranyeslive.LiveChat.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ry.ranyeslive.activity.ClickZoomImageViewActivity;
import com.ry.ranyeslive.activity.LiveRoomActivity;
import com.ry.ranyeslive.activity.MainActivity;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.dialog.LoginPromptingDialog;
import com.ry.ranyeslive.dialog.RoomPassWordDialog;
import com.ry.ranyeslive.footerview.SwipeRecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Live room jobs J21-J24 and J29: enter a room (with its password), stay in it, chat by text and by picture with
 * another user (a socket.io client of its own), send hearts.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own LiveChat.
     */
    private final LiveChat room = new LiveChat();

    @After
    public void leave() {
        // Also called partway through some tests before entering again; it runs here whatever the
        // test's outcome.
        room.leave();
    }

    /** enters room1001 and waits until it has joined the chat (its history shows) */
    private View room1001() throws Exception {
        final View page = room.enter("room1001", null);
        // == 1 rather than > 0, so history shown twice never satisfies the wait.
        Ui.waitUntil("the room's history", () -> count(page, "老师早上好") == 1);
        return page;
    }

    /** the row of the categories list that shows the text (scrolling down to it) */
    private static View row(final RecyclerView list, final String text) throws Exception {
        final View[] found = {null};
        // Position of the next scroll; each pass that finds nothing moves one item further and
        // wraps with %. With 5 items, passes scroll to 0, 1, 2, 3, 4, 0 and so on.
        final int[] next = {0};
        Ui.waitUntil("a row with " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Ui.texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            // No scroll while the adapter is still empty, which also keeps the modulo from
            // dividing by zero.
            if (found[0] == null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(next[0]++ % list.getAdapter().getItemCount());
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** opens the categories tab and answers its list */
    private static RecyclerView categories(final MainActivity main) throws Exception {
        main.findViewById(R.id.rb_classification).performClick();
        // Waits until the id resolves to a SwipeRecyclerView; the list the tests use is the
        // RecyclerView inside it.
        Ui.waitUntil("the categories", () -> main.findViewById(R.id.recyclerView) instanceof SwipeRecyclerView);
        return ((SwipeRecyclerView) main.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    private static Intent started(final Activity from) throws Exception {
        Ui.waitUntil("a started screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        // peek leaves the intent queued; get takes it, so a later peek sees only intents started
        // after this one.
        return shadowOf(from).getNextStartedActivity();
    }

    private static void awaitToast(final String text) throws Exception {
        // Only the latest toast is compared.
        Ui.waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    //J21 J22 从分类进入没有密码的直播间：标题、页签、历史消息，在线人数随别人进出变化，侧边栏
    @Test
    public void entersARoomFromTheCategoriesAndStaysInIt() throws Exception {
        MainActivity main = Ui.login("zhangsan", "123456");
        RecyclerView list = categories(main);
        // The tap should start LiveRoomActivity; the test takes the started intent and launches
        // the room itself.
        row(list, "黄金早盘实战分析").performClick();
        Intent intent = started(main);
        assertEquals("room1001", intent.getStringExtra("roomname"));
        // The room is built from the captured intent, so what the categories row put into it is
        // what the room receives.
        final View page = room.open(intent);
        LiveRoomActivity screen = room.room();
        Ui.waitUntil("the room's history", () -> count(page, "老师早上好") == 1 && count(page, "关注1950一线的支撑。") == 1);
        assertEquals("李老师的黄金直播间", text(screen, R.id.tv_live_room_name));
        assertTrue(Ui.texts(screen).contains("黄金早盘、周线趋势"));
        // A running room has four tabs.
        assertEquals(4, ((TabLayout) screen.findViewById(R.id.tabs)).getTabCount());

        // another user comes in and goes out: the count follows the chat server's
        Ui.waitUntil("the online count", () -> page.findViewById(R.id.ll_online_number).isShown());
        final TextView online = (TextView) page.findViewById(R.id.tv_online_number);
        // With no one else in the room the count shows "1".
        Ui.waitUntil("the count of one alone", () -> online.getText().toString().equals("1"));
        ChatPeer xiaowang = room.peer("Guest", "u3", "r1");
        JSONObject counts = new JSONObject(xiaowang.awaitEvent("joinRoomEvent", ""));
        // The screen must show guestQuantity plus vipQuantity from the peer's joinRoomEvent; for
        // example, 1 guest and 1 VIP give "2".
        final String together = String.valueOf(counts.getInt("guestQuantity") + counts.getInt("vipQuantity"));
        Ui.waitUntil("the count " + together, () -> online.getText().toString().equals(together));
        xiaowang.leave();
        // One fewer once the peer leaves: "2" becomes "1".
        final String alone = String.valueOf(Integer.parseInt(together) - 1);
        Ui.waitUntil("the count " + alone, () -> online.getText().toString().equals(alone));

        page.findViewById(R.id.iv_liveroom_message).performClick();
        final DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
        Ui.waitUntil("the drawer", () -> {
            // No frames are drawn in the test, so computeScroll is called by hand to move the
            // drawer along its slide.
            drawer.computeScroll();  // what drawing each frame does: the drawer slides in
            return drawer.isDrawerOpen(Gravity.RIGHT);
        });
    }

    //J21 有密码的直播间（从我的页面进自己的房间）：空密码、错误密码被拒，正确密码进入；禁止访问的房间（从分类进）被拒
    @Test
    public void entersARoomWithItsPassword() throws Exception {
        MainActivity main = Ui.login("zhaolaoshi", "123456");
        main.findViewById(R.id.rb_my).performClick();
        // A non-empty coins text is taken as the sign that the my page has loaded.
        Ui.waitUntil("the my page", () -> main.findViewById(R.id.tv_ranyes_coins) != null
                && ((TextView) main.findViewById(R.id.tv_ranyes_coins)).length() > 0);
        main.findViewById(R.id.btn_join_liveroom).performClick();
        Ui.waitUntil("the password prompt", () -> ShadowDialog.getLatestDialog() instanceof RoomPassWordDialog);
        RoomPassWordDialog prompt = (RoomPassWordDialog) ShadowDialog.getLatestDialog();
        // With an empty password the toast is checked at once, with no wait.
        prompt.btnConfirm.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        prompt.etTextPsd.setText("1234");
        prompt.btnConfirm.performClick();
        // The wrong-password refusal is awaited; afterwards the prompt stays open and no screen
        // has been started.
        awaitToast("房间密码错误");
        assertTrue(prompt.isShowing());
        assertFalse(shadowOf(main).peekNextStartedActivity() != null);

        prompt.etTextPsd.setText("8888");
        // The correct password closes the prompt and starts room1002, passing the password on in
        // the intent extras.
        prompt.btnConfirm.performClick();
        Intent intent = started(main);
        assertFalse(prompt.isShowing());
        assertEquals("room1002", intent.getStringExtra("roomname"));
        assertEquals("8888", intent.getStringExtra("password"));
        room.open(intent);
        Ui.waitUntil("the room's title", () -> text(room.room(), R.id.tv_live_room_name).equals("赵老师原油直播间"));
        // Leaves the room before using the categories, so the next entry starts fresh.
        room.leave();

        RecyclerView list = categories(main);
        row(list, "白银内部策略会").performClick();
        // The earlier prompt may still be the latest dialog, so the wait requires a different
        // RoomPassWordDialog instance.
        Ui.waitUntil("the password prompt", () -> ShadowDialog.getLatestDialog() != prompt
                && ShadowDialog.getLatestDialog() instanceof RoomPassWordDialog);
        RoomPassWordDialog forbidden = (RoomPassWordDialog) ShadowDialog.getLatestDialog();
        forbidden.etTextPsd.setText("6666");
        forbidden.btnConfirm.performClick();
        awaitToast("禁止访问该房间");
        // started() took the earlier intent, so any intent queued now would come from this refused
        // entry.
        assertTrue(shadowOf(main).peekNextStartedActivity() == null);
    }

    //J23 文字聊天（可标为提问）：别人的消息实时出现，自己的消息出现一次，下拉刷新后也不重复
    @Test
    public void chatsByTextWithAnotherUser() throws Exception {
        Ui.login("zhangsan", "123456");
        View page = room1001();
        ChatPeer xiaowang = room.peer("Guest", "u3", "r1");
        // The nanoTime suffix makes each message unique, so history from an earlier run cannot
        // satisfy showsOnce.
        String hello = "大家好" + System.nanoTime();
        // Key-value pairs of a plain text chat message.
        xiaowang.emit("discussEvent", "content", hello, "type", "Default", "contentType", "Text");
        showsOnce(page, hello);

        // a pull to refresh reloads the room, and later messages still come once
        room.refresh();
        String again = "又来了" + System.nanoTime();
        xiaowang.emit("discussEvent", "content", again, "type", "Default", "contentType", "Text");
        // After the reload, a later message still shows once and not twice.
        showsOnce(page, again);

        String question = "今天还会涨吗" + System.nanoTime();
        // Marks the next message as a question; its text goes into et_questions_content.
        page.findViewById(R.id.iv_questions_nor).performClick();
        ((EditText) page.findViewById(R.id.et_questions_content)).setText(question);
        page.findViewById(R.id.btn_text_message_send).performClick();
        // The input is cleared right after sending.
        assertEquals("", ((EditText) page.findViewById(R.id.et_questions_content)).getText().toString());
        // The peer receives the question, and it must carry type "Ask" and the sender's nickname.
        JSONObject sent = new JSONObject(xiaowang.awaitEvent("discussEvent", question));
        assertEquals("Ask", sent.getString("type"));
        assertEquals("zhangsan", sent.getString("nickname"));
        showsOnce(page, question);
        // The peer receives the question exactly once.
        assertEquals(1, xiaowang.count("discussEvent", question));

        String answer = "会的" + System.nanoTime();
        xiaowang.emit("discussEvent", "content", answer, "type", "Default", "contentType", "Text");
        showsOnce(page, answer);
        // The last row is the peer's answer, under xiaowang.
        assertTrue(texts(lastRow(page)).contains("xiaowang"));
    }

    /** the phone's gallery: one picture, its file at path */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider; query answers one
         * row with this path for any uri or arguments.
         */
        static String path;

        @Override
        public boolean onCreate() {
            // true reports that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A single MediaStore DATA column, which holds a picture's file path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a PNG.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider cannot be written: insert answers null, and delete and update answer 0.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    //J24 发图片：从相册选一张，压缩上传后发出，别人收到；点聊天里的图片全屏查看，点一下关闭
    @Test
    public void sendsAPictureAndViewsItFullScreen() throws Exception {
        Ui.login("zhangsan", "123456");
        View page = room1001();
        ChatPeer xiaowang = room.peer("Guest", "u3", "r1");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Copies a picture from the image server into picked.png in the cache directory.
            out.write(ChatPeer.fetch(Constant.IMAGE_URL_HEADER + "img/chat_m4.png"));
        }
        Gallery.path = picture.getPath();
        // Registers the provider under gallery.test, the authority of the uri returned from the
        // picker below.
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");

        page.findViewById(R.id.iv_select_photo).performClick();
        // The photo button starts an activity for a result; the test captures it instead of
        // running a gallery.
        ShadowActivity.IntentForResult pick = shadowOf(room.room()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returns image 1 as the picked picture; Gallery.query ignores the id and answers the
        // cached file.
        shadowOf(room.room()).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.test/images/1")));

        // Waits until the peer receives a message with contentType Img; its content is a path
        // relative to IMAGE_URL_HEADER.
        JSONObject sent = new JSONObject(xiaowang.awaitEvent("discussEvent", "\"contentType\":\"Img\""));
        String url = sent.getString("content");
        assertEquals("zhangsan", sent.getString("nickname"));
        // The uploaded picture can be fetched back from the server.
        assertTrue(ChatPeer.fetch(Constant.IMAGE_URL_HEADER + url).length > 0);

        // the picture's row, and a tap on its picture
        final View[] row = {null};
        Ui.waitUntil("the picture in the chat", () -> {
            row[0] = lastRow(page);
            // A visible chatRecyclerView marks the last row as a picture row.
            return row[0].findViewById(R.id.chatRecyclerView).getVisibility() == View.VISIBLE;
        });
        assertTrue(texts(row[0]).contains("zhangsan"));
        RecyclerView pictures = (RecyclerView) row[0].findViewById(R.id.chatRecyclerView);
        // The adapter's holder for position 0 is created and bound directly, so the tap does not
        // depend on layout passes.
        RecyclerView.ViewHolder cell = pictures.getAdapter().createViewHolder(pictures, 0);
        pictures.getAdapter().bindViewHolder(cell, 0);
        cell.itemView.performClick();
        Intent zoom = shadowOf(room.room()).getNextStartedActivity();
        assertEquals(ClickZoomImageViewActivity.class.getName(), zoom.getComponent().getClassName());
        // The full-screen screen gets the same relative url that was sent.
        assertEquals(url, zoom.getStringExtra("ivUrl"));
        ClickZoomImageViewActivity full = Robolectric.buildActivity(ClickZoomImageViewActivity.class, zoom).setup().get();
        full.findViewById(R.id.imageview).performClick();
        // One tap on the full-screen picture finishes that screen.
        assertTrue(full.isFinishing());
    }

    //J29 点赞飘心：未登录时提示登录；登录后每点一次（聊天栏或侧边栏）飘出一颗心，飘完消失
    @Test
    public void sendsHearts() throws Exception {
        // No login, so the room is entered as a guest.
        View guest = room1001();
        guest.findViewById(R.id.iv_liveroom_thumb_up).performClick();
        // A guest's tap shows a login prompt and adds no heart.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginPromptingDialog);
        assertEquals(0, ((ViewGroup) guest.findViewById(R.id.periscopeLayout)).getChildCount());
        // Leaves the room, then logs in and enters it again.
        room.leave();

        Ui.login("zhangsan", "123456");
        View page = room1001();
        final ViewGroup hearts = (ViewGroup) page.findViewById(R.id.periscopeLayout);
        page.findViewById(R.id.iv_liveroom_thumb_up).performClick();
        // The drawer's fl_item_content holds a second button with the same id, so the search is
        // scoped to it.
        room.room().findViewById(R.id.fl_item_content).findViewById(R.id.iv_liveroom_thumb_up).performClick();
        // Each tap adds one heart: two taps give 2 children.
        assertEquals(2, hearts.getChildCount());
        // The hearts are removed once they have floated away.
        Ui.waitUntil("the hearts to float away", () -> hearts.getChildCount() == 0);
    }

    //J21 密码不对、进不了的房间（直播间信息里没有用户）：加载框关上，提示进入失败
    @Test
    public void aRoomThatRefusesTheEntrySaysSo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class);
        intent.putExtra("roomname", "room1002");
        intent.putExtra("password", "1234");
        // Setting room.controller lets leave tear this activity down.
        room.controller = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        // Taken right after setup, before the refusal arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        awaitToast(RuntimeEnvironment.getApplication().getString(R.string.live_room_enter_failed));
        // The refusal must also close that dialog.
        assertFalse(loading.isShowing());
    }

    //J21 J34 直播间（或回放）的信息到之前就离开，信息到了也不出错；转屏后直播间照样建好
    @Test
    public void leavingBeforeTheRoomLoadsAndTurningTheScreenGoWell() throws Exception {
        Intent live = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class);
        live.putExtra("roomname", "room1001");
        Intent replay = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class);
        replay.putExtra("cid", "c3");
        replay.putExtra("isGoing", "over");
        // Each activity is created and destroyed at once, before its room information can arrive.
        Robolectric.buildActivity(LiveRoomActivity.class, live).create().destroy();
        Robolectric.buildActivity(LiveRoomActivity.class, replay).create().destroy();
        // 1500 ms gives the pending answers time to reach the destroyed activities; the test
        // passes if nothing fails meanwhile.
        final long until = System.currentTimeMillis() + 1500;
        Ui.waitUntil("the answers", () -> System.currentTimeMillis() > until);

        room1001();
        // recreate() stands for turning the screen; the rebuilt room must again have a discussion
        // page and the room title.
        room.controller.recreate().visible();
        Ui.waitUntil("the room built again", () -> room.discuss() != null
                && text(room.room(), R.id.tv_live_room_name).equals("李老师的黄金直播间"));
    }
}
