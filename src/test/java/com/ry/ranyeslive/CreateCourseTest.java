/*
 * Drives the teacher's course-creation wizard and the live-session screen under Robolectric, after
 * logging in through Ui.login. Each step screen is opened by tapping a row of its parent through
 * step, filled in and confirmed, then handed back with Ui.returnResult, after which the parent's
 * rows show what came back. fromMyPage reaches a screen through the my page tab, cell finds
 * controls in view trees by their exact text, and pickTime drives whichever time picker is
 * showing. The first test follows the new course through to its card on the categories tab.
 */
package com.ry.ranyeslive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ry.ranyeslive.activity.CreateCourseActivity;
import com.ry.ranyeslive.activity.MainActivity;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * J37 and J38: a teacher creates a course through the wizard and finds it on the categories tab; a
 * missing step is refused; the live session screen shows what its row screens return.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCourseTest {

    @Test
    public void wizardCreatesCourseShownOnCategoriesTab() throws Exception {
        // Marks external storage as mounted before the wizard starts, since the cover step later
        // writes the camera photo to the file path the wizard puts in the capture intent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final MainActivity main = Ui.login("zhaolaoshi", "123456");
        final CreateCourseActivity wizard = fromMyPage(main, R.id.btn_create_course);
        // The remainder keeps the title unique per run, e.g. 1700000012345 % 100000 = 12345 gives
        // 原油夜盘12345, so the categories tab check below finds this run's course and not one left by
        // an earlier run.
        final String title = "原油夜盘" + System.currentTimeMillis() % 100000;

        Activity theme = step(wizard, R.id.rl_course_theme);
        ((EditText) theme.findViewById(R.id.et_theme)).setText(title);
        theme.findViewById(R.id.tv_theme_confirm).performClick();
        Ui.returnResult(wizard, theme);

        Activity introduce = step(wizard, R.id.rl_course_introduce);
        ((EditText) introduce.findViewById(R.id.et_course_introduce)).setText("库存数据与夜盘走势");
        introduce.findViewById(R.id.tv_course_introduce).performClick();
        Ui.returnResult(wizard, introduce);

        //开始时间：下个月15日 10:30
        String day = new DateTime().plusMonths(1).withDayOfMonth(15).toLocalDate().toString();
        // The expected day was built above with LocalDate.toString, i.e. yyyy-MM-dd, the form the
        // wizard row is asserted to show before the chosen time.
        Activity start = step(wizard, R.id.rl_create_course_time);
        tapNextMonthDay15(start);
        pickTime(10, 30);
        start.findViewById(R.id.tv_create_course_time_confirm).performClick();
        Ui.returnResult(wizard, start);

        //结束时间：关掉时间选择器再确认，提示选择具体时间并重新弹出选择器
        Activity end = step(wizard, R.id.rl_create_course_end_time);
        tapNextMonthDay15(end);
        // Tapping the day opened a time picker; keeping this reference lets the wait below tell
        // the reopened picker from the one about to be cancelled.
        final Dialog dismissed = ShadowDialog.getLatestDialog();
        ((TimePickerDialog) dismissed).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Confirming with a day but no time must show the status message and reopen the picker
        // rather than return.
        end.findViewById(R.id.tv_create_course_time_confirm).performClick();
        assertEquals("请选择具体时间", ((TextView) end.findViewById(R.id.status)).getText().toString());
        // Compares references, so it passes only once a new dialog object has been shown.
        Ui.waitUntil("the time picker again", () -> ShadowDialog.getLatestDialog() != dismissed);
        pickTime(12, 0);
        end.findViewById(R.id.tv_create_course_time_confirm).performClick();
        Ui.returnResult(wizard, end);

        Activity type = step(wizard, R.id.rl_create_course_live_type);
        // Ticking charge and entering 30 is what makes the wizard row read 收费直播, checked among the
        // rows further down.
        type.findViewById(R.id.rl_charge_checkbox).performClick();
        ((EditText) type.findViewById(R.id.et_charge_money)).setText("30");
        type.findViewById(R.id.tv_create_course_type_confirm).performClick();
        Ui.returnResult(wizard, type);

        Activity form = step(wizard, R.id.rl_live_the_form);
        form.findViewById(R.id.rl_video_live_checkbox).performClick();
        form.findViewById(R.id.tv_create_course_form_confirm).performClick();
        Ui.returnResult(wizard, form);

        Activity varieties = step(wizard, R.id.rl_course_varieties);
        final RecyclerView list = (RecyclerView) varieties.findViewById(R.id.recyclerView);
        // The varieties arrive asynchronously, so the list is read only after 原油 has appeared in
        // it.
        Ui.waitUntil("the varieties", () -> Ui.texts(list).contains("原油"));
        // Only the children currently laid out are searched; every one whose texts contain 原油 gets
        // its checkbox tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.texts(list.getChildAt(i)).contains("原油")) {
                list.getChildAt(i).findViewById(R.id.rl_varieties_financial_checkbox).performClick();
            }
        }
        Ui.returnResult(wizard, varieties);

        //封面：相机拍照、裁剪、上传
        wizard.findViewById(R.id.rl_upload_front_cover).performClick();
        // The cover row opens a dialog sheet; the test checks that it offers the album and then
        // takes the camera path.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Ui.texts(sheet).contains("打开相册"));
        cell(sheet, "开启相机").performClick();
        Intent camera = shadowOf(wizard).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The wizard names the output file in EXTRA_OUTPUT; the test writes the PNG bytes there as
        // the camera would.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(photo.getPath()))) {
            out.write(Ui.png());
        }
        // No result data is sent because the photo is already in the output file; the wizard
        // answers by starting a crop intent.
        shadowOf(wizard).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(wizard).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(wizard).receiveResult(crop, Activity.RESULT_OK, null);
        //上传在后台完成，界面上没有提示
        final Field imageUrl = CreateCourseActivity.class.getDeclaredField("imageUrl");
        // The upload shows nothing on screen, so its completion is observed only through the
        // private imageUrl field becoming non-null.
        imageUrl.setAccessible(true);
        Ui.waitUntil("the cover upload", () -> imageUrl.get(wizard) != null);

        // Ui.texts flattens all the wizard's shown text into one string, so each expected value is
        // checked by containment.
        String rows = Ui.texts(wizard);
        for (String shown : new String[]{title, "库存数据与夜盘走势", "收费直播", "视频直播", "原油"}) {
            assertTrue(shown + " in\n" + rows, rows.contains(shown));
        }
        assertEquals(day + " 10:30", text(wizard, R.id.tv_course_start_time));
        assertEquals(day + " 12:00", text(wizard, R.id.tv_course_end_time));

        wizard.findViewById(R.id.btn_create_course_submit).performClick();
        Ui.waitUntil("the course to be created", wizard::isFinishing);
        assertEquals("创建成功!", ShadowToast.getTextOfLatestToast());

        // Finishing the wizard starts the main screen, which is taken from the wizard's next
        // started activity.
        final MainActivity home = Ui.startedScreen(wizard);
        home.findViewById(R.id.rb_classification).performClick();
        Ui.waitUntil("the new course on the categories tab", () -> Ui.texts(home).contains(title));
        // Climbs from the title's TextView to the direct child of the RecyclerView, so the texts
        // read next belong to this course's card alone.
        View card = cell(home.getWindow().getDecorView(), title);
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        String shown = Ui.texts(card);
        // The card must show the room, the paid marker and the teacher who created the course.
        assertTrue(shown, shown.contains("room1002") && shown.contains("收费") && shown.contains("zhaolaoshi"));
    }

    @Test
    public void missingStepIsRefusedWithItsMessage() throws Exception {
        Ui.login("lilaoshi", "123456");
        // Built directly, without the my page buttons; the login above only sets who is logged in.
        CreateCourseActivity wizard = Robolectric.buildActivity(CreateCourseActivity.class).setup().get();
        View submit = wizard.findViewById(R.id.btn_create_course_submit);
        // With nothing filled in, the first refusal names the theme; the messages then follow the
        // order theme, introduction, start time.
        submit.performClick();
        assertEquals("请输入课程主题", ShadowToast.getTextOfLatestToast());

        Activity theme = step(wizard, R.id.rl_course_theme);
        ((EditText) theme.findViewById(R.id.et_theme)).setText("白银周评");
        theme.findViewById(R.id.tv_theme_confirm).performClick();
        Ui.returnResult(wizard, theme);
        submit.performClick();
        assertEquals("请输入课程简介", ShadowToast.getTextOfLatestToast());

        Activity introduce = step(wizard, R.id.rl_course_introduce);
        ((EditText) introduce.findViewById(R.id.et_course_introduce)).setText("本周白银回顾");
        introduce.findViewById(R.id.tv_course_introduce).performClick();
        Ui.returnResult(wizard, introduce);
        submit.performClick();
        assertEquals("请选择课程开始时间", ShadowToast.getTextOfLatestToast());
        // A refused submit keeps the wizard open.
        assertFalse(wizard.isFinishing());

        //收费金额：0 和以 0 开头的金额不能通过
        Activity type = step(wizard, R.id.rl_create_course_live_type);
        type.findViewById(R.id.rl_charge_checkbox).performClick();
        EditText money = (EditText) type.findViewById(R.id.et_charge_money);
        // An amount of 0 counts as no amount at all, while a leading zero such as 05 is refused as
        // malformed; in both cases the type screen stays open.
        money.setText("0");
        type.findViewById(R.id.tv_create_course_type_confirm).performClick();
        assertEquals("请输入收费金额", ShadowToast.getTextOfLatestToast());
        money.setText("05");
        type.findViewById(R.id.tv_create_course_type_confirm).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        assertFalse(type.isFinishing());
    }

    @Test
    public void liveSessionRowsShowWhatTheirScreensReturn() throws Exception {
        MainActivity main = Ui.login("lilaoshi", "123456");
        Activity send = fromMyPage(main, R.id.btn_send_live);

        Activity theme = step(send, R.id.rl_live_theme);
        ((EditText) theme.findViewById(R.id.et_theme_content)).setText("黄金周线直播");
        theme.findViewById(R.id.tv_confirm).performClick();
        Ui.returnResult(send, theme);

        Activity introduce = step(send, R.id.rl_live_introduce);
        // The introduction screen refuses an empty text with the same message the wizard uses.
        introduce.findViewById(R.id.tv_course_introduce).performClick();
        assertEquals("请输入课程简介", ShadowToast.getTextOfLatestToast());
        ((EditText) introduce.findViewById(R.id.et_course_introduce)).setText("周线级别的支撑与压力");
        introduce.findViewById(R.id.tv_course_introduce).performClick();
        Ui.returnResult(send, introduce);

        //开始日期：日期选择器选 2030-01-31，再往后一天
        final Activity start = step(send, R.id.rl_start_time);
        start.findViewById(R.id.iv_select_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 0 is January; the wait below confirms the screen shows
        // the picked day.
        picker.updateDate(2030, 0, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final TextView day = (TextView) start.findViewById(R.id.tv_current_time);
        Ui.waitUntil("the picked date", () -> day.getText().toString().equals("2030-01-31"));
        // One day after January 31 must cross into February, which the final assertion checks as
        // 2030-02-01.
        start.findViewById(R.id.tv_after_day).performClick();
        start.findViewById(R.id.tv_date_confirm).performClick();
        Ui.returnResult(send, start);

        assertEquals("黄金周线直播", text(send, R.id.tv_theme_text));
        assertEquals("周线级别的支撑与压力", text(send, R.id.tv_introduce_text));
        assertEquals("2030-02-01", text(send, R.id.tv_start_date));
    }

    /** Opens the my page tab, waits for the teacher's buttons and taps one; answers the screen it opens. */
    private static <T extends Activity> T fromMyPage(final MainActivity main, final int button) throws Exception {
        main.findViewById(R.id.rb_my).performClick();
        // Waits until the button exists and is shown, since the my page may not show it yet right
        // after the tab is tapped.
        Ui.waitUntil("the teacher's buttons", () -> main.findViewById(button) != null && main.findViewById(button).isShown());
        main.findViewById(button).performClick();
        // Answers the activity the button started, built and set up by Ui.startedScreen.
        return Ui.startedScreen(main);
    }

    /** Taps a row of the wizard and answers the step screen it starts. */
    private static Activity step(Activity parent, int row) throws Exception {
        parent.findViewById(row).performClick();
        return Ui.startedScreen(parent);
    }

    /**
     * Taps the calendar's › cell to move to next month, then that month's 15th, which opens the
     * time picker pickTime expects.
     */
    private static void tapNextMonthDay15(Activity screen) {
        View calendar = screen.findViewById(R.id.monthCalendar);
        cell(calendar, "›").performClick();
        cell(calendar, "15").performClick();
    }

    /** Sets the time picker that is showing and confirms it. */
    private static void pickTime(int hour, int minute) throws Exception {
        // Assumes the latest dialog is the time picker the calendar just opened, then waits for it
        // to close after confirming.
        final TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitUntil("the time picker to close", () -> !picker.isShowing());
    }

    /** The shown TextView under a view whose text is exactly the given one. */
    private static TextView cell(View view, String text) {
        // Searches depth first in child order and answers the first shown match; hidden views
        // never match, and null comes back when nothing does.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = cell(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads a TextView's current text as a String for exact comparison.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
