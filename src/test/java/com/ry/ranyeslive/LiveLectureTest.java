/*
 * Drives LiveRoomActivity through LiveChat as a logged-in user, while ChatPeer clients on the same
 * socket server play the other users, and checks both the room's chat list and what the peers
 * receive. ChatPeer.post queries the server directly, so course state and coin balances are read
 * from it rather than from the screen. Robolectric shadows stand in for the microphone, the media
 * players and the dialogs, and several tests set them up in their own way. The @After method
 * closes every peer and destroys the room, even when a test fails, and the gift test's timer count
 * relies on that.
 */
package com.ry.ranyeslive;

import static com.ry.ranyeslive.LiveChat.lastRow;
import static com.ry.ranyeslive.LiveChat.showsOnce;
import static com.ry.ranyeslive.LiveChat.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ry.ranyeslive.activity.LiveRoomActivity;
import com.ry.ranyeslive.bean.LiveRoomInfoBean;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.utils.DateUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Live room jobs J25-J28: a teacher starts and stops the course, lectures by text and by voice; gifts. Another
 * user is a socket.io client of its own (ChatPeer).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLectureTest {

    /**
     * JUnit makes a new test instance for each test, so the peer list and the controller start
     * empty every time.
     */
    private final LiveChat room = new LiveChat();

    @After
    public void leave() {
        // Runs after every test, pass or fail: closes each peer's socket and takes the room screen
        // through pause, stop and destroy.
        room.leave();
    }

    private static void touch(View view, int action) {
        // Down time and event time are both now; the point (10, 10) lies inside the view and the
        // meta state is 0.
        long now = SystemClock.uptimeMillis();
        // Dispatching raw events reaches the view's touch handling as a finger does, which lets a
        // press and a release be sent separately with a wait in between.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** the course room1002 shows now */
    private static JSONObject room1002() throws Exception {
        // queryLiveRoom with the room name and password answers the current course; its id and
        // isGoing tell whether it runs.
        return ChatPeer.post("queryLiveRoom", "name", "room1002", "password", "8888").getJSONObject("onGoingCurriculum");
    }

    /** a course of room1002 as its replay reads it */
    private static String state(String course) throws Exception {
        // queryHistoryLiveRoom reads a course by its id, so the state of a course can still be
        // read once it is over.
        return ChatPeer.post("queryHistoryLiveRoom", "id", course, "password", "8888")
                .getJSONObject("onGoingCurriculum").getString("isGoing");
    }

    /** logs the user in and enters room1001, once its history has come */
    private View enterRoom1001(String user) throws Exception {
        Ui.login(user, "123456");
        final View page = room.enter("room1001", null);
        // The history holds exactly one row with that greeting; waiting for it means rows counted
        // later come after the history.
        Ui.waitUntil("the room's history", () -> LiveChat.count(page, "老师早上好") == 1);
        return page;
    }

    private static int coins(String userId) throws Exception {
        // Reads the balance from the server's user record, not from the screen.
        return ChatPeer.post("queryUser", "id", userId).getJSONObject("userInfo").getInt("coins");
    }

    //J25 J27 J22 下拉刷新后老师开课，开课后（再刷新也一样）可以录音讲课：录音上传、发出，别人收到，点这条语音播放；老师下课；视频上的人数随别人进出变化
    @Test
    public void teacherStartsTheCourseLecturesByVoiceAndStopsIt() throws Exception {
        Ui.login("zhaolaoshi", "123456");
        final View page = room.enter("room1002", "8888");
        final TextView start = (TextView) page.findViewById(R.id.tv_start_course);
        // The start button is not shown until the room has loaded; the refresh then reloads the
        // room before any peer joins.
        Ui.waitUntil("the start button", start::isShown);
        room.refresh();
        ChatPeer zhangsan = room.peer("Guest", "u1", "r2");
        final TextView onVideo = (TextView) room.room().findViewById(R.id.tv_look_live_room_number);
        // The count over the video is the number of people in the room: the teacher plus the peer
        // gives 2.
        Ui.waitUntil("two over the video", () -> onVideo.getText().toString().equals("2"));
        String course = room1002().getString("id");
        // Before starting, isGoing is not "going" and the record button is not visible.
        assertEquals("", room1002().getString("isGoing"));
        Button record = (Button) page.findViewById(R.id.btn_voice_chat);
        assertFalse(record.getVisibility() == View.VISIBLE);

        start.performClick();
        // awaitEvent blocks until the peer gets an openLiveRoomEvent whose text contains "going".
        zhangsan.awaitEvent("openLiveRoomEvent", "going");
        // Starting keeps the same course id; only isGoing changes.
        assertEquals(course, room1002().getString("id"));
        assertEquals("going", room1002().getString("isGoing"));
        assertEquals("停止直播", start.getText().toString());
        // Refreshing after the start must keep the record button visible, so a reload does not
        // undo the started state.
        room.refresh();
        assertEquals(View.VISIBLE, record.getVisibility());

        // the microphone gives a known sound while the button is held
        final byte[] sound = new byte[2048];
        // Every byte is 7, so the uploaded file can be recognised at both its ends.
        Arrays.fill(sound, (byte) 7);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(64);  // as a microphone does: 2048 bytes of 16 kHz 16-bit sound take 64 ms
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // n is at most the size asked for and at most the 2048 prepared bytes.
                int n = Math.min(size, sound.length);
                System.arraycopy(sound, 0, buffer, offset, n);
                return n;
            }
        });
        // Tapping this icon must leave the record button shown on screen, not merely marked
        // visible, before it can be pressed.
        page.findViewById(R.id.iv_teacher_expression).performClick();
        assertTrue(record.isShown());
        touch(record, MotionEvent.ACTION_DOWN);
        assertEquals("松开 发送", record.getText().toString());
        // A 300 ms hold is about four 64 ms reads, so the recording has sound in it.
        Thread.sleep(300);
        touch(record, MotionEvent.ACTION_UP);
        assertEquals("按住 说话", record.getText().toString());

        // The peer's lectureEvent of type Voice carries the course id, the sender's nickname and,
        // as content, a path under the server's file URL.
        JSONObject voice = new JSONObject(zhangsan.awaitEvent("lectureEvent", "Voice"));
        assertEquals(course, voice.getString("cid"));
        assertEquals("zhaolaoshi", voice.getString("nickname"));
        String url = Constant.IMAGE_URL_HEADER + voice.getString("content");
        byte[] uploaded = ChatPeer.fetch(url);
        // The upload must be at least as long as one read and must start and end with the filled
        // byte.
        assertTrue(uploaded.length >= sound.length && uploaded[0] == 7 && uploaded[uploaded.length - 1] == 7);
        // Byte for byte, the upload must equal the voice.mp3 the app wrote to external storage.
        assertArrayEquals(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "voice.mp3").toPath()),
                uploaded);

        // the voice row plays the uploaded file
        final View[] row = {null};
        // lastRow binds the last item into a fresh holder each time, so it is rebound until its
        // voice control shows.
        Ui.waitUntil("the voice in the chat", () -> {
            row[0] = lastRow(page);
            return row[0].findViewById(R.id.rl_voice_play).getVisibility() == View.VISIBLE;
        });
        assertTrue(texts(row[0]).contains("zhaolaoshi"));
        final MediaPlayer[] player = {null};
        // Every source reports a 1000 ms length and no preparation delay, so playback can start at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Keeps the MediaPlayer the app creates so its state and source can be checked.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        row[0].findViewById(R.id.iv_voice_play).performClick();
        Ui.waitUntil("the voice to play", () -> player[0].isPlaying());
        // The player's source must be the same URL the peer was sent.
        assertEquals(DataSource.toDataSource(url), org.robolectric.Shadows.shadowOf(player[0]).getDataSource());

        // A second click on the same button stops the course; the peer must receive "over", and
        // the replay must read it as over.
        start.performClick();
        zhangsan.awaitEvent("openLiveRoomEvent", "over");
        assertEquals("over", state(course));
        // Once stopped, neither the start button nor the record button is shown.
        assertFalse(start.isShown());
        assertFalse(record.isShown());
        zhangsan.leave();
        // The peer leaving brings the count over the video down to 1.
        Ui.waitUntil("one over the video", () -> onVideo.getText().toString().equals("1"));
    }

    //J26 J25 老师文字讲课（选“讲课”）别人收到讲课，不选时是讨论；自己屏幕上各出现一次；进行中的课程可以停止
    @Test
    public void teacherLecturesByText() throws Exception {
        Ui.login("lilaoshi", "123456");
        View page = room.enter("room1001", null);
        // The teacher's text bar shows only after the room has loaded.
        Ui.waitUntil("the teacher's bar", () -> page.findViewById(R.id.ll_teacher_text_chat).isShown());
        ChatPeer zhangsan = room.peer("Vip", "u1", "r1");
        EditText text = (EditText) page.findViewById(R.id.et_teacher_chat_text);

        // The nanoTime suffix keeps each text unique, so no older history row can match it.
        String lecture = "看1960一线" + System.nanoTime();
        // This toggle chooses lecture; the second click at 704 clears it again, so that message
        // goes out as discussion.
        page.findViewById(R.id.rl_select_teaching).performClick();
        text.setText(lecture);
        page.findViewById(R.id.btn_teacher_send_text).performClick();
        JSONObject heard = new JSONObject(zhangsan.awaitEvent("lectureEvent", lecture));
        assertEquals("Text", heard.getString("type"));
        // c1 is the course of room1001; the other tests in this class also send and expect it.
        assertEquals("c1", heard.getString("cid"));
        assertEquals("lilaoshi", heard.getString("nickname"));
        // The sender's own list must show the lecture exactly once, even after the room has run a
        // while longer.
        showsOnce(page, lecture);

        String discussion = "有问题可以提" + System.nanoTime();
        page.findViewById(R.id.rl_select_teaching).performClick();
        text.setText(discussion);
        page.findViewById(R.id.btn_teacher_send_text).performClick();
        zhangsan.awaitEvent("discussEvent", discussion);
        // A discussion must reach the peer only as discussEvent, never also as a lecture.
        assertEquals(0, zhangsan.count("lectureEvent", discussion));
        showsOnce(page, discussion);

        TextView stop = (TextView) page.findViewById(R.id.tv_start_course);
        assertTrue(stop.isShown());
        assertEquals("停止直播", stop.getText().toString());
        // The record button is visible because the course is running.
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_voice_chat).getVisibility());
        stop.performClick();
        zhangsan.awaitEvent("openLiveRoomEvent", "over");
        assertFalse(stop.isShown());
        // When stopped, the button hides and its text changes back to the start label.
        assertEquals("开始直播", stop.getText().toString());
        zhangsan.emit("openLiveRoomEvent", "cid", "c1", "isGoing", 1);  // c1 goes on, as the other tests find it
        zhangsan.awaitEvent("openLiveRoomEvent", "going");
    }

    //J26 听课的人在房间里实时看到老师的讲课
    @Test
    public void listenersSeeLecturesLive() throws Exception {
        View page = enterRoom1001("zhangsan");
        ChatPeer lilaoshi = room.peer("Teacher", "u2", "r1");
        String lecture = "注意止损" + System.nanoTime();
        // A lecture that a peer sends as a teacher must show once in the listener's list, and its
        // row must carry the sender's name.
        lilaoshi.emit("lectureEvent", "cid", "c1", "content", lecture, "type", "Text");
        showsOnce(page, lecture);
        assertTrue(texts(lastRow(page)).contains("lilaoshi"));
    }

    /** opens the gift panel and gives the gift at that place */
    private void give(View page, final int place) throws Exception {
        page.findViewById(R.id.iv_liveroom_gift).performClick();
        final Dialog panel = ShadowDialog.getLatestDialog();
        // The panel's pages are filled after the dialog opens, hence the wait for a child page.
        final ViewPager pages = (ViewPager) panel.findViewById(R.id.viewpager);
        Ui.waitUntil("the gifts", () -> pages.getChildCount() > 0);
        GridView gifts = (GridView) pages.getChildAt(0);
        // A null view with the position and its item id is enough for the grid to run its
        // item-click listener for that cell.
        gifts.performItemClick(null, place, gifts.getAdapter().getItemId(place));
    }

    //J28 送礼：钱够时显示自己的礼物并扣钱；之后别人送的礼物显示送礼人
    @Test
    public void giftsShowWithTheirGivers() throws Exception {
        View page = enterRoom1001("zhangsan");
        ChatPeer lilaoshi = room.peer("Teacher", "u2", "r1");
        final View shown = page.findViewById(R.id.ll_gift_group);
        // The balance is read from the server first, so the deduction can be checked exactly.
        int before = coins("u1");

        give(page, 0);  // 鲜花, 1 coin
        // The teacher's peer must receive the gift event naming the giver and carrying the gift
        // id.
        assertTrue(lilaoshi.awaitEvent("givingGiftEvent", "zhangsan").contains("gf1"));
        // The gift bar shows the giver's name and the count on consecutive lines, hence the line
        // break before x1.
        Ui.waitUntil("zhangsan's gift", () -> texts(shown).contains("zhangsan\nx1"));
        assertEquals(before - 1, coins("u1"));

        lilaoshi.emit("givingGiftEvent", "tId", "u2", "gid", "gf2", "uid", "u2");
        Ui.waitUntil("lilaoshi's gift", () -> texts(shown).contains("lilaoshi\nx1"));
        // A second gift from another giver shows under its own name; no x2 appears, so the two are
        // not merged into one count.
        assertFalse(texts(shown).contains("x2"));
    }

    //J28 钱不够时礼物被拒：提示，不显示，不扣钱，别人收不到
    @Test
    public void aGiftWithoutEnoughCoinsIsRefused() throws Exception {
        View page = enterRoom1001("xiaowang");
        ChatPeer zhangsan = room.peer("Vip", "u1", "r1");
        int before = coins("u3");

        give(page, 3);  // 火箭, 500 coins
        // The refusal toast comes asynchronously, so it is polled.
        Ui.waitUntil("the refusal", () -> "星光币不足！".equals(ShadowToast.getTextOfLatestToast()));
        // A refused gift adds no view to the gift bar.
        assertEquals(0, ((android.view.ViewGroup) page.findViewById(R.id.ll_gift_group)).getChildCount());
        assertEquals(before, coins("u3"));
        // The peer must have received no gift event at all.
        assertEquals(0, zhangsan.count("givingGiftEvent", ""));
    }

    //J27 听语音讲课：语音行显示它自己的时间；语音在后台准备，界面不等；换一条播放时前一条停下并释放；打不开的语音不播放
    @Test
    public void listenersPlayVoiceLecturesOneAtATime() throws Exception {
        View page = enterRoom1001("zhangsan");
        ChatPeer lilaoshi = room.peer("Teacher", "u2", "r1");
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.mmrecyclerView);
        // The row count before the voices, so the three new rows sit at before, before + 1 and
        // before + 2.
        final int before = list.getAdapter().getItemCount();
        String[] voices = new String[3];
        for (int i = 0; i < 3; i++) {
            voices[i] = "lecture" + System.nanoTime() + ".mp3";
            lilaoshi.emit("lectureEvent", "cid", "c1", "content", voices[i], "type", "Voice");
            // The sender waits for its own event to come back before sending the next, which keeps
            // the three in sending order.
            lilaoshi.awaitEvent("lectureEvent", voices[i]);
        }
        Ui.waitUntil("the voices in the chat", () -> list.getAdapter().getItemCount() == before + 3);
        RecyclerView.ViewHolder[] rows = new RecyclerView.ViewHolder[3];
        for (int i = 0; i < 3; i++) {
            rows[i] = list.getAdapter().createViewHolder(list, 0);
            // Binding a text row into the holder first and then the voice row checks that a reused
            // holder switches fully to the voice layout.
            list.getAdapter().bindViewHolder(rows[i], 0);  // a text row first, as a recycled row
            list.getAdapter().bindViewHolder(rows[i], before + i);
        }
        long sent = new JSONObject(lilaoshi.awaitEvent("lectureEvent", voices[0])).getLong("createTime");
        // The voice row shows the server's createTime formatted by DateUtil, not the time the row
        // arrived.
        assertEquals(DateUtil.longtamp2string(sent, DateUtil.FORMAT_LONG_NOT_SECOND),
                ((TextView) rows[0].itemView.findViewById(R.id.tv_discuss_time)).getText().toString());

        // each voice takes two seconds to load; the last one cannot be reached
        final List<MediaPlayer> players = new ArrayList<>();
        // Every source reports a 60 s length and a 2000 ms preparation, so preparing takes two
        // seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 2000));
        // Preparing the third voice's URL throws IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(Constant.IMAGE_URL_HEADER + voices[2]),
                new IOException("unreachable"));
        ShadowMediaPlayer.setCreateListener((created, shadow) -> {
            // EMULATE makes a call made in the wrong state move the player into its error state,
            // as on a device, instead of throwing.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);  // as a device does
            players.add(created);
        });
        long clock = SystemClock.uptimeMillis();
        rows[0].itemView.findViewById(R.id.iv_voice_play).performClick();
        // The click returns in under 2000 ms, so the two-second preparation does not hold up the
        // main thread.
        assertTrue(SystemClock.uptimeMillis() - clock < 2000);
        Ui.waitUntil("the first voice to play", () -> players.get(0).isPlaying());
        rows[1].itemView.findViewById(R.id.iv_voice_play).performClick();
        // Starting the second voice releases the first; END is reached only after release.
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(players.get(0)).getState());
        Ui.waitUntil("the second voice to play", () -> players.get(1).isPlaying());
        rows[2].itemView.findViewById(R.id.iv_voice_play).performClick();
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(players.get(1)).getState());
        // The second player is released when the third is tapped, and the third, whose source
        // cannot open, ends up released as well without playing.
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(players.get(2)).getState());
    }

    private static int timers() {
        // java.util.Timer names its threads "Timer-" followed by a number, so this counts the live
        // timers.
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            n += t.isAlive() && t.getName().startsWith("Timer-") ? 1 : 0;
        }
        return n;
    }

    //J28 礼物面板按礼物数分页：没有礼物、三页礼物都能打开；礼物条只由一个计时器清理，同时过期的礼物条一起移走，离开房间时计时器停下
    @Test
    public void giftPanelsOfAnySizeOpenAndOneSweepClearsTheGifts() throws Exception {
        View page = enterRoom1001("zhangsan");
        // The timer count right after entering is the baseline for the later checks.
        final int timers = timers();
        // Reflection reaches the private roomInfoBean, so the gift list the panel pages over can
        // be changed in place.
        Field info = LiveRoomActivity.class.getDeclaredField("roomInfoBean");
        info.setAccessible(true);
        List<LiveRoomInfoBean.GiftsBean> gifts = ((LiveRoomInfoBean) info.get(room.room())).getGifts();
        // A copy of the room's gifts, added back five times below; later the list is cut to its
        // first four.
        List<LiveRoomInfoBean.GiftsBean> four = new ArrayList<>(gifts);
        gifts.clear();
        page.findViewById(R.id.iv_liveroom_gift).performClick();
        ViewPager pages = (ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.viewpager);
        // With no gifts the panel still opens, with zero pages.
        assertEquals(0, pages.getAdapter().getCount());
        ShadowDialog.getLatestDialog().dismiss();
        for (int i = 0; i < 5; i++) {
            gifts.addAll(four);
        }
        page.findViewById(R.id.iv_liveroom_gift).performClick();
        pages = (ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.viewpager);
        // With five copies of the gifts the panel has three pages, and its last page can be
        // selected.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        ShadowDialog.getLatestDialog().dismiss();
        // Cuts the list down to its first four gifts for the part that follows.
        gifts.subList(4, gifts.size()).clear();

        // two gifts of one panel grow stale together and go together
        page.findViewById(R.id.iv_liveroom_gift).performClick();
        // Opening the panel may start at most one timer more than the baseline: a single sweep for
        // all gift views.
        Ui.waitUntil("one sweep", () -> timers() <= timers + 1);
        final ViewGroup shown = (ViewGroup) page.findViewById(R.id.ll_gift_group);
        final GridView grid = (GridView) ((ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.viewpager)).getChildAt(0);
        for (final int place : new int[]{0, 1}) {
            grid.performItemClick(null, place, grid.getAdapter().getItemId(place));
            // Each gift adds one view to the bar, so after the gift at place 0 there is one child
            // and after place 1 there are two.
            Ui.waitUntil("the gift", () -> shown.getChildCount() == place + 1);
        }
        Ui.waitUntil("a gift to go", () -> shown.getChildCount() < 2);
        final long until = System.currentTimeMillis() + 1500;
        // Once one gift has gone, the other must go within 1.5 s, so both stale gifts leave
        // together.
        Ui.waitUntil("both gifts gone", () -> shown.getChildCount() == 0 || System.currentTimeMillis() > until);
        assertEquals(0, shown.getChildCount());
        ShadowDialog.getLatestDialog().dismiss();
        room.leave();
        // Leaving the room must bring the timer count back to the baseline, so the sweep's timer
        // stops.
        Ui.waitUntil("the sweep to stop", () -> timers() <= timers);
    }
}
