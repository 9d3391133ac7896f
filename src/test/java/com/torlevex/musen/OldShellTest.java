/*
 * Robolectric tests drive the older Java screens against the `Backend` taken in `setUp`: the
 * welcome delay, `MainActivity`'s camera prompt, its two `AppointmentFragment` pages, the
 * add-student round trip, and the `HtmlActivity` bridge. Most tests log in with `Robo.loginAs`,
 * build the activity, wait with `Robo.until` for a list to reach a known row count, then check the
 * intent the screen started. `page` finds a tab by walking the top-level fragments' child
 * fragments for an `AppointmentFragment` whose "type" argument matches, and `list` takes that
 * page's `RecyclerView`. The load-more test swaps one backend answer for a lambda that counts
 * calls in an array, which `settle` reads.
 */
package com.torlevex.musen;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.torlevex.musen.android.activity.AddStudentActivity;
import com.torlevex.musen.android.activity.BodySideInfoActivity;
import com.torlevex.musen.android.activity.DailogActivity;
import com.torlevex.musen.android.activity.HtmlActivity;
import com.torlevex.musen.android.activity.LoginActivity;
import com.torlevex.musen.android.activity.WelcomeActivity;
import com.torlevex.musen.android.bean.AppointmentBean;
import com.torlevex.musen.android.bean.HomeHistoryBean;
import com.torlevex.musen.android.fragment.AppointmentFragment;
import com.torlevex.musen.config.BuildConfig;
import com.torlevex.musen.lvy.ui.activity.MainAct;
import com.torlevex.musen.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.torlevex.musen.StudentTest.clickAgain;
import static com.torlevex.musen.Robo.next;
import static com.torlevex.musen.StudentTest.pick;
import static com.torlevex.musen.StudentTest.row;
import static com.torlevex.musen.Robo.text;
import static com.torlevex.musen.Robo.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WelcomeActivity, the Java shell (MainActivity, HomeFragment, AppointmentFragment) and HtmlActivity's bridge page. */
@RunWith(RobolectricTestRunner.class)
public class OldShellTest {

    /**
     * Assigned before every test; the records test overrides one of its answers and the
     * add-student test reads a stored row from it.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Robo.backend();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passed or failed.
        Robo.idle();
    }

    @Test
    public void welcomeOpensLoginOrMainAfterTwoSecondsAndBackCancels() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The two waits bracket the welcome delay: nothing is started at 1.9 s, and login is
        // started by 2.1 s (1900 + 200 ms).
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        next(welcome, LoginActivity.class);
        assertTrue(welcome.isFinishing());

        // Once logged in, the same delay leads to `MainAct` instead of the login screen.
        Robo.loginAs("c1001", "0");
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(again, MainAct.class);

        WelcomeActivity left = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Back is pressed at 1 s, before the 2 s start; idling 3 s more (4 s in all) still starts
        // nothing, so back cancels the pending start.
        left.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void javaShellAsksForTheCameraAndAPermanentDenialOffersTheSettings() {
        Robo.loginAs("c1001", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup itself made the request; its first permission must be the camera, and its request
        // code is echoed back below.
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        // A denial fed straight into the callback must bring up a dialog whose positive button
        // opens this app's details page in the system settings.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Robo.idle();
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robo.idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void javaShellListsAppointmentsAndRecordsAndExitsOnTheSecondBack() {
        Robo.loginAs("c1001", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView appointments = list(main, 0);
        // The appointments page holds 13 rows for this user; row 0 opens `BodySideInfoActivity`
        // with its `AppointmentBean` row and type 0.
        Robo.until(() -> appointments.getAdapter().getItemCount() == 13);
        View first = row(appointments, 0);
        assertEquals("马一鸣", text(first, R.id.tv_name));
        assertEquals("体测", text(first, R.id.tv_right_btn));
        clickAgain(first);
        Intent open = next(main, BodySideInfoActivity.class);
        assertEquals("a0013", ((AppointmentBean.RowsBean) open.getSerializableExtra("AppointmentBean")).getArUuid());
        assertEquals(0, open.getIntExtra("type", -1));

        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView records = list(main, 1);
        Robo.until(() -> records.getAdapter().getItemCount() == 10);
        View latest = row(records, 0);
        assertEquals("查看", text(latest, R.id.tv_right_btn));
        assertEquals("2025-05-03 15:06:00", text(latest, R.id.tv_time));
        // Binding the tenth (last) row loads the next page: 10 rows grow to 16, so six more
        // arrived.
        row(records, 9);
        Robo.until(() -> records.getAdapter().getItemCount() == 16);
        ((EditText) page(main, 1).findViewById(R.id.et_search)).setText("李小红");
        clickAgain(page(main, 1).findViewById(R.id.tv_search_btn));
        Robo.until(() -> records.getAdapter().getItemCount() == 2);
        assertEquals("未测完", text(row(records, 0), R.id.tv_istest));
        assertEquals("已测完", text(row(records, 1), R.id.tv_istest));
        clickAgain(row(records, 1));
        open = next(main, BodySideInfoActivity.class);
        assertEquals("r0003", ((HomeHistoryBean) open.getSerializableExtra("HomeHistoryBean")).getTerUuid());
        assertEquals(1, open.getIntExtra("type", -1));

        // The first back only shows the exit toast; a second back finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Robo.idle();
        assertEquals("再次点击退出「易体能」", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void recordsLoadMoreTakesAnUnreadableAnswerAsAFailureAndStopsAtAnEmptyPage() {
        Robo.loginAs("c1001", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView records = list(main, 1);
        Robo.until(() -> records.getAdapter().getItemCount() == 10);
        records.setItemViewCacheSize(0); // a row scrolled back into view is bound again
        // One-element arrays let the backend lambda change them: `asked` counts calls and `answer`
        // is what each call returns, at first a plain string that is not JSON.
        int[] asked = {0};
        Object[] answer = {"忙"};
        backend.api("ceshijilu", (form, files) -> {
            asked[0]++;
            return answer[0];
        });
        // An unreadable answer to load-more, then to a search, is a failure: the rows stay, with no error text.
        row(records, 9);
        // Exactly one load-more request was made, and it left no toast.
        settle(asked, 1);
        assertNull(toast());
        clickAgain(page(main, 1).findViewById(R.id.tv_search_btn));
        // The search also counts as a call (2), and the ten rows already shown stay.
        settle(asked, 2);
        assertEquals(10, records.getAdapter().getItemCount());
        assertNull(toast());

        // An empty page ends the list: binding its last row again asks for nothing more.
        answer[0] = JsonParser.parseString("{page:2,rows:[]}");
        // Scrolling to row 0 and back to row 9 binds the last row again (cache size 0), asking
        // once (3); the empty page then stops any further request, so the count stays 3.
        row(records, 0);
        row(records, 9);
        settle(asked, 3);
        row(records, 0);
        row(records, 9);
        settle(asked, 3);
    }

    @Test
    public void fabAddOpensAddStudentWhoseSaveRefreshesTheAppointmentList() {
        Robo.loginAs("c9001", "4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView appointments = list(main, 0);
        // This user starts with 17 appointments; saving a student must close `AddStudentActivity`
        // and refresh the list to 18, with the new name in the first row.
        Robo.until(() -> appointments.getAdapter().getItemCount() == 17);
        clickAgain(page(main, 0).findViewById(R.id.fabAdd));
        Intent add = next(main, AddStudentActivity.class);

        // The intent the fab started is replayed into a real `AddStudentActivity`.
        AddStudentActivity screen = Robolectric.buildActivity(AddStudentActivity.class, add).setup().get();
        ((EditText) screen.findViewById(R.id.edt_student_name)).setText("新同学");
        StudentTest.birthday(screen, 2018, 8, 9);
        StudentTest.grade(screen, 0);
        clickAgain(screen.findViewById(R.id.toolbar_right_tv));
        Robo.until(() -> screen.isFinishing() && appointments.getAdapter().getItemCount() == 18);
        assertEquals("新同学", text(row(appointments, 0), R.id.tv_name));
        // No photo was picked: none is stored, so the row keeps the default avatar.
        assertEquals("", Backend.str(backend.find("appointments", "arStuname", "新同学"), "arStuimage"));
    }

    @Test
    public void bridgePageLoadsFromTheServerAndItsVideoAndBackHandlersWork() throws Exception {
        // Built without extras, the page's URL must start with `BuildConfig.SERVER` plus the demo
        // path, followed by a query.
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class).setup().get();
        WebView web = html.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(BuildConfig.SERVER + "static/login/demo/zishipingguindex.html?"));
        // The URL is fetched for real, and the page must call both bridge handlers tested below.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("callHandler('vedioCallback'") && page.contains("callHandler('gobackCallback'"));
        }
        // The object the activity registered on the `WebView` under "WVJBInterface" is called
        // directly, as the page's script would.
        WVJBWebViewClient.WVJBInterface bridge = (WVJBWebViewClient.WVJBInterface) shadowOf(web).getJavascriptInterface("WVJBInterface");

        // The video callback opens an action sheet; its second entry starts an activity from the
        // `com.luck.picture.lib` picker.
        bridge.send("vedioCallback", "{\"stuid\":\"1\",\"acuuid\":\"2\"}", "");
        Robo.idle();
        pick(1); // 视频选择
        Intent gallery = shadowOf(html).getNextStartedActivity();
        assertTrue(gallery.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // A 64-byte file in the cache dir serves as the picked video and is handed back through
        // `StudentTest.media`.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[64]);
        }
        shadowOf(html).receiveResult(gallery, Activity.RESULT_OK, StudentTest.media(video));
        // The picked video itself is shown; the recorder is not started again.
        assertEquals(video.getPath(), next(html, DailogActivity.class).getStringExtra(MediaRecorderActivity.VIDEO_URI));


        // The back handler finishes the activity.
        bridge.send("gobackCallback", "{\"foo\":\"back\"}", "");
        Robo.idle();
        assertTrue(html.isFinishing());
    }

    /** Waits until the backend was asked this often and its answers had time to arrive; then it must have been asked exactly so often. */
    private static void settle(int[] asked, int times) {
        Robo.until(() -> asked[0] >= times);
        Robo.runFor(500);
        assertEquals(times, asked[0]);
    }

    /** HomeFragment's page of this type (0 appointments, 1 records). */
    private static View page(MainActivity main, int type) {
        // Idles first so pending fragment transactions are done, then searches the child fragments
        // of each top-level fragment, skipping pages whose view does not exist yet; if none
        // matches, it fails with an `AssertionError`.
        Robo.idle();
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof AppointmentFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                    return f.getView();
                }
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    /**
     * The page's `RecyclerView` (id `recylerview`) holds its rows.
     */
    private static RecyclerView list(MainActivity main, int type) {
        return page(main, type).findViewById(R.id.recylerview);
    }
}
