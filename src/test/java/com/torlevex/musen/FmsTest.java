/*
 * Drives the FMS item list for student s0002 and the per-item screen that open() builds for s0001,
 * round 1, under Robolectric. Both screens talk to the Backend returned by Robo.backend(), whose
 * tables the tests read and edit directly. Helpers find a side's FMSTestInfoFragment page by its
 * "type" argument, the newest showing dialog that holds a given view, and a side's first scored
 * row; score() then runs the pick, the grid choice and OK. Loads finish later, so every check
 * waits with Robo.until. stored() writes rows before a screen opens, which is why scoredItem must
 * come after it.
 */
package com.torlevex.musen;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlevex.musen.android.activity.FMSActionScreenActivity;
import com.torlevex.musen.android.activity.FMSActionScreenInfoActivity;
import com.torlevex.musen.android.activity.PlayLoactionVideo;
import com.torlevex.musen.android.adapter.HorizontalRecAdapter_fms;
import com.torlevex.musen.android.bean.TestContentBean;
import com.torlevex.musen.android.bean.VideoScoreBean;
import com.torlevex.musen.android.eventbus.EventBusBean;
import com.torlevex.musen.android.fragment.FMSTestInfoFragment;
import com.torlevex.musen.android.h5activity.FMSH5Activity;
import com.torlevex.musen.android.h5activity.TestNormH5Activity;
import com.torlevex.musen.dialog.LoadingDialog;
import com.torlevex.musen.lvy.ui.activity.BigPhotoAct;
import com.torlevex.musen.lvy.widget.NormalVideoControl;
import com.torlevex.musen.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static com.torlevex.musen.FitnessTest.adapter;
import static com.torlevex.musen.Robo.click;
import static com.torlevex.musen.FitnessTest.get;
import static com.torlevex.musen.FitnessTest.pick;
import static com.torlevex.musen.FitnessTest.row;
import static com.torlevex.musen.Robo.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** FMS items, one item's sides (length, scored media, totals), local video play. */
@RunWith(RobolectricTestRunner.class)
public class FmsTest {

    /**
     * Replaced in every setUp; tests arrange data through where, find and table and check what the
     * app saved in the same tables.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Runs before each test; one test stops it and calls Robo.backend() again to bring the
        // server back for its retry.
        backend = Robo.backend();
        // Logs in coach c1001 with identity "0", the same id FmsTest later expects results to be
        // saved against.
        Robo.loginAs("c1001", "0");
        // Makes code that checks the external storage state see it as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The extras FMSActionScreenActivity gives an item (s0001, round 1). */
    static FMSActionScreenInfoActivity open(String fmsUuid, String name, int type) {
        // setup() creates, starts and resumes the screen before returning. The type extra decides
        // the layout: 1 (跨栏步) gives two swipeable sides, while 4 (深蹲) hides tab_layout.
        return Robolectric.buildActivity(FMSActionScreenInfoActivity.class, new Intent().putExtra("stuid", "s0001").putExtra("AcUuid", "ac-2")
                .putExtra("fmsAcUuid", fmsUuid).putExtra("number", 1).putExtra("fmsname", name).putExtra("type", type)).setup().get();
    }

    /** The showing dialog, latest first, that holds a view with this id. */
    static Dialog dialog(int id) {
        // Walks from the end of the list so the newest dialog wins; dismissed dialogs stay in the
        // list and are skipped by isShowing().
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        // Null when nothing matches, which lets Robo.until poll on it.
        return null;
    }

    /** The page of one side, once its view is there. */
    static View side(FMSActionScreenInfoActivity a, int side) {
        // Side 0 is the first page and 1 the second, matched on the fragment's "type" argument; a
        // side whose view is not built yet gives null.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FMSTestInfoFragment && f.getArguments().getInt("type") == side) return f.getView();
        }
        return null;
    }

    /**
     * Reads position 0 of the side's adapter; callers wait for side() first, since it is null
     * until the page exists.
     */
    static VideoScoreBean scored(FMSActionScreenInfoActivity a, int side) {
        return ((HorizontalRecAdapter_fms) ((RecyclerView) side(a, side).findViewById(R.id.recylerview)).getAdapter()).getItem(0);
    }

    /** Attaches a photo to the shown side and gives it this score in the score dialog. */
    static void score(FMSActionScreenInfoActivity a, File photo, int score) throws Exception {
        // Feeds the photo through FitnessTest.pick, which should bring up the score dialog that is
        // awaited next.
        pick(a, 1, 188, photo);
        Robo.until(() -> dialog(R.id.gv_item) != null);
        GridView grid = dialog(R.id.gv_item).findViewById(R.id.gv_item);
        // Grid position equals the score: score 2 expects the entry at position 2 to read "2分".
        assertEquals(score + "分", ((TestContentBean) grid.getAdapter().getItem(score)).getTestcontent());
        // Passes null as the view and the score as both position and id.
        grid.performItemClick(null, score, score);
        // The dialog is looked up again rather than kept, since dialog() always returns the newest
        // showing one.
        click(dialog(R.id.gv_item).findViewById(R.id.tv_ok));
    }

    @Test
    public void listRetriesMarksTestedItemsAndOpensThem() {
        // With the server down, the first load fails and the error view shows.
        backend.stop();
        FMSActionScreenActivity a = Robolectric.buildActivity(FMSActionScreenActivity.class, new Intent().putExtra("stuid", "s0002")
                .putExtra("stuname", "学生").putExtra("AcUuid", "ac-2").putExtra("number", 1)).setup().get();
        Robo.until(() -> a.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        // Starts the server again so the retry can succeed.
        Robo.backend();
        // Tapping the error view is the retry; it then hides, and the report button shows.
        click(a.findViewById(R.id.tv_error));
        // ac-2 holds four items in the backend data.
        Robo.until(() -> adapter(a, R.id.recylerview).getItemCount() == 4);
        assertEquals(View.GONE, a.findViewById(R.id.tv_error).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_chack_report).getVisibility());

        // Row 1 is the hurdle item, fms-2, opened with type 1.
        View hurdle = row(a, R.id.recylerview, 1);
        assertEquals("跨栏步", ((TextView) hurdle.findViewById(R.id.tv_name)).getText().toString());
        hurdle.performClick();
        Intent item = shadowOf(a).getNextStartedActivity();
        assertEquals(FMSActionScreenInfoActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("ac-2", item.getStringExtra("AcUuid"));
        assertEquals("fms-2", item.getStringExtra("fmsAcUuid"));
        assertEquals("跨栏步", item.getStringExtra("fmsname"));
        assertEquals(1, item.getIntExtra("type", -1));

        // The row's check button opens FMSH5Activity with type 2 and the item uuid under
        // "fmsuuid". The report button below starts with type 1 instead.
        hurdle.findViewById(R.id.tv_chack).performClick();
        Intent one = shadowOf(a).getNextStartedActivity();
        assertEquals(FMSH5Activity.class.getName(), one.getComponent().getClassName());
        assertEquals(2, one.getIntExtra("type", -1));
        assertEquals("fms-2", one.getStringExtra("fmsuuid"));
        click(a.findViewById(R.id.tv_chack_report));
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void aReloadWithNoItemsKeepsTheShownRowsReportAndAnItemsRetryShowsItsPage() {
        ActivityController<FMSActionScreenActivity> list = Robolectric.buildActivity(FMSActionScreenActivity.class, new Intent().putExtra("stuid", "s0002")
                .putExtra("stuname", "学生").putExtra("AcUuid", "ac-2").putExtra("number", 1)).setup();
        Robo.until(() -> adapter(list.get(), R.id.recylerview).getItemCount() == 4);
        View hurdle = row(list.get(), R.id.recylerview, 1);
        // Moving every ac-2 item to ac-x makes the next load come back empty.
        for (JsonObject item : backend.where("fmsItems", "fmsAcUuid", "ac-2")) item.addProperty("fmsAcUuid", "ac-x");
        // Pausing and resuming triggers the reload.
        list.pause().resume();
        Robo.until(() -> list.get().findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        // The row kept from before the empty reload still opens its item, so the shown rows keep
        // their data.
        hurdle.findViewById(R.id.tv_chack).performClick();
        assertEquals("fms-2", shadowOf(list.get()).getNextStartedActivity().getStringExtra("fmsuuid"));

        JsonObject squat = backend.find("fmsItems", "fmsUuid", "fms-1");
        String serial = Backend.str(squat, "fmsSerialnumber");
        squat.addProperty("fmsSerialnumber", "x"); // a reply the app cannot read
        // fms-1 now carries an unreadable serial number, so this load fails.
        FMSActionScreenInfoActivity a = open("fms-1", "深蹲", 4);
        Robo.until(() -> a.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        // While the item has failed, the bottom bar is hidden along with the pages.
        assertEquals(View.GONE, a.findViewById(R.id.ll_bottom).getVisibility());
        squat.addProperty("fmsSerialnumber", serial);
        // Retrying after the serial is restored builds side 0 and shows the bottom bar again.
        click(a.findViewById(R.id.tv_error));
        Robo.until(() -> side(a, 0) != null);
        assertEquals(View.GONE, a.findViewById(R.id.tv_error).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void lengthAndScoresChangeTheTotalsAndDeleteUndoesThem() throws Exception {
        FMSActionScreenInfoActivity a = open("fms-2", "跨栏步", 1);
        // For fms-2 a dialog asking for the tibia length opens before any side can be scored.
        Robo.until(() -> dialog(R.id.edt_info) != null);
        assertEquals("胫骨长度", ((TextView) dialog(R.id.edt_info).findViewById(R.id.tv_content_title)).getText().toString());
        ((EditText) dialog(R.id.edt_info).findViewById(R.id.edt_info)).setText("40");
        // OK saves the typed 40 both to the label and to fsrYuliu1 of s0001's result row.
        click(dialog(R.id.edt_info).findViewById(R.id.tv_ok));
        Robo.until(() -> "胫骨长度：40".equals(text(a, R.id.tv_length_name)));
        assertEquals("40", Backend.str(backend.where("fmsResults", "fsrStuuuid", "s0001").get(0), "fsrYuliu1"));

        // The side pages load after the length dialog.
        Robo.until(() -> side(a, 0) != null);
        assertEquals(View.VISIBLE, side(a, 0).findViewById(R.id.web_view).getVisibility());
        // The standard goes in as HTML, not as a data URL that a '#' or '%' (an image's width 100%) would cut.
        assertTrue(shadowOf((WebView) side(a, 0).findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("3分：髋、膝、踝"));
        // The standard button passes the current side's uuid, fmss-2l for side 0, as "fromid".
        click(a.findViewById(R.id.tv_text_norm));
        Intent norm = shadowOf(a).getNextStartedActivity();
        assertEquals(TestNormH5Activity.class.getName(), norm.getComponent().getClassName());
        assertEquals("fmss-2l", norm.getStringExtra("fromid"));

        // The PNG bytes go into the app's files dir, so the upload and the stored cover can be
        // compared byte for byte.
        File photo = new File(a.getFilesDir(), "side.png");
        Files.write(photo.toPath(), FitnessTest.PNG);
        // Scoring side 0 with 2 shows 2 as that side's score.
        score(a, photo, 2);
        Robo.until(() -> "2".equals(text(a, R.id.tv_goal)));
        // The total stays empty while side 1 has no score.
        assertEquals("", text(a, R.id.tv_all_goal));
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Lets the page switch finish before scoring the side that is now shown.
        Robo.idle();
        score(a, photo, 3);
        // With 2 and 3 scored, the total is the lower, 2, while tv_goal shows side 1's own 3.
        Robo.until(() -> "2".equals(text(a, R.id.tv_all_goal)));
        assertEquals("3", text(a, R.id.tv_goal));

        VideoScoreBean shot = scored(a, 0);
        // The stored cover is fetched from the server and must equal the uploaded PNG.
        assertArrayEquals(FitnessTest.PNG, get(shot.getFsvrVideocover()));
        View row = row((RecyclerView) side(a, 0).findViewById(R.id.recylerview), 0);
        // The row is selected first; after that, tapping the side's cover opens BigPhotoAct with
        // that cover's URL.
        click(row);
        click(side(a, 0).findViewById(R.id.video_cover));
        Intent big = shadowOf(a).getNextStartedActivity();
        assertEquals(BigPhotoAct.class.getName(), big.getComponent().getClassName());
        assertEquals(shot.getFsvrVideocover(), big.getStringArrayListExtra("urlList").get(0));

        // Deleting asks first; 确定 confirms.
        click(row.findViewById(R.id.iv_delete));
        click(FitnessTest.inDialog("确定"));
        // Side 0 has no score again, so the total goes back to empty, and only side 1's score row
        // stays in fmsScores.
        Robo.until(() -> "".equals(text(a, R.id.tv_all_goal)));
        assertEquals(1, backend.where("fmsScores", "fsvrStuuuid", "s0001").size());
        // The delete's progress dialog and the reload's close: none of this screen's is left showing.
        Robo.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()
                && ((ContextWrapper) d.getContext()).getBaseContext() == a));
    }

    @Test
    public void scoreDialogPlaysTheChosenLocalVideo() throws Exception {
        // 深蹲 has one side, so the tab layout is gone.
        FMSActionScreenInfoActivity a = open("fms-1", "深蹲", 4);
        Robo.until(() -> side(a, 0) != null);
        assertEquals(View.GONE, a.findViewById(R.id.tab_layout).getVisibility());
        // 64 KiB of zeros, compared later with what the server stored.
        byte[] bytes = new byte[64 * 1024];
        File clip = FitnessTest.video(a, "squat.mp4", bytes);
        pick(a, 3, 909, clip);
        Robo.until(() -> dialog(R.id.gv_item) != null);
        View play = dialog(R.id.gv_item).findViewById(R.id.iv_play);
        // A picked video shows a play button in the score dialog.
        assertEquals(View.VISIBLE, play.getVisibility());
        click(play);
        Intent local = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayLoactionVideo.class.getName(), local.getComponent().getClassName());
        // Builds the player from the started intent; its URL must be the clip's local path.
        PlayLoactionVideo player = Robolectric.buildActivity(PlayLoactionVideo.class, local).setup().get();
        assertEquals(clip.getPath(), ((NormalVideoControl) player.findViewById(R.id.videoPlayer)).getUrl());
        // The clip is still on disk before the score is confirmed.
        assertTrue(clip.exists());

        // OK without tapping a grid entry still saves, and the total shows 0.
        click(dialog(R.id.gv_item).findViewById(R.id.tv_ok));
        Robo.until(() -> "0".equals(text(a, R.id.tv_all_goal)));
        // A video row has type 1; stored() writes type 2.
        assertEquals(1, scored(a, 0).getType());
        assertArrayEquals(bytes, get(scored(a, 0).getFsvrVideo()));
        // The local clip is deleted once the upload is saved.
        assertFalse(clip.exists());
    }

    /** A score of s0001's round 1 as the app stores it. */
    void stored(String fmsUuid, String fmssUuid, String score) {
        // Each id is fmssUuid followed by the table's current size, so repeated calls never
        // collide. Scores are strings, and rows are written as the app stores them for s0001,
        // round 1.
        backend.table("fmsScores").add(JsonParser.parseString("{fsvrUuid:'" + fmssUuid + backend.table("fmsScores").size() + "',fsvrFmsuuid:'" + fmsUuid
                + "',fsvrFmssUuid:'" + fmssUuid + "',fsvrStuuuid:'s0001',fsvrNumber:'1',fsvrScore:'" + score + "',type:2}"));
        // A result row for the item is added only when s0001 has none yet, so scoring one item
        // twice adds it once.
        if (backend.where("fmsResults", "fsrFmsuuid", fmsUuid).stream().noneMatch(r -> Backend.str(r, "fsrStuuuid").equals("s0001"))) {
            backend.table("fmsResults").add(JsonParser.parseString("{fsrUuid:'r-" + fmsUuid + "',fsrFmsuuid:'" + fmsUuid + "',fsrStuuuid:'s0001',number:'1'}"));
        }
    }

    /**
     * Opens an item and waits until side 0's score list is visible, which happens when stored
     * scores came back.
     */
    static FMSActionScreenInfoActivity scoredItem(String fmsUuid, String name, int type) {
        FMSActionScreenInfoActivity a = open(fmsUuid, name, type);
        Robo.until(() -> side(a, 0) != null && side(a, 0).findViewById(R.id.recylerview).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void sideScoreIsItsLowestAndTotalTheLowerSideOnceAllAreScored() {
        // Side 2l gets 2 and 1; side 2r gets 3.
        stored("fms-2", "fmss-2l", "2");
        stored("fms-2", "fmss-2l", "1");
        stored("fms-2", "fmss-2r", "3");
        FMSActionScreenInfoActivity two = scoredItem("fms-2", "跨栏步", 1);
        // A side scores its lowest, min(2, 1) = 1, and the total is the lower side: min(1, 3) = 1.
        assertEquals("1", text(two, R.id.tv_goal));
        assertEquals("1", text(two, R.id.tv_all_goal));
        ((ViewPager) two.findViewById(R.id.viewpager)).setCurrentItem(1);
        Robo.until(() -> "3".equals(text(two, R.id.tv_goal)));

        // 深蹲 gets scores 3 and -2.
        stored("fms-1", "fmss-1", "3");
        stored("fms-1", "fmss-1", "-2");
        FMSActionScreenInfoActivity one = scoredItem("fms-1", "深蹲", 4);
        // The total still reads 3, and the -2 comes out as 阳性 in tv_yy.
        assertEquals("3", text(one, R.id.tv_all_goal));
        assertEquals("阳性", text(one, R.id.tv_yy));
    }

    @Test
    public void eachTabsDemoStripPlaysItsOwnSidesDemoOnTop() {
        FMSActionScreenInfoActivity a = open("fms-2", "跨栏步", 1);
        NormalVideoControl top = a.findViewById(R.id.videoPlayer);
        // Demo videos are served under the backend base as fms-demo-<side>-<n>.mp4.
        String demo = backend.base() + "files/fms-demo-";
        // Each side lists three demos.
        Robo.until(() -> side(a, 0) != null && ((RecyclerView) side(a, 0).findViewById(R.id.recylerview_test)).getAdapter().getItemCount() == 3);
        // Side 0 starts with its 2l-3 demo on the top player.
        assertEquals(demo + "2l-3.mp4", top.getUrl());
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        Robo.until(() -> ((RecyclerView) side(a, 1).findViewById(R.id.recylerview_test)).getAdapter().getItemCount() == 3);
        // Switching to side 1 puts side 1's first demo, 2r-3, on top.
        assertEquals(demo + "2r-3.mp4", top.getUrl());
        // Row index i plays demo 3 - i: row 1 gives 2r-2, and row 2 on side 0 gives 2l-1.
        click(row((RecyclerView) side(a, 1).findViewById(R.id.recylerview_test), 1).findViewById(R.id.rl_view));
        assertEquals(demo + "2r-2.mp4", top.getUrl());
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(0);
        // Lets the page switch back to side 0 settle before its row is tapped.
        Robo.idle();
        click(row((RecyclerView) side(a, 0).findViewById(R.id.recylerview_test), 2).findViewById(R.id.rl_view));
        assertEquals(demo + "2l-1.mp4", top.getUrl());
    }

    @Test
    public void showingTheTestVideosAfterAnUnreadableReloadDoesNothing() {
        FMSActionScreenInfoActivity a = open("fms-2", "跨栏步", 1);
        Robo.until(() -> side(a, 0) != null && ((RecyclerView) side(a, 0).findViewById(R.id.recylerview_test)).getAdapter().getItemCount() == 3);
        // Array holder so the lambda can count calls.
        int[] asked = {0};
        // From now on, the item info request answers with text the app cannot parse.
        backend.api("FMS_INFO_BY_ID", (form, files) -> {
            asked[0]++;
            return "忙";
        });
        EventBusBean reload = new EventBusBean(); // the reload after a score is saved, to this side alone
        // Code 1 is the reload the fragment acts on.
        reload.setCode(1);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Only side 0's fragment is given the event.
            if (f instanceof FMSTestInfoFragment && f.getArguments().getInt("type") == 0) ((FMSTestInfoFragment) f).getEventbus(reload);
        }
        // The unreadable reload has been asked for exactly once.
        Robo.until(() -> asked[0] == 1);
        // Gives the failed reply time to be handled before the tap.
        Robo.runFor(500);
        // After that failure, the show-videos button leaves the video area hidden.
        click(side(a, 0).findViewById(R.id.iv_showtestvideo_btn));
        assertEquals(View.GONE, side(a, 0).findViewById(R.id.ll_test_video_view).getVisibility());
    }
}
