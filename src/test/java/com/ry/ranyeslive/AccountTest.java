/*
 * Drives the account screens under Robolectric by typing and clicking, then checks toasts, warning
 * views, dialogs and the Intents each screen starts. Screens never open on their own: next reads
 * the Intent the current Activity started, checks its class and builds that Activity from it. Each
 * test therefore walks its flow step by step. Names and phone numbers come from unique(), and the
 * register helpers take the same guest path from MainActivity to the form that a new user takes.
 */
package com.ry.ranyeslive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ry.ranyeslive.activity.BindTheContactActivity;
import com.ry.ranyeslive.activity.EditPasswordActivity;
import com.ry.ranyeslive.activity.IndividualDataActivity;
import com.ry.ranyeslive.activity.LoginActivity;
import com.ry.ranyeslive.activity.MainActivity;
import com.ry.ranyeslive.activity.RegisterActivity;
import com.ry.ranyeslive.activity.SettingsActivity;
import com.ry.ranyeslive.adapter.EditNickActivity;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.dialog.LoginPromptingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Account jobs through the screens against the stand-in: register, log in (and QQ), change password, log out,
 * nickname and avatar, bind a phone. Every test registers its own users.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Every account these tests register gets this password. The wrong-password checks either
     * append to it or use other literals.
     */
    private static final String PASSWORD = "abc123";
    /**
     * Fixed once per run from the seconds count reduced to five digits, so accounts from different
     * runs differ; for example, a count ending in 12345 gives 12345.
     */
    private static final long RUN = System.currentTimeMillis() / 1000 % 100000;
    /**
     * Shared by all tests in the run. AtomicInteger keeps the suffixes distinct even if tests run
     * on several threads.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();

    /** a suffix no other user of this server has */
    private static String unique() {
        // Five digits of RUN, then three of the counter, both zero-padded; for example, RUN 123
        // and count 7 give "00123007". So "139" + suffix is an 11-digit number starting with 1,
        // the shape ValidationUtil.isMobileNO accepts.
        return String.format("%05d%03d", RUN, COUNT.incrementAndGet());
    }

    @Before
    public void freshImageLoader() throws Exception {
        Ui.freshImageLoader();
    }

    @Test
    public void registerRefusesAWrongCodeOrATakenNameAndLogsInWithTheRightOnes() throws Exception {
        String suffix = unique();
        String phone = "139" + suffix;
        String name = "reg" + suffix;
        RegisterActivity register = openRegister();
        // a taken phone and a taken name are shown as taken
        typeChecked(register, R.id.et_phone, R.id.tv_phone_there_are, "13800000001", phone);
        typeChecked(register, R.id.et_nickname, R.id.tv_username_there_are, "zhangsan", name);
        // The returned code is used twice: first a value chosen to differ from it, then the code
        // itself.
        String code = Ui.smsCode(phone, () -> register.findViewById(R.id.btn_get_verification_code).performClick());
        ((EditText) register.findViewById(R.id.et_six_password)).setText(PASSWORD);

        ((EditText) register.findViewById(R.id.et_Verification_code)).setText(code.equals("000000") ? "111111" : "000000");
        // The code typed just above is "111111" when the real one is "000000" and "000000"
        // otherwise, so this click always sends a wrong code.
        register.findViewById(R.id.btn_register).performClick();
        waitToast(register.getString(R.string.please_input_confirm_verification));
        // A refused form must start no screen. getNextStartedActivity also removes the entry, so a
        // later next() sees only newer starts.
        assertNull(shadowOf(register).getNextStartedActivity());

        // another user takes the name after its check, before this one sends the form
        register(new MainActivity[1], name);
        ((EditText) register.findViewById(R.id.et_Verification_code)).setText(code);
        register.findViewById(R.id.btn_register).performClick();
        // The code is right this time, so the failure toast can only come from the name taken just
        // before.
        waitToast(register.getString(R.string.register_failed));
        assertNull(shadowOf(register).getNextStartedActivity());

        // Typing the taken name brings the warning back, and name + "b" clears it. The same code
        // is then sent again with the new name.
        typeChecked(register, R.id.et_nickname, R.id.tv_username_there_are, name, name + "b");
        register.findViewById(R.id.btn_register).performClick();
        MainActivity main = next(register, MainActivity.class);
        openMyPage(main, name + "b");
        assertEquals("0", text(main, R.id.tv_ranyes_coins));
    }

    @Test
    public void loginRefusesAWrongPasswordAndQQ() throws Exception {
        String name = register(new MainActivity[1]);
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // QQ cannot sign anyone in here: the app shows its own message and stays
        login.findViewById(R.id.rl_qq_login).performClick();
        // The QQ button answers with the app's own toast "qq登录". The username login then continues
        // on the same screen.
        assertEquals("qq登录", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_user_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD + "x");
        login.findViewById(R.id.btn_login).performClick();
        waitToast(login.getString(R.string.userorpassword));
        assertNull(shadowOf(login).getNextStartedActivity());

        openMyPage(Ui.login(name, PASSWORD), name);
    }

    @Test
    public void changePasswordRefusesAWrongOldOneAndTheNewOneLogsIn() throws Exception {
        MainActivity[] main = new MainActivity[1];
        String name = register(main);
        SettingsActivity settings = openSettings(main[0], name);
        settings.findViewById(R.id.rl_edit_password).performClick();
        final EditPasswordActivity edit = next(settings, EditPasswordActivity.class);
        ((EditText) edit.findViewById(R.id.et_old_password)).setText("wrong1");
        ((EditText) edit.findViewById(R.id.et_new_psd)).setText("new456");
        ((EditText) edit.findViewById(R.id.et_new_psd_repetition)).setText("new456");
        // The old password "wrong1" does not match while the two new entries agree, so the refusal
        // string must appear on the edit screen.
        edit.findViewById(R.id.tv_edit_psd_confirm).performClick();
        Ui.waitUntil("the wrong old password", () -> Ui.texts(edit).contains(edit.getString(R.string.please_input_correct_old)));

        ((EditText) edit.findViewById(R.id.et_old_password)).setText(PASSWORD);
        edit.findViewById(R.id.tv_edit_psd_confirm).performClick();
        Ui.waitUntil("the change", () -> Ui.texts(edit).contains(edit.getString(R.string.update_psd_success)));
        // Success restarts LoginActivity with FLAG_ACTIVITY_CLEAR_TASK, so the earlier screens are
        // cleared from the task rather than returned to.
        Intent back = waitStarted(edit);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Built from the very Intent the edit screen sent, so the login screen starts as that
        // screen asked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // The old PASSWORD must now be refused. The login with "new456" below shows that the
        // change took effect.
        waitToast(login.getString(R.string.userorpassword));
        openMyPage(Ui.login(name, "new456"), name);
    }

    @Test
    public void logoutReturnsToLoginAndTheMyPageAsksToLogIn() throws Exception {
        MainActivity[] main = new MainActivity[1];
        String name = register(main);
        SettingsActivity settings = openSettings(main[0], name);
        // Logout asks first: the latest dialog must carry the confirm question, and only its
        // positive button logs out.
        settings.findViewById(R.id.btn_exit_login).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.yesorno_username), text(confirm, R.id.tv_alert_title));
        confirm.findViewById(R.id.btn_alert_positive).performClick();
        Intent back = waitStarted(settings);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // A MainActivity built after logout acts as a guest. Its my tab shows
        // LoginPromptingDialog, and no tv_name view exists.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.rb_my).performClick();
        Ui.waitUntil("the login prompt", () -> ShadowDialog.getLatestDialog() instanceof LoginPromptingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(again.findViewById(R.id.tv_name));
    }

    @Test
    public void nicknameAndAvatarChangeShowOnTheMyPage() throws Exception {
        MainActivity[] main = new MainActivity[1];
        String name = register(main);
        String nick = "nick" + unique();
        SettingsActivity settings = openSettings(main[0], name);
        settings.findViewById(R.id.rl_individual_data).performClick();
        final IndividualDataActivity data = next(settings, IndividualDataActivity.class);
        // Waiting for tv_nick to show the registered name ensures the profile has arrived before
        // it is edited.
        Ui.waitUntil("the nickname", () -> text(data, R.id.tv_nick).equals(name));

        data.findViewById(R.id.rl_nick).performClick();
        // The nickname editor is requested for a result. The test builds EditNickActivity from
        // that request Intent itself, because Robolectric does not launch it.
        ShadowActivity.IntentForResult nickRequest = shadowOf(data).getNextStartedActivityForResult();
        EditNickActivity edit = Robolectric.buildActivity(EditNickActivity.class, nickRequest.intent).setup().get();
        // a nickname someone else has is refused: the screen stays and hands nothing back
        ((EditText) edit.findViewById(R.id.et_nick)).setText("zhangsan");
        // "zhangsan" is a name the register checks treat as taken, so the change must be refused
        // and the editor must stay open.
        edit.findViewById(R.id.tv_nick_confirm).performClick();
        waitToast("修改失败");
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.et_nick)).setText(nick);
        edit.findViewById(R.id.tv_nick_confirm).performClick();
        // After Ui.returnResult(data, edit), tv_nick on the data screen must already show the new
        // nick.
        Ui.returnResult(data, edit);
        assertEquals(nick, text(data, R.id.tv_nick));
        waitToast("修改成功");

        // Clears the toast history so that an earlier toast cannot satisfy the wait for the avatar
        // toast.
        ShadowToast.reset();
        // A temporary PNG written with the bytes of Ui.png() becomes the picked image. Its file
        // Uri is sent back to the data screen as the result of the ACTION_PICK request.
        File png = File.createTempFile("head", ".png");
        Files.write(png.toPath(), Ui.png());
        data.findViewById(R.id.rl_head_icon).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(data).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitToast(data.getString(R.string.individual_edit_success));
        // The address shown must start with Constant.IMAGE_URL_HEADER + "upload/", rather than
        // being the local file Uri that was sent in.
        String avatar = shownUrl((ImageView) data.findViewById(R.id.iv_head_icon));
        assertTrue(avatar, avatar.startsWith(Constant.IMAGE_URL_HEADER + "upload/"));

        // back on the my page, which loads again when its tab is chosen
        openMyPage(main[0], nick);
        // The my page must request the same address as the data screen, and the wait below
        // requires an image to have actually been set.
        final ImageView icon = (ImageView) main[0].findViewById(R.id.userIcon);
        assertEquals(avatar, shownUrl(icon));
        Ui.waitUntil("the avatar", () -> icon.getDrawable() != null);
    }

    @Test
    public void bindPhoneRefusesAWrongCodeAndTakesThePhone() throws Exception {
        MainActivity[] main = new MainActivity[1];
        String name = register(main);
        // "137" plus the eight-digit suffix gives an 11-digit phone that no other call in this run
        // has used.
        String phone = "137" + unique();
        SettingsActivity settings = openSettings(main[0], name);
        settings.findViewById(R.id.rl_bind_phone).performClick();
        final BindTheContactActivity bind = next(settings, BindTheContactActivity.class);
        ((EditText) bind.findViewById(R.id.et_bind_phone)).setText(phone);
        String code = Ui.smsCode(phone, () -> bind.findViewById(R.id.btn_get_bind_verification).performClick());

        ((EditText) bind.findViewById(R.id.et_bind_verification)).setText(code.equals("000000") ? "111111" : "000000");
        // As in registration, the typed code differs from the real one, so binding must be refused
        // and the screen must stay open.
        bind.findViewById(R.id.tv_bind_confirm).performClick();
        waitToast(bind.getString(R.string.please_input_confirm_verification));
        assertFalse(bind.isFinishing());

        ((EditText) bind.findViewById(R.id.et_bind_verification)).setText(code);
        bind.findViewById(R.id.tv_bind_confirm).performClick();
        waitToast(bind.getString(R.string.bind_phone_success));
        assertTrue(bind.isFinishing());

        // the phone now belongs to an account: the register screen shows it as taken
        RegisterActivity register = openRegister();
        type(register, R.id.et_phone, phone);
        Ui.waitUntil("the bound phone taken", () -> register.findViewById(R.id.tv_phone_there_are).getVisibility() == View.VISIBLE);
    }

    /** registers a new user as a new user would, from MainActivity; answers the name, main[0] the MainActivity */
    private static String register(MainActivity[] main) throws Exception {
        return register(main, "user" + unique());
    }

    /**
     * Takes the register test's successful path with the right code typed once. The phone is fresh
     * on every call, so only the caller's name can clash.
     */
    private static String register(MainActivity[] main, String name) throws Exception {
        String phone = "139" + unique();
        final RegisterActivity register = openRegister();
        typeChecked(register, R.id.et_phone, R.id.tv_phone_there_are, "13800000001", phone);
        typeChecked(register, R.id.et_nickname, R.id.tv_username_there_are, "zhangsan", name);
        ((EditText) register.findViewById(R.id.et_six_password)).setText(PASSWORD);
        String code = Ui.smsCode(phone, () -> register.findViewById(R.id.btn_get_verification_code).performClick());
        ((EditText) register.findViewById(R.id.et_Verification_code)).setText(code);
        register.findViewById(R.id.btn_register).performClick();
        main[0] = next(register, MainActivity.class);
        return name;
    }

    /** MainActivity, my tab as a guest, the login prompt, the login screen, its register link */
    private static RegisterActivity openRegister() throws Exception {
        // Builds a new guest MainActivity on each call, so opening the form does not depend on any
        // screen a test already holds.
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        guest.findViewById(R.id.rb_my).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof LoginPromptingDialog);
        prompt.findViewById(R.id.btn_login_prompting_login).performClick();
        LoginActivity login = next(guest, LoginActivity.class);
        login.findViewById(R.id.tv_register).performClick();
        return next(login, RegisterActivity.class);
    }

    /** types a taken value (the warning shows), then the fresh one (the warning goes) */
    private static void typeChecked(Activity activity, int field, int warning, String taken, String fresh) throws Exception {
        final View shown = activity.findViewById(warning);
        type(activity, field, taken);
        // Waiting for VISIBLE before typing the fresh value ensures the check for the taken value
        // has finished, so the later GONE belongs to the fresh value.
        Ui.waitUntil("taken " + taken, () -> shown.getVisibility() == View.VISIBLE);
        type(activity, field, fresh);
        Ui.waitUntil("free " + fresh, () -> shown.getVisibility() == View.GONE);
    }

    /** types into a field as a keyboard does: the field's own text changes (its watchers see the new text) */
    private static void type(Activity activity, int field, String value) {
        Editable text = ((EditText) activity.findViewById(field)).getText();
        // Replacing from 0 to the old length swaps the whole content in one edit; for example,
        // "13800000001" becomes the fresh phone in a single change.
        text.replace(0, text.length(), value);
    }

    /** chooses the my tab and waits until it shows the name */
    private static void openMyPage(final MainActivity main, final String name) throws Exception {
        main.findViewById(R.id.rb_my).performClick();
        // text() answers "" while tv_name is absent, so the comparison stays false until the page
        // has built and filled it.
        Ui.waitUntil("the my page of " + name, () -> text(main, R.id.tv_name).equals(name));
    }

    private static SettingsActivity openSettings(MainActivity main, String name) throws Exception {
        openMyPage(main, name);
        main.findViewById(R.id.rl_settings).performClick();
        return next(main, SettingsActivity.class);
    }

    /** the activity the given one started last, set up */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = waitStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent waitStarted(final Activity from) throws Exception {
        Ui.waitUntil("a screen started by " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        // peekNextStartedActivity only looks, so the wait consumes nothing. getNextStartedActivity
        // then takes the Intent, and the next wait sees only later starts.
        return shadowOf(from).getNextStartedActivity();
    }

    private static void waitToast(final String text) throws Exception {
        // Compares only against the latest toast, so an older toast with the same text stops
        // counting once another toast has shown.
        Ui.waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        // A missing view reads as "", so callers can compare against it without a null check.
        return view == null ? "" : view.getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** the address Glide was asked to show in the view */
    private static String shownUrl(ImageView view) throws Exception {
        // Reflection reads the private field "model" of the object stored in the view's tag.
        // String.valueOf turns a null model into "null".
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }
}
