package com.ry.ranyeslive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ry.ranyeslive.activity.CreateTopicActivity;
import com.ry.ranyeslive.activity.MainActivity;
import com.ry.ranyeslive.footerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;


/**
 * The browse jobs: the course categories tab (filters, sorting, paging), the topics tab (sorting,
 * paging) and creating a topic. Lists are checked on the seed's own records in their relative order,
 * since other tests may add courses and topics to the shared stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    private static final String END = "到底啦";
    // seed courses, newest first
    private static final List<String> COURSES_NEWEST = Arrays.asList("原油库存周报解读", "白银内部策略会",
            "黄金周线趋势精讲", "黄金早盘实战分析", "原油入门录播课", "非农数据解读", "外汇入门：汇率怎么看");
    // seed topics, most read first and newest first
    private static final List<String> TOPICS_HOTTEST = Arrays.asList("黄金后市怎么看？", "新手如何控制仓位",
            "原油库存数据的三个误区", "黄金与美元的关系", "止损该设多少点", "原油和汽油价格", "模拟盘练多久再实盘",
            "今晚非农怎么操作", "看盘软件推荐");
    private static final List<String> TOPICS_NEWEST = Arrays.asList("今晚非农怎么操作", "原油库存数据的三个误区",
            "原油和汽油价格", "新手如何控制仓位", "黄金与美元的关系", "黄金后市怎么看？", "止损该设多少点",
            "模拟盘练多久再实盘", "看盘软件推荐");

    @Before
    public void freshImageLoader() throws Exception {
        Ui.freshImageLoader();
    }

    @Test
    public void categoriesListFilterAndSecondPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_classification).performClick();
        SwipeRecyclerView list = list(main);

        // the whole list, newest first: the seven seed courses need a second page of six
        List<String> titles = toEnd(list, R.id.tv_classification_des);
        assertEquals(COURSES_NEWEST, seedOnly(titles, COURSES_NEWEST));
        assertTrue("the oldest course comes on page 2, under page 1: " + titles,
                titles.indexOf("外汇入门：汇率怎么看") >= 6);
        assertEquals(new ArrayList<>(new LinkedHashSet<>(titles)), titles);
        pictureShown(list, 0, R.id.iv_classification_photo);
        // each row shows its own course's state, however the rows are reused
        assertTrue(shownIn(list, titles.indexOf("黄金早盘实战分析")).contains("直播中"));
        assertTrue(shownIn(list, titles.indexOf("非农数据解读")).contains("已结束"));
        assertTrue(shownIn(list, titles.indexOf("白银内部策略会")).contains("分钟后"));

        // 品种 原油: only its courses, from page 1
        pick(main, R.id.rl_kind_pull_box, "原油");
        assertEquals("原油", ((TextView) main.findViewById(R.id.tv_kind_pull_box)).getText().toString());
        assertEquals(Arrays.asList("原油库存周报解读", "原油入门录播课"),
                seedOnly(reloaded(list, R.id.tv_classification_des), COURSES_NEWEST));
    }

    @Test
    public void categoryFiltersCombineAndSortReloadsFromPageOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_classification).performClick();
        SwipeRecyclerView list = list(main);
        toEnd(list, R.id.tv_classification_des);

        // the 收费 entry: paid courses only, each row says so
        pick(main, R.id.rl_level, "收费");
        assertEquals(Arrays.asList("原油库存周报解读", "白银内部策略会", "黄金周线趋势精讲"),
                seedOnly(reloaded(list, R.id.tv_classification_des), COURSES_NEWEST));
        assertFalse(rows(list, R.id.tv_classification_is_free).contains("免费"));

        // and 语音直播 on top of it
        pick(main, R.id.rl_category_pull_box, "语音直播");
        assertEquals(Arrays.asList("白银内部策略会", "黄金周线趋势精讲"),
                seedOnly(reloaded(list, R.id.tv_classification_des), COURSES_NEWEST));

        // 最热 reorders by popularity
        main.findViewById(R.id.tv_the_hottest).performClick();
        assertEquals(Arrays.asList("黄金周线趋势精讲", "白银内部策略会"),
                seedOnly(reloaded(list, R.id.tv_classification_des), COURSES_NEWEST));

        // the 免费 entry: free voice courses, hottest first, each row says so
        pick(main, R.id.rl_level, "免费");
        assertEquals(Arrays.asList("非农数据解读", "黄金早盘实战分析"),
                seedOnly(reloaded(list, R.id.tv_classification_des), COURSES_NEWEST));
        assertFalse(rows(list, R.id.tv_classification_is_free).contains("收费"));
    }

    @Test
    public void topicsSortedBothWaysWithSecondPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_topic).performClick();
        SwipeRecyclerView list = list(main);

        // 最热 by default: eight a page, the ninth seed topic under them on page 2
        List<String> titles = toEnd(list, R.id.tv_title_text);
        assertEquals(TOPICS_HOTTEST, seedOnly(titles, TOPICS_HOTTEST));
        assertEquals(TOPICS_HOTTEST.subList(0, 8), titles.subList(0, 8));
        assertEquals("黄金后市怎么看？\n美元走弱，黄金在1950一线企稳，大家怎么看后市？\nlilaoshi",
                row(list, 0, R.id.tv_title_text) + "\n" + row(list, 0, R.id.tv_text_des) + "\n"
                        + row(list, 0, R.id.tv_topic_name));

        main.findViewById(R.id.tv_newest).performClick();
        assertEquals(TOPICS_NEWEST, seedOnly(reloaded(list, R.id.tv_title_text), TOPICS_HOTTEST));

        main.findViewById(R.id.tv_the_hottest).performClick();
        titles = reloaded(list, R.id.tv_title_text);
        assertEquals(TOPICS_HOTTEST.subList(0, 8), titles.subList(0, 8));
        assertEquals(TOPICS_HOTTEST, seedOnly(titles, TOPICS_HOTTEST));
    }

    @Test
    public void createTopicWithPicture() throws Exception {
        MainActivity main = Ui.login("zhangsan", "123456");
        main.findViewById(R.id.rb_topic).performClick();
        SwipeRecyclerView list = list(main);
        toEnd(list, R.id.tv_title_text);
        main.findViewById(R.id.fab).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateTopicActivity.class.getName(), next.getComponent().getClassName());
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class, next).setup().get();

        String title = "周末复盘" + System.nanoTime();
        ((EditText) create.findViewById(R.id.et_topic_title)).setText(title);
        ((EditText) create.findViewById(R.id.et_topic_content)).setText("这周黄金震荡，大家收益如何？");
        // a picture from the gallery: uploaded, then shown from the server
        create.findViewById(R.id.rl_topic_picture).performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(create.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(Ui.png()));
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        final ImageView preview = (ImageView) create.findViewById(R.id.iv_topic_picture);
        Ui.waitUntil("the uploaded picture", () -> preview.getDrawable() != null);

        create.findViewById(R.id.btn_create_topic_submit).performClick();
        Ui.waitUntil("the topic to be sent", create::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // newest first: the new topic heads the list, with its author
        main.findViewById(R.id.tv_newest).performClick();
        reloaded(list, R.id.tv_title_text);
        assertEquals(title + "\n这周黄金震荡，大家收益如何？\nzhangsan", row(list, 0, R.id.tv_title_text) + "\n"
                + row(list, 0, R.id.tv_text_des) + "\n" + row(list, 0, R.id.tv_topic_name));
        pictureShown(list, 0, R.id.iv_topic_photo);
    }

    @Test
    public void createTopicNeedsLoginTitleAndContent() throws Exception {
        // a guest is asked to log in
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        guest.findViewById(R.id.rb_topic).performClick();
        list(guest);
        guest.findViewById(R.id.fab).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(guest).getNextStartedActivity());

        MainActivity main = Ui.login("xiaowang", "123456");
        main.findViewById(R.id.rb_topic).performClick();
        list(main);
        main.findViewById(R.id.fab).performClick();
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        create.findViewById(R.id.btn_create_topic_submit).performClick();
        assertEquals("请输入话题标题", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_topic_title)).setText("没有内容的话题");
        create.findViewById(R.id.btn_create_topic_submit).performClick();
        assertEquals("请输入话题内容", ShadowToast.getTextOfLatestToast());
    }

    /** the list of the tab just chosen, once its fragment is shown */
    private static SwipeRecyclerView list(final Activity main) throws Exception {
        Ui.waitUntil("the tab's list", () -> main.findViewById(R.id.recyclerView) instanceof SwipeRecyclerView);
        return (SwipeRecyclerView) main.findViewById(R.id.recyclerView);
    }

    /** opens a filter drop-down and taps the entry with the given text */
    private static void pick(Activity main, int box, String entry) throws Exception {
        main.findViewById(box).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView entries = (ListView) popup.getContentView();
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (entries.getAdapter().getItem(i).equals(entry)) {
                entries.performItemClick(entries.getAdapter().getView(i, null, entries), i, i);
                assertFalse(popup.isShowing());
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** after a sort or a filter: waits for the old list's end to go, then reads the new one to its end */
    private static List<String> reloaded(final SwipeRecyclerView list, int textId) throws Exception {
        list.getRecyclerView().scrollToPosition(list.getRecyclerView().getAdapter().getItemCount() - 1);
        Ui.waitUntil("the reload", () -> !Ui.texts(list).contains(END));
        return toEnd(list, textId);
    }

    /** scrolls down as a user does until the list says it has no more, and reads every row */
    private static List<String> toEnd(final SwipeRecyclerView list, int textId) throws Exception {
        final RecyclerView view = list.getRecyclerView();
        Ui.waitUntil("the end of the list", () -> {
            view.scrollToPosition(view.getAdapter().getItemCount() - 1);
            return Ui.texts(list).contains(END);
        });
        return rows(list, textId);
    }

    /** the text of one view in every row, top to bottom */
    private static List<String> rows(SwipeRecyclerView list, int textId) throws Exception {
        List<String> texts = new ArrayList<>();
        // the last item is the footer
        for (int i = 0; i < list.getRecyclerView().getAdapter().getItemCount() - 1; i++) {
            texts.add(row(list, i, textId));
        }
        return texts;
    }

    private static String row(SwipeRecyclerView list, final int position, int textId) throws Exception {
        final RecyclerView view = list.getRecyclerView();
        view.scrollToPosition(position);
        Ui.waitUntil("row " + position, () -> view.findViewHolderForAdapterPosition(position) != null);
        TextView text = (TextView) view.findViewHolderForAdapterPosition(position).itemView.findViewById(textId);
        assertNotNull(text);
        return text.getText().toString();
    }

    /** waits for a row's picture, which the list loads from the address in the record */
    private static void pictureShown(SwipeRecyclerView list, int position, final int imageId) throws Exception {
        row(list, position, imageId == R.id.iv_topic_photo ? R.id.tv_title_text : R.id.tv_classification_des);
        final RecyclerView.ViewHolder holder = list.getRecyclerView().findViewHolderForAdapterPosition(position);
        Ui.waitUntil("the row's picture", () -> ((ImageView) holder.itemView.findViewById(imageId)).getDrawable() != null);
    }

    /** all a row shows */
    private static String shownIn(SwipeRecyclerView list, int position) throws Exception {
        row(list, position, R.id.tv_classification_des);
        return Ui.texts(list.getRecyclerView().findViewHolderForAdapterPosition(position).itemView);
    }

    private static List<String> seedOnly(List<String> titles, List<String> seed) {
        List<String> kept = new ArrayList<>(titles);
        kept.retainAll(seed);
        return kept;
    }
}
