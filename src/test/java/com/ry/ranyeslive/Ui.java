package com.ry.ranyeslive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ry.ranyeslive.activity.LoginActivity;
import com.ry.ranyeslive.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Test helpers: let the main looper run until the stand-in's answers have arrived, and read what a
 * screen shows.
 */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper (its clock too, so delayed posts run) until the condition holds. */
    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /**
     * Logs in through the login screen as a user would, and answers the MainActivity it leads to
     * (started, its home page loading).
     */
    public static MainActivity login(String name, String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("the login of " + name, () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Runs what makes the stand-in send an SMS code to the phone (a click), and answers the code,
     * which the stand-in writes to the standard output of this JVM instead of sending a text. It
     * returns once the screen has taken the answer too (each screen toasts that the code was sent).
     */
    public static String smsCode(String phone, Runnable request) throws Exception {
        final PrintStream original = System.out;
        final ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                original.write(b);
                synchronized (log) {
                    log.write(b);
                }
            }
        }, true));
        final Pattern code = Pattern.compile("sms code for " + phone + " \\(\\w+\\): (\\d+)");
        final String[] found = {null};
        final int toasts = ShadowToast.shownToastCount();
        try {
            request.run();
            waitUntil("an sms code for " + phone, () -> {
                synchronized (log) {
                    Matcher m = code.matcher(log.toString("UTF-8"));
                    while (m.find()) {
                        found[0] = m.group(1);
                    }
                }
                return found[0] != null && ShadowToast.shownToastCount() > toasts;
            });
        } finally {
            System.setOut(original);
        }
        return found[0];
    }

    /** Builds and starts the activity that a screen started last (after a tap on one of its rows). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startedScreen(Activity screen) throws Exception {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until a screen started for a result has finished and hands its result to the screen that started it. */
    public static void returnResult(Activity caller, Activity screen) throws Exception {
        waitUntil(screen.getClass().getSimpleName() + " to finish", screen::isFinishing);
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }

    /** The texts of the shown TextViews (buttons and edit boxes too) under a view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** A small real picture, as a user's gallery or camera would give. */
    public static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Starts the image loader afresh. Its one instance outlives a test's application, and a load
     * that a finished test left pending would never answer the same picture in a later test.
     */
    public static void freshImageLoader() throws Exception {
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }
}
