/*
 * Robolectric entry point that boots the app the way its launcher would and prints what the first
 * screen shows. It calls Robo.backend, finds the launcher activity through the package manager and
 * builds it through setup. It then lets half a second of main-looper time pass. Finally it prints
 * the visible text of the window, and also of the latest dialog if one is showing.
 */
package com.torlevex.musen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run): the backend stand-in starts, then the
 * manifest's launcher activity starts with MyApp, as on a device, and the screen's texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Robo.backend();
        // The activity is found through the manifest's launcher entry, so the run follows whatever
        // the manifest declares instead of a fixed class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Advances virtual time so that work posted during startup, such as delayed tasks, runs
        // before the texts are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // An invisible view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Walks depth-first in child order. Buttons and edit fields are TextViews too, so they are
        // printed when they hold text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
