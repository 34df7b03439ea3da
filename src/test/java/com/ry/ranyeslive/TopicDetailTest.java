/*
 * Tests the topic detail screen against the server's answers: open builds the screen from an id
 * extra, and shown waits until the title and the all-comments list have rows. The outer
 * RecyclerView holds the most-liked list at position 0 and all comments at position 1, each a
 * nested RecyclerView that list reaches through its view holder. Several tests open a screen as a
 * guest, log in through Ui and then act on that same screen, so login must take effect without
 * reopening it. Likes are checked through toggleLike, and tips through coins read from a freshly
 * built MainActivity before and after.
 */
package com.ry.ranyeslive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ry.ranyeslive.activity.MainActivity;
import com.ry.ranyeslive.activity.TopicDetailActivity;
import com.ry.ranyeslive.dialog.LoginPromptingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * A topic's detail and its comments (J14), commenting (J15), replying (J16), likes (J17), tips (J18) and
 * sharing (J19), against the stand-in's seed topics t1 (by lilaoshi) and t2 (by zhangsan).
 */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {
    /**
     * The title of t1, used to find the topic in the list and to check the detail.
     */
    private static final String T1 = "黄金后市怎么看？";
    /** t1's comments: tc1 by zhangsan (liked twice), tc2 xiaowang's reply to zhangsan, tc3 by zhaolaoshi */
    private static final String TC1 = "看多，回调就是机会。";
    private static final String TC2 = "同意，但要设好止损。";
    private static final String TC3 = "短线震荡为主。";

    /** opens a topic's detail screen and waits for the topic and its comment lists */
    private static TopicDetailActivity open(String id) throws Exception {
        // The intent carries only the topic id, and setup runs the whole lifecycle before shown
        // waits.
        return shown(Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get());
    }

    private static TopicDetailActivity shown(final TopicDetailActivity detail) throws Exception {
        // list returns null until position 1 is bound, so it is called again each time the
        // condition is checked and never kept from an earlier check.
        Ui.waitUntil("the topic and its comments", () -> text(detail, R.id.tv_topic_detail_title).length() > 0
                && list(detail, 1) != null && list(detail, 1).getChildCount() > 0);
        return detail;
    }

    private static String text(View root, int id) {
        // Throws if the id is not under root or its view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(TopicDetailActivity detail, int id) {
        return text(detail.getWindow().getDecorView(), id);
    }

    /** the most-liked list (0) or the list of all comments (1) */
    private static RecyclerView list(TopicDetailActivity detail, int which) {
        // The inner lists use the same id as the outer one, so the outer list is found from the
        // activity and each inner list only within its holder's itemView.
        RecyclerView outer = (RecyclerView) detail.findViewById(R.id.recyclerView);
        // A position that is not yet bound or laid out gives a null holder, for example before the
        // comments arrive.
        RecyclerView.ViewHolder holder = outer.findViewHolderForAdapterPosition(which);
        return holder == null ? null : (RecyclerView) holder.itemView.findViewById(R.id.recyclerView);
    }

    /** the row of a comment list that shows the text, or null */
    private static View row(RecyclerView list, String text) {
        // Only rows that are laid out are scanned and the first match wins, so a row scrolled off
        // screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static TextView find(View root, String text) {
        // Matches the whole text exactly, depth first, unlike row, which matches any part of a
        // row's texts.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the coins the my page shows to the logged-in user */
    private static int coins() throws Exception {
        // A new MainActivity is built on each call, so the coins shown belong to whoever Ui.login
        // signed in last.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        Ui.waitUntil("the coins", () -> {
            TextView coins = (TextView) main.findViewById(R.id.tv_ranyes_coins);
            return coins != null && coins.getText().length() > 0;
        });
        return Integer.parseInt(text(main.getWindow().getDecorView(), R.id.tv_ranyes_coins));
    }

    private static void waitToast(final String text) throws Exception {
        // Waits for the latest toast to read exactly this text, then reset clears the toasts so a
        // later wait cannot match the same one again.
        Ui.waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** opens the tip dialog with the click, enters the amount and sends it */
    private static Dialog tip(View button, String amount) {
        button.performClick();
        // The dialog is taken as the latest one, so the click must open it at once; setText
        // replaces anything already in the field before the send.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_money)).setText(amount);
        dialog.findViewById(R.id.tv_exceptional).performClick();
        return dialog;
    }

    @Test
    public void detailAndBothCommentListsFromTheTopicList() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_topic).performClick();
        Ui.waitUntil("the topic list", () -> find(main.getWindow().getDecorView(), T1) != null);
        View item = find(main.getWindow().getDecorView(), T1);
        // The title view itself has no listener, so the walk climbs its parents up to the
        // clickable list item.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The detail is built from the intent the list click started, so it also checks the id the
        // list passes.
        TopicDetailActivity detail = shown(Robolectric.buildActivity(TopicDetailActivity.class, next).setup().get());

        assertEquals(T1, text(detail, R.id.tv_topic_detail_title));
        assertEquals("lilaoshi", text(detail, R.id.tv_topic_detail_name));
        assertTrue(text(detail, R.id.tv_topic_detail_content).startsWith("美元走弱"));
        // The topic time shows a date only, as yyyy-MM-dd, while comment times below also show
        // hours, minutes and seconds.
        assertTrue(text(detail, R.id.tv_topic_time).matches("\\d{4}-\\d\\d-\\d\\d"));
        // Only a lower bound is checked for the read count.
        assertTrue(Integer.parseInt(text(detail, R.id.tv_read_count)) > 320);
        View most = row(list(detail, 0), TC1);
        assertNotNull("the most liked comment", most);
        assertTrue(Ui.texts(most).contains("zhangsan"));
        assertTrue(text(most, R.id.tv_most_comment_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        View comment = row(list(detail, 1), TC3);
        assertTrue(Ui.texts(comment).contains("zhaolaoshi"));
        assertTrue(text(comment, R.id.tv_all_comment_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // A comment that replies to no one hides its reply layout.
        assertEquals(View.GONE, comment.findViewById(R.id.rl_reply_layout).getVisibility());
        //回复显示为 "被回复者 :" 加内容
        View reply = row(list(detail, 1), TC2);
        assertEquals("xiaowang", text(reply, R.id.tv_all_name));
        // A reply row shows the replier in tv_all_name and the replied-to user followed by a space
        // and a colon.
        assertEquals("zhangsan :", text(reply, R.id.tv_reply_name));
        assertEquals(TC2, text(reply, R.id.tv_reply_content));
    }

    @Test
    public void commentAppearsAfterSending() throws Exception {
        // 未登录时发表评论提示登录
        TopicDetailActivity guest = open("t2");
        // As a guest, the send button opens LoginPromptingDialog instead of sending.
        guest.findViewById(R.id.tv_add_topic_comment).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginPromptingDialog);

        // 登录后回到同一界面评论
        Ui.login("zhangsan", "123456");
        final TopicDetailActivity detail = guest;
        // With an empty field the same button refuses with a toast and sends nothing.
        detail.findViewById(R.id.tv_add_topic_comment).performClick();
        assertEquals("请输入评论信息", ShadowToast.getTextOfLatestToast());
        // nanoTime makes the text unique, so a comment from an earlier run cannot satisfy the
        // wait.
        final String words = "仓位评论" + System.nanoTime();
        ((EditText) detail.findViewById(R.id.et_topic_comment)).setText(words);
        detail.findViewById(R.id.tv_add_topic_comment).performClick();
        waitToast("评论成功");
        Ui.waitUntil("the new comment", () -> row(list(detail, 1), words) != null);
        assertEquals("zhangsan", text(row(list(detail, 1), words), R.id.tv_all_name));
        // A successful send clears the input field.
        assertEquals("", text(detail, R.id.et_topic_comment));
    }

    @Test
    public void replyShowsItsReplyForm() throws Exception {
        Ui.login("zhangsan", "123456");
        final TopicDetailActivity detail = open("t2");
        // Replying to lilaoshi's comment in t2 swaps the comment bar for the reply bar, and the
        // hint names the user being replied to.
        row(list(detail, 1), "单笔不超过总资金的一成。").findViewById(R.id.tv_comment_reply).performClick();
        Ui.waitUntil("the loop", () -> true);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_reply_topic_comment).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_topic_comment).getVisibility());
        assertEquals("回复：lilaoshi", ((EditText) detail.findViewById(R.id.et_reply_topic_comment)).getHint().toString());

        final String words = "谢谢老师" + System.nanoTime();
        ((EditText) detail.findViewById(R.id.et_reply_topic_comment)).setText(words);
        detail.findViewById(R.id.tv_reply_topic_comment).performClick();
        waitToast("回复成功");
        Ui.waitUntil("the reply", () -> row(list(detail, 1), words) != null);
        View reply = row(list(detail, 1), words);
        assertEquals("zhangsan", text(reply, R.id.tv_all_name));
        assertEquals("lilaoshi :", text(reply, R.id.tv_reply_name));
        // Once the reply is sent the two bars swap back.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_topic_comment).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_reply_topic_comment).getVisibility());
    }

    /** likes or unlikes the row's comment: answers the change of the shown count, which must match the icon */
    private static int toggleLike(View row, int button, int icon, int number) throws Exception {
        // The like state is read from the resource the icon's drawable was created from, and a
        // change of that resource is the sign that the server answered.
        final ImageView image = (ImageView) row.findViewById(icon);
        final int before = shadowOf(image.getDrawable()).getCreatedFromResId();
        int count = Integer.parseInt(text(row, number));
        row.findViewById(button).performClick();
        Ui.waitUntil("the like's answer", () -> shadowOf(image.getDrawable()).getCreatedFromResId() != before);
        int change = Integer.parseInt(text(row, number)) - count;
        boolean liked = shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.dianzan_pre;
        // Example: a count of 2 with the icon turning to dianzan_pre must read 3, a change of +1;
        // an icon turning away from it must read 1, a change of -1.
        assertEquals(liked ? 1 : -1, change);
        return change;
    }

    @Test
    public void likeThenUnlikeOnEveryRow() throws Exception {
        Ui.login("zhangsan", "123456");
        TopicDetailActivity detail = open("t1");
        // 两行交替点赞、取消：每一行的数字各自加一或减一
        View[] all = {row(list(detail, 1), TC2), row(list(detail, 1), TC3)};
        // Each row is toggled twice with the other row in between, so the second toggle must undo
        // the first whatever state each row started in.
        int first = toggleLike(all[0], R.id.rl_all_comment_thumbs_up, R.id.iv_all_thumbs_up, R.id.tv_all_thumbs_up_number);
        int second = toggleLike(all[1], R.id.rl_all_comment_thumbs_up, R.id.iv_all_thumbs_up, R.id.tv_all_thumbs_up_number);
        assertEquals(-first, toggleLike(all[0], R.id.rl_all_comment_thumbs_up, R.id.iv_all_thumbs_up, R.id.tv_all_thumbs_up_number));
        assertEquals(-second, toggleLike(all[1], R.id.rl_all_comment_thumbs_up, R.id.iv_all_thumbs_up, R.id.tv_all_thumbs_up_number));

        // The first two rows of the most-liked list, whatever comments they hold.
        View[] most = {list(detail, 0).getChildAt(0), list(detail, 0).getChildAt(1)};
        first = toggleLike(most[0], R.id.rl_comment_thumbs_up, R.id.iv_thumbs_up, R.id.tv_Fabulous_number);
        second = toggleLike(most[1], R.id.rl_comment_thumbs_up, R.id.iv_thumbs_up, R.id.tv_Fabulous_number);
        assertEquals(-first, toggleLike(most[0], R.id.rl_comment_thumbs_up, R.id.iv_thumbs_up, R.id.tv_Fabulous_number));
        assertEquals(-second, toggleLike(most[1], R.id.rl_comment_thumbs_up, R.id.iv_thumbs_up, R.id.tv_Fabulous_number));
    }

    @Test
    public void tipChangesTheCountAndTheCoins() throws Exception {
        Ui.login("zhaolaoshi", "123456");
        // The author's coins are read first, because coins reads for whoever is signed in and the
        // next login switches to zhangsan.
        int authorCoins = coins();
        Ui.login("zhangsan", "123456");
        int coins = coins();
        final TopicDetailActivity detail = open("t1");
        // 打赏话题作者 lilaoshi
        final int count = Integer.parseInt(text(detail, R.id.tv_exceptional_count));
        detail.findViewById(R.id.tv_topic_exceptional).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking the five preset and then typing 0 over it is refused; picking the preset again
        // sends 5.
        dialog.findViewById(R.id.ll_five_money).performClick();
        // a 0 typed over the preset sends nothing
        ((EditText) dialog.findViewById(R.id.et_input_money)).setText("0");
        dialog.findViewById(R.id.tv_exceptional).performClick();
        assertEquals("请选择或输入打赏金额！", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.ll_five_money).performClick();
        dialog.findViewById(R.id.tv_exceptional).performClick();
        // Success for the topic tip shows as the tip count rising by one, which the test waits for
        // instead of a toast.
        Ui.waitUntil("the tip count", () -> text(detail, R.id.tv_exceptional_count).equals(String.valueOf(count + 1)));
        Ui.waitUntil("the tip dialog closing", () -> !dialog.isShowing());
        // 打赏评论作者 zhaolaoshi
        final Dialog commentDialog = tip(row(list(detail, 1), TC3).findViewById(R.id.iv_comment_reward), "2");
        waitToast("打赏成功！");
        Ui.waitUntil("the tip dialog closing", () -> !commentDialog.isShowing());
        // zhangsan paid 5 for the topic and 2 for the comment, 7 in all, while zhaolaoshi gains
        // only the 2, since the topic tip went to lilaoshi.
        assertEquals(coins - 7, coins());
        Ui.login("zhaolaoshi", "123456");
        assertEquals(authorCoins + 2, coins());
    }

    @Test
    public void tipWithoutAmountOrBeyondTheCoinsIsRefused() throws Exception {
        TopicDetailActivity guest = open("t1");
        guest.findViewById(R.id.tv_topic_exceptional).performClick();
        // A guest's tip click opens the login prompt instead of the tip dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginPromptingDialog);

        // 登录后回到同一界面打赏、点赞
        Ui.login("xiaowang", "123456");
        int coins = coins();
        TopicDetailActivity detail = guest;
        String count = text(detail, R.id.tv_exceptional_count);
        // An empty amount is refused with a toast asking for a count.
        Dialog dialog = tip(detail.findViewById(R.id.tv_topic_exceptional), "");
        assertEquals("请选择或输入打赏数量！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_input_money)).setText(String.valueOf(coins + 1));
        // One coin more than the balance is refused with the not-enough-coins toast.
        dialog.findViewById(R.id.tv_exceptional).performClick();
        waitToast("然也币不足，请充值再打赏！");
        // more digits than an amount can hold
        ((EditText) dialog.findViewById(R.id.et_input_money)).setText("99999999999");
        dialog.findViewById(R.id.tv_exceptional).performClick();
        // The 11-digit amount gets the amount toast, not the coins one, and the dialog stays open.
        assertEquals("请选择或输入打赏金额！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // No refused tip may change the tip count or the balance.
        assertEquals(count, text(detail, R.id.tv_exceptional_count));
        assertEquals(coins, coins());
        View all = row(list(detail, 1), TC3);
        View most = row(list(detail, 0), TC3);
        // Two toggles of one row must sum to 0: +1 then -1, or -1 then +1.
        assertEquals(0, toggleLike(all, R.id.rl_all_comment_thumbs_up, R.id.iv_all_thumbs_up, R.id.tv_all_thumbs_up_number)
                + toggleLike(all, R.id.rl_all_comment_thumbs_up, R.id.iv_all_thumbs_up, R.id.tv_all_thumbs_up_number));
        assertEquals(0, toggleLike(most, R.id.rl_comment_thumbs_up, R.id.iv_thumbs_up, R.id.tv_Fabulous_number)
                + toggleLike(most, R.id.rl_comment_thumbs_up, R.id.iv_thumbs_up, R.id.tv_Fabulous_number));
    }

    @Test
    public void leavingBeforeTheTopicArrives() throws Exception {
        // 答复到达之前就离开了界面，再打开一次
        Robolectric.buildActivity(TopicDetailActivity.class, new Intent().putExtra("id", "t1")).create().destroy();
        // A screen destroyed right after create must not keep a second screen from loading t1.
        assertEquals(T1, text(open("t1"), R.id.tv_topic_detail_title));
    }

    @Test
    public void shareDialogButtonsReachTheirSdks() throws Exception {
        TopicDetailActivity detail = open("t1");
        // 没有安装微信：提示，对话框不关
        detail.findViewById(R.id.iv_share_topic).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Under Robolectric no WeChat app is present, so both WeChat buttons toast and the dialog
        // stays open.
        dialog.findViewById(R.id.social_share_wechat).performClick();
        assertEquals("没有检测到微信", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        dialog.findViewById(R.id.social_share_wechatmoments).performClick();
        assertEquals("没有检测到微信", ShadowToast.getTextOfLatestToast());
        // The loop runs once before the check, so any close that the clicks post would already
        // have happened.
        Ui.waitUntil("the loop", () -> true);
        assertTrue(dialog.isShowing());
        // QQ 好友：分享调用答复失败，对话框关闭
        dialog.findViewById(R.id.social_share_qq).performClick();
        // The QQ share call reports an error that is logged under this tag, and the dialog then
        // closes.
        assertFalse(ShadowLog.getLogsForTag("====object uiError ").isEmpty());
        Ui.waitUntil("the dialog closing", () -> !dialog.isShowing());
        // Qzone and cancel are each tried on a freshly opened dialog, and each must close it.
        for (int button : new int[]{R.id.social_share_qzone, R.id.action_share_cancel}) {
            detail.findViewById(R.id.iv_share_topic).performClick();
            final Dialog again = ShadowDialog.getLatestDialog();
            again.findViewById(button).performClick();
            Ui.waitUntil("the dialog closing", () -> !again.isShowing());
        }
    }
}
