/*
 * Starts SplashAct from the package's launch intent and moves the main looper's clock forward to
 * reach the consent dialog and the timed hand-off to the next screen. Each consent choice is
 * checked through the "1" or "0" that SPUtils stores and through the activity the splash starts
 * next. The tests rely on Robolectric giving each test fresh preferences, so the first start sees
 * no stored agreement, and the later-start test sets its own flags before calling start.
 */
package com.torlevex.musen;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.torlevex.musen.android.activity.LoginActivity;
import com.torlevex.musen.lvy.ui.activity.MainAct;
import com.torlevex.musen.lvy.ui.activity.SplashAct;
import com.torlevex.musen.lvy.ui.activity.WebViewAct;
import com.torlevex.musen.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, the consent dialog and where the start leads. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private SplashAct start() {
        // The intent is resolved from the manifest's launcher entry, and the assertion below
        // proves that entry is SplashAct.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.torlevex.musen");
        ActivityController<SplashAct> c = Robolectric.buildActivity(SplashAct.class, launch).setup();
        assertEquals(SplashAct.class.getName(), launch.getComponent().getClassName());
        return c.get();
    }

    private static Dialog consent() {
        // The dialog appears only after a delay. 400 ms of looper time is enough for it to show,
        // and the later-start test uses the same wait to prove that no dialog appears.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartAsksConsentAndAgreeLeadsToLogin() {
        SplashAct splash = start();
        Dialog dialog = consent();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        // The move to login is delayed. One second of looper time lets it run, and it runs only
        // after agreement is stored as "1".
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", SPUtils.getAgreement());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentLinksOpenTheBundledPages() {
        SplashAct splash = start();
        TextView content = consent().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two links are expected. getSpans returns them in text order: the user agreement
        // first, then the privacy page.
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            // The span starts the page from the application's context, so the intent is read from
            // the application's shadow, not from the splash.
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebViewAct.class.getName(), page.getComponent().getClassName());
            WebViewAct web = Robolectric.buildActivity(WebViewAct.class, page).setup().get();
            String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
            assertEquals(i == 0 ? "file:///android_asset/yonghuxieyi.html" : "file:///android_asset/yinsixieyi.html", url);
        }
        // Tapping the links must not move the splash on.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void disagreeQuits() {
        SplashAct splash = start();
        consent().findViewById(R.id.tv_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertEquals("0", SPUtils.getAgreement());
    }

    @Test
    public void laterStartSkipsTheDialogAndLoggedInGoesToMain() {
        SPUtils.setAgreement("1");
        SplashAct splash = start();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(ShadowDialog.getLatestDialog());
        // Agreement alone is not enough to reach MainAct. Without the logged-in flag, the start
        // still leads to login.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The second start in the same test sees the flag set here, which switches the target to
        // MainAct.
        SPUtils.setIsLonin(true);
        SplashAct again = start();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainAct.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
