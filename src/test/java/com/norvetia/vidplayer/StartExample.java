/*
 * Starts the app the way a launcher does. It asks the package manager for the manifest's launch
 * intent, loads that activity class and drives it through create, start and resume. It then prints
 * the visible texts of the whole window.
 */
package com.norvetia.vidplayer;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its host does: the manifest's launcher activity, resumed; prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        // This is null when no launcher activity is declared, and the next line then throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.norvetia.vidplayer");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(launcher.getSimpleName() + " shows: " + AppTest.texts(activity.getWindow().getDecorView()));
    }
}
