package com.torlevex.musen;

import android.os.Looper;

import com.torlevex.musen.config.BuildConfig;
import com.torlevex.musen.server.Backend;
import com.torlevex.musen.utils.SPUtils;

import java.net.URI;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test support: the backend stand-in on the port the app's setting names, and waiting for the app's background work. */
public final class Robo {
    private static Backend backend;

    private Robo() {
    }

    /**
     * Starts the backend stand-in afresh from its seed data (an earlier one is stopped). Also lets
     * clicks through again that an earlier test left blocked: ButterKnife's debouncer re-enables
     * them with a post that may not have run, and PictureSelector ignores an open within 800 ms
     * (real clock) of the last one.
     */
    public static Backend backend() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field lastOpen = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
            lastOpen.setAccessible(true);
            lastOpen.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (backend != null) {
            backend.stop();
        }
        try {
            backend = Backend.start(URI.create(BuildConfig.SERVER).getPort());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return backend;
    }

    /** Runs the main looper until the condition holds; background threads (HTTP, uploads) run for real meanwhile. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in 15 s");
    }

    /** Runs the main looper for the given time, for answers that may still come in. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        until(() -> System.currentTimeMillis() > end);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the latest toast; Blankj's ToastUtils puts it in its own view (android.R.id.message), not in Toast's text. */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        android.widget.TextView text = t.getView().findViewById(android.R.id.message);
        return text == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : String.valueOf(text.getText());
    }

    /** Stores a logged-in coach as LoginActivity does. */
    public static void loginAs(String uid, String identity) {
        SPUtils.setUid(uid);
        SPUtils.setidentity(identity);
        SPUtils.setAgreement("1");
        SPUtils.setIsLonin(true);
    }

    /** The first view of the type in the tree. */
    public static <V extends android.view.View> V find(android.view.View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            V v = find(((android.view.ViewGroup) root).getChildAt(i), type);
            if (v != null) return v;
        }
        return null;
    }

    /** Taps each TextView in the tree that shows the text. */
    public static void clickText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) root.performClick();
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            clickText(((android.view.ViewGroup) root).getChildAt(i), text);
        }
    }

    /** A tap, then the main looper runs (ButterKnife takes the next click only after that). */
    public static void click(android.view.View v) {
        v.performClick();
        idle();
    }

    public static String text(android.view.View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The activity the given one started last, which must be of the given class. */
    public static android.content.Intent next(android.app.Activity from, Class<?> to) {
        android.content.Intent i = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("nothing started", i);
        org.junit.Assert.assertEquals(to.getName(), i.getComponent().getClassName());
        return i;
    }
}
