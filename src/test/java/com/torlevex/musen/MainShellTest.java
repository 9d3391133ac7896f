/*
 * Drives MainAct under Robolectric: the appointment and record tabs, paging and search in their
 * lists, settings, logout, the web pages and the photo viewer. setUp logs in c1001 and sets the
 * name and phone that the settings screen shows. main() returns only after the first page of
 * appointments has loaded. settle() advances the looper by one second so posted work and the
 * fast-click guard pass. quiet() keeps pumping for a while so a load that should not happen would
 * show up; pages hold 10 rows.
 */
package com.torlevex.musen;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.torlevex.musen.android.activity.AddStudentActivity;
import com.torlevex.musen.android.activity.BodySideInfoActivity;
import com.torlevex.musen.android.activity.LoginActivity;
import com.torlevex.musen.android.bean.AppointmentBean;
import com.torlevex.musen.android.bean.HomeHistoryBean;
import com.torlevex.musen.dialog.LoadingDialog;
import com.torlevex.musen.lvy.ui.activity.BigPhotoAct;
import com.torlevex.musen.lvy.ui.activity.MainAct;
import com.torlevex.musen.lvy.ui.activity.SettingAct;
import com.torlevex.musen.lvy.ui.activity.WebViewAct;
import com.torlevex.musen.lvy.ui.fragment.AppointmentFrag;
import com.torlevex.musen.lvy.ui.fragment.HomeHistoryFrag;
import com.torlevex.musen.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.torlevex.musen.Robo.next;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main shell, appointment and record lists, settings, logout, pages, photo viewer, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Before
    public void setUp() {
        Robo.backend();
        Robo.loginAs("c1001", "0");
        // SettingAct displays these two values.
        SPUtils.setusername("王教练");
        SPUtils.setPhone("13800000001");
    }

    /** Lets posted work, frames and the 500 ms fast-click guard pass. */
    private static void settle() {
        // Advances the looper's clock by a second, running every task due in that time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper for a while, for answers that must not come. */
    private static void quiet() {
        // The limit is taken from the real clock, not the looper's, so work finishing on other
        // threads has real time to arrive.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            // The condition is already true, so each pass is one Robo.until round followed by a
            // settle.
            Robo.until(() -> true);
            settle();
        }
    }

    /**
     * Returns the first fragment of that class, or fails the test when there is none.
     */
    private static <T extends Fragment> T frag(MainAct main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls + " not added");
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recyclerView);
    }

    private static BaseQuickAdapter<?, ?> adapter(Fragment f) {
        return (BaseQuickAdapter<?, ?>) list(f).getAdapter();
    }

    /** Scrolls to the last row, which asks for the next page when there is one. */
    private static void scrollToEnd(Fragment f) {
        // The last position is what makes the list ask for the next page.
        list(f).scrollToPosition(adapter(f).getItemCount() - 1);
        settle();
    }

    /**
     * Scrolling first makes sure a view holder exists at that position; otherwise
     * findViewHolderForAdapterPosition gives null.
     */
    private static void clickRow(Fragment f, int position) {
        list(f).scrollToPosition(position);
        settle();
        list(f).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void search(Fragment f, String name) {
        ((EditText) f.getView().findViewById(R.id.edt_search)).setText(name);
        f.getView().findViewById(R.id.tv_search).performClick();
    }

    /**
     * Depth-first search in child order; contentEquals compares against any CharSequence,
     * including styled text.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Answers the latest confirm dialog with the button of that text. */
    private static void answerDialog(String button) {
        // Uses the newest dialog and fails unless it is showing.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        findText(d.getWindow().getDecorView(), button).performClick();
        settle();
    }

    private static MainAct main() {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        AppointmentFrag frag = frag(main, AppointmentFrag.class);
        // Waits for the first appointments before returning.
        Robo.until(() -> adapter(frag).getItemCount() > 0);
        settle();
        return main;
    }

    @Test
    public void mainShellShowsTwoTabsAsksPermissionsAndOpensSettings() {
        MainAct main = main();
        SlidingTabLayout tabs = main.findViewById(R.id.tabLayout);
        // Exactly two tabs: 预约 and 记录.
        assertEquals(2, tabs.getTabCount());
        assertEquals("预约", tabs.getTitleView(0).getText().toString());
        assertEquals("记录", tabs.getTitleView(1).getText().toString());

        // The last request has to contain these five permissions, and may ask for more.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)));

        main.findViewById(R.id.img_setting).performClick();
        next(main, SettingAct.class);
    }

    @Test
    public void backOnceHintsTwiceWithinTwoSecondsQuits() throws InterruptedException {
        MainAct main = main();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only shows the hint.
        main.dispatchKeyEvent(back);
        settle();
        assertEquals("再次点击退出「易体能」", Robo.toast());
        assertFalse(main.isFinishing());
        // A real sleep past the 2 s window, so the next back counts as the first again.
        Thread.sleep(3000);
        main.dispatchKeyEvent(back);
        assertFalse("the hint lapses after 2 s", main.isFinishing());
        // A second back within the window finishes the screen.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutAsksAndOnOkClearsTheUserAndOpensLogin() {
        MainAct main = main();
        main.findViewById(R.id.img_logout).performClick();
        // Cancel keeps the user logged in.
        answerDialog("取消");
        assertTrue(SPUtils.getIsLogin());
        assertFalse(main.isFinishing());

        main.findViewById(R.id.img_logout).performClick();
        // OK sets each kept field to an empty string, not null, and opens login.
        answerDialog("确定");
        assertFalse(SPUtils.getIsLogin());
        assertEquals("", SPUtils.getUid());
        assertEquals("", SPUtils.getidentity());
        assertEquals("", SPUtils.getusername());
        assertEquals("", SPUtils.getPhone());
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void appointmentsLoadPageToTheEndAndSearchNarrows() {
        MainAct main = main();
        AppointmentFrag frag = frag(main, AppointmentFrag.class);
        // The first page holds 10 rows.
        assertEquals(10, adapter(frag).getItemCount());
        assertEquals("马一鸣", ((AppointmentBean.RowsBean) adapter(frag).getItem(0)).getArStuname());

        // The second page adds 3, making 13; scrolling again asks for nothing more.
        scrollToEnd(frag);
        Robo.until(() -> adapter(frag).getItemCount() == 13);
        scrollToEnd(frag);
        quiet();
        assertEquals("no page after the last", 13, adapter(frag).getItemCount());
        assertEquals("张小明", ((AppointmentBean.RowsBean) adapter(frag).getItem(12)).getArStuname());

        // Whitespace alone counts as empty.
        search(frag, "  ");
        assertEquals("搜索内容不能为空", Robo.toast());
        search(frag, "李");
        Robo.until(() -> adapter(frag).getItemCount() == 1);
        assertEquals("李小红", ((AppointmentBean.RowsBean) adapter(frag).getItem(0)).getArStuname());

        // Pull to refresh with the box cleared: the whole first page again, and the spinner stops.
        ((EditText) frag.getView().findViewById(R.id.edt_search)).setText("");
        SwipeRefreshLayout pull = frag.getView().findViewById(R.id.refreshLayout);
        // Calls the registered listener directly, as a pull would.
        pulled(pull).onRefresh();
        // Without a search term, the refresh gives the first 10 rows again.
        Robo.until(() -> adapter(frag).getItemCount() == 10);
        settle();
        assertFalse(pull.isRefreshing());
    }

    /** The listener the fragment registered, as the layout calls it when pulled. */
    private static SwipeRefreshLayout.OnRefreshListener pulled(SwipeRefreshLayout layout) {
        // SwipeRefreshLayout keeps its listener in the private field mListener.
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) f.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Text typed but not searched goes along with the next page; an empty later page ends paging and keeps the rows. */
    @Test
    public void anEmptyLaterPageKeepsTheRowsShown() {
        MainAct main = main();
        AppointmentFrag appointments = frag(main, AppointmentFrag.class);
        ((EditText) appointments.getView().findViewById(R.id.edt_search)).setText("李");
        // With 李 typed but not searched, the next page is asked with that text and comes back
        // empty.
        scrollToEnd(appointments);
        quiet();
        assertEquals(10, adapter(appointments).getItemCount());

        HomeHistoryFrag records = frag(main, HomeHistoryFrag.class);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The record list loads once its tab is shown.
        Robo.until(() -> adapter(records).getItemCount() == 10);
        ((EditText) records.getView().findViewById(R.id.edt_search)).setText("张小明");
        // The same holds for records: an empty filtered next page keeps the 10 rows.
        scrollToEnd(records);
        quiet();
        assertEquals(10, adapter(records).getItemCount());
    }

    @Test
    public void aListShowsLoadingOnItsHostAfterSettingsClosed() {
        MainAct main = main();
        main.findViewById(R.id.img_setting).performClick();
        // Settings is opened and then finished, so the dialog below has to find the main screen as
        // its host.
        Robolectric.buildActivity(SettingAct.class, next(main, SettingAct.class)).setup().get().finish();
        frag(main, AppointmentFrag.class).showLoading("加载中");
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LoadingDialog && d.isShowing());
        // The loading dialog's base context is the main screen, not the finished settings.
        assertEquals(main, ((ContextWrapper) d.getContext()).getBaseContext());
    }

    @Test
    public void headCoachListsEveryonesAppointmentsAndRecords() {
        // Logging in again as c9001 with identity "4" replaces setUp's login before the shell is
        // built.
        Robo.loginAs("c9001", "4");
        MainAct main = main();
        AppointmentFrag appointments = frag(main, AppointmentFrag.class);
        assertEquals("林子墨", ((AppointmentBean.RowsBean) adapter(appointments).getItem(0)).getArStuname());
        assertEquals("胡博文", ((AppointmentBean.RowsBean) adapter(appointments).getItem(2)).getArStuname());
        HomeHistoryFrag records = frag(main, HomeHistoryFrag.class);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        Robo.until(() -> adapter(records).getItemCount() == 10);
        // The first record belongs to coach c1002, so other coaches' rows are listed too.
        assertEquals("c1002", ((HomeHistoryBean) adapter(records).getItem(0)).getTerJlid());
    }

    @Test
    public void appointmentRowOpensTheStudentAndAddOpensAddStudent() {
        MainAct main = main();
        AppointmentFrag frag = frag(main, AppointmentFrag.class);
        // Row 1 is the appointment for s0012.
        clickRow(frag, 1);
        Intent i = next(main, BodySideInfoActivity.class);
        // Appointments open the student with type 0, records with type 1.
        assertEquals(0, i.getIntExtra("type", -1));
        AppointmentBean.RowsBean row = (AppointmentBean.RowsBean) i.getSerializableExtra("AppointmentBean");
        assertEquals("s0012", row.getArStuuuid());
        assertEquals("a0012", row.getArUuid());
        // The detail screen stays open, so it read its extras.
        assertFalse("the detail reads its extras", Robolectric.buildActivity(BodySideInfoActivity.class, i).setup().get().isFinishing());

        View add = frag.getView().findViewById(R.id.fab_add);
        // The add button shows on the appointment tab but is gone on the record tab.
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        next(main, AddStudentActivity.class);
    }

    @Test
    public void recordsTabLoadsWithBadgesPagesSearchesAndOpensTheStudent() {
        MainAct main = main();
        HomeHistoryFrag frag = frag(main, HomeHistoryFrag.class);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        Robo.until(() -> adapter(frag).getItemCount() == 10);
        settle();
        assertEquals(View.GONE, frag.getView().findViewById(R.id.fab_add).getVisibility());
        View first = list(frag).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王浩然", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // The badge reads 未测完 for a round not fully tested.
        assertEquals("未测完", ((TextView) first.findViewById(R.id.tv_is_test)).getText().toString());

        scrollToEnd(frag);
        // The second record page adds 6, making 16.
        Robo.until(() -> adapter(frag).getItemCount() == 16);
        scrollToEnd(frag);
        quiet();
        assertEquals("no page after the last", 16, adapter(frag).getItemCount());
        // 李小红's first round (s0002 round 1) is the one fully tested.
        View done = list(frag).findViewHolderForAdapterPosition(14).itemView;
        assertEquals("李小红", ((TextView) done.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已测完", ((TextView) done.findViewById(R.id.tv_is_test)).getText().toString());

        // The search narrows to two rows; row 1 is record r0001 of s0001.
        search(frag, "张小明");
        Robo.until(() -> adapter(frag).getItemCount() == 2);
        clickRow(frag, 1);
        Intent i = next(main, BodySideInfoActivity.class);
        assertEquals(1, i.getIntExtra("type", -1));
        HomeHistoryBean row = (HomeHistoryBean) i.getSerializableExtra("HomeHistoryBean");
        assertEquals("r0001", row.getTerUuid());
        assertEquals("s0001", row.getTerStuuuid());
    }

    @Test
    public void settingsShowTheUserOpenPagesPhotoAndLogOut() throws IOException {
        // The avatar URL is only passed through; it must reach BigPhotoAct unchanged.
        String avatar = "http://127.0.0.1:1/none.png";
        SPUtils.setimghead(avatar);
        MainAct main = main();
        SettingAct set = Robolectric.buildActivity(SettingAct.class).setup().get();
        assertEquals("王教练", ((TextView) set.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("13800000001", ((TextView) set.findViewById(R.id.tv_phone)).getText().toString());

        // The arrays are parallel: entry k's button opens pageType k + 1 with titles[k] and the
        // asset pages[k].
        int[] ids = {R.id.tv_company_intro, R.id.tv_user_agreement, R.id.tv_privacy};
        String[] titles = {"公司介绍", "用户协议", "隐私政策"};
        String[] pages = {"guanyuwomen.html", "yonghuxieyi.html", "yinsixieyi.html"};
        for (int k = 0; k < 3; k++) {
            // Lets the fast-click guard pass before each tap.
            settle();
            set.findViewById(ids[k]).performClick();
            Intent i = next(set, WebViewAct.class);
            assertEquals(k + 1, i.getIntExtra("pageType", 0));
            WebViewAct web = Robolectric.buildActivity(WebViewAct.class, i).setup().get();
            assertEquals(titles[k], ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
            assertEquals("file:///android_asset/" + pages[k], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
            // Opening the asset fails the test if the page is missing from assets.
            web.getAssets().open(pages[k]).close();
        }

        set.findViewById(R.id.img_avatar).performClick();
        Intent photo = next(set, BigPhotoAct.class);
        // The viewer gets a one-item list with the avatar at index 0.
        assertEquals(new ArrayList<>(List.of(avatar)), photo.getStringArrayListExtra("urlList"));
        assertEquals(0, photo.getIntExtra("index", -1));

        // Logging out from settings finishes both settings and the main screen.
        set.findViewById(R.id.tv_logout).performClick();
        answerDialog("确定");
        assertFalse(SPUtils.getIsLogin());
        assertEquals("", SPUtils.getUid());
        next(set, LoginActivity.class);
        assertTrue(set.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void photoViewerPagesThroughItsListFromTheGivenIndex() {
        // Two images, starting at index 1.
        Intent i = new Intent().putStringArrayListExtra("urlList", new ArrayList<>(List.of("http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png")))
                .putExtra("index", 1);
        i.setClassName("com.torlevex.musen", BigPhotoAct.class.getName());
        BigPhotoAct act = Robolectric.buildActivity(BigPhotoAct.class, i).setup().get();
        ViewPager pager = act.findViewById(R.id.viewPager);
        TextView title = act.findViewById(R.id.tv_big_photo_title);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The title is index + 1 over the count: 2/2, then 1/2 after moving to item 0.
        assertEquals("2/2", title.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1/2", title.getText().toString());
    }
}
