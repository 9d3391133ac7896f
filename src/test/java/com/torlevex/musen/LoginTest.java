/*
 * Drives LoginActivity under Robolectric by typing into the account and password fields, checking
 * whether tv_login is enabled, and tapping it. Results are read from the next started activity,
 * the toasts shown and the values SPUtils kept. setUp starts a fresh Backend before building the
 * screen, so every test begins with the server up and nobody logged in. The last test reads
 * MyApp's private static "activity" list by reflection to see which screens it holds.
 */
package com.torlevex.musen;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.torlevex.musen.android.activity.LoginActivity;
import com.torlevex.musen.app.MyApp;
import com.torlevex.musen.lvy.ui.activity.MainAct;
import com.torlevex.musen.server.Backend;
import com.torlevex.musen.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coach login through LoginActivity and NetRequest.login against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity activity;
    private Backend backend;

    @Before
    public void setUp() {
        // The backend has to run before the screen is built, so any request the screen sends has a
        // server.
        backend = Robo.backend();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Setting text runs the field watchers, so the button's enabled state follows at once.
     */
    private void type(String account, String password) {
        ((EditText) activity.findViewById(R.id.edt_account)).setText(account);
        ((EditText) activity.findViewById(R.id.edt_pwd)).setText(password);
    }

    private TextView button() {
        return activity.findViewById(R.id.tv_login);
    }

    @Test
    public void rightPasswordStoresTheCoachAndOpensMainThenFillsTheAccountNextTime() {
        // An 11-digit account with a six-digit password enables the button.
        type("13800000001", "123456");
        assertTrue(button().isEnabled());
        button().performClick();
        // peek leaves the intent in place for the get below.
        Robo.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
        // A successful login finishes the login screen.
        assertTrue(activity.isFinishing());
        assertEquals("c1001", SPUtils.getUid());
        assertEquals("13800000001", SPUtils.getAccount());
        assertEquals("0", SPUtils.getidentity());
        assertEquals("王教练", SPUtils.getusername());
        assertEquals("13800000001", SPUtils.getPhone());
        assertTrue(SPUtils.getIsLogin());

        // A new login screen fills the account from SPUtils but leaves the password empty.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.edt_account)).getText().toString());
        // Only the account is filled in, so the button waits for the password.
        assertFalse(((TextView) again.findViewById(R.id.tv_login)).isEnabled());
    }

    @Test
    public void unknownAccountWrongPasswordAndNoServerAreToldAndNothingIsStored() {
        // Each server refusal shows its own toast and nothing else.
        type("13800000099", "123456");
        button().performClick();
        Robo.until(() -> "用户不存在".equals(Robo.toast()));

        type("13800000001", "654321");
        button().performClick();
        Robo.until(() -> "用户名或密码错误".equals(Robo.toast()));

        // No server: the network error is told to the user and the progress dialog goes away.
        backend.stop();
        type("13800000001", "123456");
        button().performClick();
        // Waits until the toast has changed from the previous error and the latest dialog has
        // closed.
        Robo.until(() -> !"用户名或密码错误".equals(Robo.toast()) && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(SPUtils.getIsLogin());
    }

    @Test
    public void emptyOrInvalidFieldDisablesTheButtonAndATapSendsNothing() {
        // Untouched fields: the button is still on and the click handler refuses.
        button().performClick();
        // Lets the refusal's toast appear.
        Robo.idle();
        assertEquals("账号不能为空", Robo.toast());

        // Empty, five-character and '#'-containing passwords, and an account with '@', each
        // disable the button.
        type("13800000001", "");
        assertFalse(button().isEnabled());
        type("13800000001", "12345");
        assertFalse(button().isEnabled());
        type("13800000001", "12345#");
        assertFalse(button().isEnabled());
        type("1380000@0001", "123456");
        assertFalse(button().isEnabled());

        // The tap is sent as raw touch events, which a disabled view does not turn into a click.
        long t = SystemClock.uptimeMillis();
        button().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Robo.idle();
        // A sent login would have opened the 登录中 progress dialog at once.
        assertNull(ShadowDialog.getLatestDialog());
        // Only the first test step's toast counts; the refused touch adds none.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing was stored, so the uid is still null.
        assertNull(SPUtils.getUid());
    }

    @Test
    public void theAppKeepsAJavaScreenOnlyUntilItIsDestroyed() throws Exception {
        // Reads MyApp's private static list by reflection.
        java.lang.reflect.Field kept = MyApp.class.getDeclaredField("activity");
        kept.setAccessible(true);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        assertTrue(((java.util.List<?>) kept.get(null)).contains(login.get()));
        // The full pause, stop, destroy sequence removes the screen from the list.
        login.pause().stop().destroy();
        assertFalse(((java.util.List<?>) kept.get(null)).contains(login.get()));
    }
}
