package com.ry.ranyeslive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The README's start command: runs the manifest's launcher activity under Robolectric against the
 * server stand-in (started by the test JVM) and prints what its first screen shows, on a screen tall
 * enough for all its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        final Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        final String[] shown = {""};
        // the first screen is complete once what it shows stops changing
        Ui.waitUntil("the first screen", () -> {
            String now = Ui.texts(activity);
            boolean settled = now.equals(shown[0]) && now.length() > 0;
            shown[0] = now;
            return settled;
        });
        Thread.sleep(1000);
        Ui.waitUntil("the first screen", () -> true);
        System.out.println("==== " + launcher.getSimpleName() + " ====");
        System.out.println(Ui.texts(activity));
    }
}
