/*
 * Drives the apply-to-join flow under Robolectric. openForm logs in, opens the my tab and the
 * apply screen, then taps a kind and answers the form screen it starts. Each step clicks a form
 * row, fills in the screen that row starts, confirms it and passes it back to the form through
 * Ui.returnResult. Both tests fill their kind's rows in order and end with the contact step. They
 * then check the texts the form shows and submit, expecting the form to finish with the success
 * toast. The guild test also checks the room-count bounds and that a wrong SMS code keeps the form
 * open.
 */
package com.ry.ranyeslive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ry.ranyeslive.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J39: from the my page's "apply to join", a lecturer or a guild application is filled in through
 * its step screens and submitted; a wrong SMS code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterTest {

    @Test
    public void lecturerApplicationIsSubmitted() throws Exception {
        Activity form = openForm(R.id.rl_lecturer_enter);

        Activity introduce = step(form, R.id.rl_personal_introduce);
        type(introduce, R.id.et_guild_introduce, "十年外汇交易经验");
        introduce.findViewById(R.id.tv_introduce_confirm).performClick();
        Ui.returnResult(form, introduce);

        Activity content = step(form, R.id.rl_classes_content);
        final RecyclerView grid = (RecyclerView) content.findViewById(R.id.recyclerView);
        // The grid fills in later, so the loop below runs only once a bound row shows that
        // category; it clicks every child that shows it.
        Ui.waitUntil("the classes contents", () -> Ui.texts(grid).contains("外汇"));
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Ui.texts(grid.getChildAt(i)).contains("外汇")) {
                grid.getChildAt(i).performClick();
            }
        }
        Ui.returnResult(form, content);

        Activity invite = step(form, R.id.rl_invite_code);
        type(invite, R.id.et_invite_name, "gd1");
        invite.findViewById(R.id.tv_invite_code_confirm).performClick();
        Ui.returnResult(form, invite);

        // Passing false types the code the server really sent, so the submit at the end is
        // expected to be accepted.
        contact(form, "13900001201", false);

        String rows = Ui.texts(form);
        // Each value only has to appear somewhere in the form's texts; the last one checks that
        // the contact row joins name and phone with a space.
        for (String shown : new String[]{"讲师入驻", "十年外汇交易经验", "外汇", "gd1", "王同学 13900001201"}) {
            assertTrue(shown + " in\n" + rows, rows.contains(shown));
        }
        // A lecturer form must not carry the guild form's name label, so only the chosen kind's
        // rows are laid out.
        assertFalse(rows.contains("公会名称"));
        submitted(form);
    }

    @Test
    public void guildApplicationWithWrongCodeIsRefused() throws Exception {
        Activity form = openForm(R.id.rl_vip_enter);

        Activity name = step(form, R.id.rl_guild_name);
        type(name, R.id.et_guild_name, "王同学白银社");
        name.findViewById(R.id.tv_guild_confirm).performClick();
        Ui.returnResult(form, name);

        Activity introduce = step(form, R.id.rl_guild_introduce);
        type(introduce, R.id.et_voice_introduce, "白银短线交流");
        introduce.findViewById(R.id.tv_voice_introduce_confirm).performClick();
        Ui.returnResult(form, introduce);

        Activity room = step(form, R.id.rl_open_room);
        type(room, R.id.et_open_room_number, "99999999999");
        room.findViewById(R.id.tv_open_room_confirm).performClick();
        assertEquals("请输入1-15区间的房间数", ShadowToast.getTextOfLatestToast());
        type(room, R.id.et_open_room_number, "16");
        room.findViewById(R.id.tv_open_room_confirm).performClick();
        assertEquals("请输入1-15区间的房间数", ShadowToast.getTextOfLatestToast());
        type(room, R.id.et_open_room_number, "03");
        room.findViewById(R.id.tv_open_room_confirm).performClick();
        Ui.returnResult(form, room);

        //验证码填错：提交被拒绝，申请表留在原处
        contact(form, "13900001202", true);
        form.findViewById(R.id.btn_enter_submit).performClick();
        // The refusal comes back later, so the toast is polled; a form that is not finishing can
        // still have its contact step done again.
        Ui.waitUntil("the refusal", () -> "请输入正确的验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        // The contact step is repeated with the sent code, and its result replaces the refused
        // entry before the final submit.
        contact(form, "13900001202", false);
        String rows = Ui.texts(form);
        for (String shown : new String[]{"公会入驻", "王同学白银社", "白银短线交流", "3", "王同学 13900001202"}) {
            assertTrue(shown + " in\n" + rows, rows.contains(shown));
        }
        assertFalse(rows.contains("个人简介"));
        submitted(form);
    }

    /** Logs in as a student, opens "apply to join" on the my page and taps a kind; answers the form. */
    private static Activity openForm(int kind) throws Exception {
        final MainActivity main = Ui.login("xiaowang", "123456");
        main.findViewById(R.id.rb_my).performClick();
        Ui.waitUntil("the my page", () -> main.findViewById(R.id.rl_apply_for_enter) != null);
        main.findViewById(R.id.rl_apply_for_enter).performClick();
        Activity apply = Ui.startedScreen(main);
        apply.findViewById(kind).performClick();
        return Ui.startedScreen(apply);
    }

    /** The contact step: name and phone, an SMS code asked for on the screen, typed right or wrong. */
    private static void contact(Activity form, String phone, boolean wrongCode) throws Exception {
        final Activity contact = step(form, R.id.rl_contact);
        type(contact, R.id.et_contact_person, "王同学");
        type(contact, R.id.et_contact_phone, phone);
        // Ui.smsCode performs the click and answers the code sent for this phone; the toast wait
        // makes sure the screen saw the send succeed.
        String code = Ui.smsCode(phone, () -> contact.findViewById(R.id.btn_get_contact_verification).performClick());
        Ui.waitUntil("the code sent toast", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // With wrongCode set, a fixed five-digit value is typed instead; confirm still passes, and
        // the refusal only shows at submit.
        type(contact, R.id.et_contact_verification, wrongCode ? "12345" : code);
        contact.findViewById(R.id.tv_contact_confirm).performClick();
        Ui.returnResult(form, contact);
    }

    private static void submitted(Activity form) throws Exception {
        form.findViewById(R.id.btn_enter_submit).performClick();
        // Submitting is asynchronous; the form finishing is the sign of acceptance, and only after
        // that is the latest toast the success text.
        Ui.waitUntil("the application to be submitted", form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks a form row and answers the screen it started; the caller fills in that screen and
     * hands it back with Ui.returnResult.
     */
    private static Activity step(Activity form, int row) throws Exception {
        form.findViewById(row).performClick();
        return Ui.startedScreen(form);
    }

    /**
     * Sets the text directly on the EditText without key events; it throws ClassCastException if
     * the id is not an EditText.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
