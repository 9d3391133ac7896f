/*
 * Robolectric tests walk the posture flow for a logged-in user with camera, audio and storage
 * permissions: the category menu (`SideActivity`) leads to `PosturalAnalysisTypeActivity`, whose
 * rows open `PosturalAnalysisActivity`, whose start button opens `PosturalAnalysisInfoActivity`,
 * one screen per part. Tests seed or change rows in backend tables, build each screen from the
 * intent the previous one started, drive the picker through `pick` and `result`, and wait with
 * `Robo.until` until the backend tables or the views show the outcome. Static helpers are shared
 * with other test classes: `side` builds the menu, `row` fetches a bound list row, `extras`
 * flattens intent extras into one string for compact checks, and `leaveDuringUpload` finishes a
 * screen while its upload is still running.
 */
package com.torlevex.musen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torlevex.musen.android.activity.PosturalAnalysisActivity;
import com.torlevex.musen.android.activity.PosturalAnalysisInfoActivity;
import com.torlevex.musen.android.activity.PosturalAnalysisTypeActivity;
import com.torlevex.musen.android.activity.SideActivity;
import com.torlevex.musen.android.bean.AppointmentBean;
import com.torlevex.musen.android.eventbus.EventBusBean;
import com.torlevex.musen.android.h5activity.TestNormH5Activity;
import com.torlevex.musen.android.h5activity.ZTPGH5Activity;
import com.torlevex.musen.android.h5activity.ZTPGZHFXH5Activity;
import com.torlevex.musen.config.BuildConfig;
import com.torlevex.musen.lvy.ui.activity.BigPhotoAct;
import com.torlevex.musen.lvy.widget.NormalVideoControl;
import com.torlevex.musen.server.Backend;
import com.torlevex.musen.utils.OSSUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import static com.torlevex.musen.Robo.click;
import static com.torlevex.musen.Robo.next;
import static com.torlevex.musen.Robo.text;
import static android.os.Looper.getMainLooper;
import static com.torlevex.musen.Robo.clickText;
import static com.torlevex.musen.Robo.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The posture list, a posture's parts and big video, the part-by-part assessment. Also helpers of BmiTest and ReportTest. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp") // a phone tall enough to lay out every row (the answers sit below two players)
public class PostureTest {

    /**
     * Assigned before every test; tests seed, change and read its tables directly.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Robo.backend();
        // Every test runs as the same user.
        Robo.loginAs("c1001", "0");
        // Granted on the application, so permission checks made by the screens succeed without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Test
    public void postureListShowsCountsAndOpensItemCheckAndReport() {
        // Student s0002, test number "1": each posture row shows its parts as done/total, and the
        // report link is visible.
        PosturalAnalysisTypeActivity list = postures("s0002", "李小红", "1");
        RecyclerView rv = list.findViewById(R.id.recylerview);
        assertEquals("正面(3/3)", text(row(rv, 0), R.id.tv_name));
        assertEquals("侧面(2/2)", text(row(rv, 1), R.id.tv_name));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_chack_report).getVisibility());

        click(row(rv, 0));
        // Clicking a row passes the title, posture id, its type, appointment, student and number
        // to the parts screen.
        assertEquals("正面 pos-1 1 ac-3 s0002 1", extras(next(list, PosturalAnalysisActivity.class), "titlename", "posuuid", "postype", "acuuid", "stuid", "number"));
        click(row(rv, 1).findViewById(R.id.tv_chack));
        assertEquals("pos-2 李小红 1", extras(next(list, ZTPGH5Activity.class), "posuuid", "stuname", "number"));
        click(list.findViewById(R.id.tv_chack_report));
        assertEquals("ac-3 1", extras(next(list, ZTPGZHFXH5Activity.class), "acuuid", "number"));
    }

    @Test
    public void partsShowInFlowLayoutsBigVideoIsSavedAndStartOpensTheParts() throws IOException {
        // A record for part pac-1 is seeded for this student and number before the screen loads.
        backend.table("postureRecords").add(JsonParser.parseString("{parStuuuid:'s0001',number:'1',parPaUuid:'pac-1',answers:{}}"));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PosturalAnalysisActivity.class).putExtra("titlename", "正面")
                .putExtra("stuid", "s0001").putExtra("acuuid", "ac-3").putExtra("number", 1).putExtra("posuuid", "pos-1").putExtra("postype", "1");
        ActivityController<PosturalAnalysisActivity> c = Robolectric.buildActivity(PosturalAnalysisActivity.class, in).setup();
        PosturalAnalysisActivity parts = c.get();
        TagFlowLayout tested = parts.findViewById(R.id.tag_folw_y), open = parts.findViewById(R.id.tag_folw_w);
        // The lower flow layout is waited on until it holds two tags; the upper one's first tag
        // and the lower one's second are then checked by text.
        Robo.until(() -> open.getChildCount() == 2);
        assertEquals("头部", ((TextView) tested.getChildAt(0)).getText().toString());
        assertEquals("骨盆与下肢", ((TextView) open.getChildAt(1)).getText().toString());
        NormalVideoControl player = parts.findViewById(R.id.videoPlayer);
        assertEquals(backend.base() + "files/pos-1-demo.mp4", player.getUrl());

        // The camera action (its toolbar icon is hidden): 视频选择 opens the video gallery; the pick is compressed, uploaded, saved.
        File video = file("clip.mp4");
        // Registers a frame for this path, so reading a frame from the picked video returns a
        // bitmap.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        click(parts.findViewById(R.id.toolbar_right_img));
        pick(1);
        // The picker was set to video mode.
        assertEquals(PictureMimeType.ofVideo(), PictureSelectionConfig.getInstance().chooseMode);
        shadowOf(parts).receiveResult(shadowOf(parts).getNextStartedActivity(), Activity.RESULT_OK, result(video));
        // The upload adds one `postureVideos` row: the video URL is under `BuildConfig.SERVER`
        // plus the bucket path, and a .jpg cover was stored.
        Robo.until(() -> backend.table("postureVideos").size() == 1);
        JsonObject big = backend.table("postureVideos").get(0).getAsJsonObject();
        assertTrue(big.get("brVideo").getAsString().startsWith(BuildConfig.SERVER + "example-bucket/"));
        assertTrue(big.get("brVideocover").getAsString().endsWith(".jpg"));
        // Pausing and resuming the screen makes the player switch to the saved video's URL.
        c.pause().resume();
        Robo.until(() -> big.get("brVideo").getAsString().equals(player.getUrl()));

        click(parts.findViewById(R.id.tv_text_norm));
        assertEquals("pos-1 3 正面", extras(next(parts, TestNormH5Activity.class), "fromid", "type", "titlename"));
        click(parts.findViewById(R.id.tv_start_bodyside));
        assertEquals("pos-1 1 1", extras(next(parts, PosturalAnalysisInfoActivity.class), "posuuid", "postype", "number"));

        // An `EventBusBean` with code 3 finishes the parts screen.
        EventBusBean close = new EventBusBean();
        close.setCode(3);
        EventBus.getDefault().post(close);
        assertTrue(parts.isFinishing());
    }

    @Test
    public void partsAreAssessedOneByOneWithAPhotoAndTheLastClosesTheChain() throws IOException {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PosturalAnalysisInfoActivity.class).putExtra("stuid", "s0001")
                .putExtra("acuuid", "ac-3").putExtra("posuuid", "pos-2").putExtra("postype", "2").putExtra("number", 2);
        PosturalAnalysisInfoActivity first = Robolectric.buildActivity(PosturalAnalysisInfoActivity.class, in).setup().get();
        // The first part of pos-2 is "头颈", with "下一项" and "返回" buttons and its own demo video.
        Robo.until(() -> text(first, R.id.tv_text_name).equals("测试部位：头颈"));
        assertEquals("下一项 返回", text(first, R.id.tv_next) + " " + text(first, R.id.tv_follows));
        assertEquals(backend.base() + "files/pac-4-demo.mp4", ((NormalVideoControl) first.findViewById(R.id.videoPlayer1)).getUrl());
        click(first.findViewById(R.id.tv_text_norm));
        assertEquals("pac-4 4", extras(next(first, TestNormH5Activity.class), "fromid", "type"));

        // A photo: 拍照, uploaded, attached to the part's first content, opened large, deleted.
        click(first.findViewById(R.id.rl_bottom_center));
        pick(0);
        shadowOf(first).receiveResult(shadowOf(first).getNextStartedActivity(), Activity.RESULT_OK, result(file("photo.jpg")));
        RecyclerView media = first.findViewById(R.id.rec_video);
        Robo.until(() -> media.getAdapter().getItemCount() == 1);
        JsonObject m = backend.table("postureMedia").get(0).getAsJsonObject();
        // The media row is linked to ps-7, the part's first content.
        assertEquals("ps-7", m.get("vcrPsUuid").getAsString());
        click(row(media, 0));
        click(first.findViewById(R.id.video_cover));
        assertEquals(Collections.singletonList(m.get("vcrVideocover").getAsString()), next(first, BigPhotoAct.class).getStringArrayListExtra("urlList"));
        // Deleting asks for confirmation, then marks the stored row (`vcrIsdelete` 1) and removes
        // it from the list.
        click(row(media, 0).findViewById(R.id.iv_delete));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Robo.until(() -> media.getAdapter().getItemCount() == 0);
        assertEquals(1, m.get("vcrIsdelete").getAsInt());

        // `rb_yes` on ps-7 and `rb_no1` on ps-8 are stored as 1 and 0; the next part, pac-5, is
        // opened with `isfollows` 1.
        answer(first, R.id.rb_yes, R.id.rb_no1);
        Robo.until(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent following = next(first, PosturalAnalysisInfoActivity.class);
        assertEquals("pac-5 1", extras(following, "pauuid", "isfollows"));
        assertEquals("{\"ps-7\":1,\"ps-8\":0}", backend.where("postureRecords", "parStuuuid", "s0001").get(0).get("answers").toString());

        // The last part shows "完成" and "上一项"; finishing it closes the first part's screen as well.
        PosturalAnalysisInfoActivity second = Robolectric.buildActivity(PosturalAnalysisInfoActivity.class, following).setup().get();
        Robo.until(() -> text(second, R.id.tv_next).equals("完成"));
        assertEquals("上一项", text(second, R.id.tv_follows));
        answer(second, 0, R.id.rb_yes); // only the second row: its answer goes to its own content
        Robo.until(() -> second.isFinishing() && first.isFinishing());
        assertEquals("{\"ps-10\":1}", backend.where("postureRecords", "parStuuuid", "s0001").get(1).get("answers").toString());

        // For s0001, number "2", the side posture now reads 2/2 with its check link shown, and the
        // front posture 0/3 with the link hidden.
        RecyclerView list = postures("s0001", "张小明", "2").findViewById(R.id.recylerview);
        assertEquals("侧面(2/2)", text(row(list, 1), R.id.tv_name));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_chack).getVisibility());
        assertEquals("正面(0/3)", text(row(list, 0), R.id.tv_name));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_chack).getVisibility());
    }

    @Test
    public void aTappedPointNameIsSelectedAndTheAnswersPickedBeforeStay() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PosturalAnalysisInfoActivity.class).putExtra("stuid", "s0002")
                .putExtra("acuuid", "ac-3").putExtra("posuuid", "pos-2").putExtra("postype", "2").putExtra("number", 1);
        PosturalAnalysisInfoActivity a = Robolectric.buildActivity(PosturalAnalysisInfoActivity.class, in).setup().get();
        RecyclerView rows = a.findViewById(R.id.rec_text_info);
        Robo.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Saved: ps-7 abnormal, ps-8 normal. ps-7 is changed to normal, then ps-8's name is tapped (a touch, not a click call).
        click(row(rows, 0).findViewById(R.id.rb_yes));
        View name = row(rows, 1).findViewById(R.id.tb_text_name);
        name.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        name.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        Robo.idle();
        // The tap checks the name's radio button and leaves row 0's new choice in place, so ps-7
        // is saved as 1.
        assertTrue(((RadioButton) row(rows, 1).findViewById(R.id.tb_text_name)).isChecked());
        assertTrue(((RadioButton) row(rows, 0).findViewById(R.id.rb_yes)).isChecked());
        assertFalse(((RadioButton) row(rows, 0).findViewById(R.id.rb_no1)).isChecked());
        click(a.findViewById(R.id.rl_bottom_right));
        Robo.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("{\"ps-7\":1,\"ps-8\":1}", backend.find("postureRecords", "parPaUuid", "pac-4").get("answers").toString());
    }

    @Test
    public void aFailedPartsLoadIsRetriedAndTestingCanStartThen() {
        // Renaming the posture makes the first load fail; the id is restored before retry is
        // clicked.
        JsonObject pos = backend.find("postures", "posUuid", "pos-1");
        pos.addProperty("posUuid", "gone"); // the first load fails
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PosturalAnalysisActivity.class).putExtra("titlename", "正面")
                .putExtra("stuid", "s0001").putExtra("acuuid", "ac-3").putExtra("number", 1).putExtra("posuuid", "pos-1").putExtra("postype", "1");
        PosturalAnalysisActivity parts = Robolectric.buildActivity(PosturalAnalysisActivity.class, in).setup().get();
        View retry = parts.findViewById(R.id.tv_error), start = parts.findViewById(R.id.tv_start_bodyside);
        Robo.until(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, start.getVisibility());
        pos.addProperty("posUuid", "pos-1");
        click(retry);
        // After the retry, three untested parts show (nothing is seeded here), the error view
        // hides and the start button appears.
        Robo.until(() -> ((TagFlowLayout) parts.findViewById(R.id.tag_folw_w)).getChildCount() == 3);
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, start.getVisibility());
    }

    @Test
    public void anUploadEndingAfterThePartWasLeftLinksNothing() throws Throwable {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PosturalAnalysisInfoActivity.class).putExtra("stuid", "s0001")
                .putExtra("acuuid", "ac-3").putExtra("posuuid", "pos-2").putExtra("postype", "2").putExtra("number", 2);
        ActivityController<PosturalAnalysisInfoActivity> c = Robolectric.buildActivity(PosturalAnalysisInfoActivity.class, in).setup();
        PosturalAnalysisInfoActivity page = c.get();
        Robo.until(() -> text(page, R.id.tv_text_name).equals("测试部位：头颈"));
        click(page.findViewById(R.id.rl_bottom_center));
        pick(0);
        File photo = file("photo.jpg");
        leaveDuringUpload(backend, page, c, () -> shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, result(photo)));
        // The upload finished after the screen was destroyed, so no media row was stored.
        assertEquals(0, backend.table("postureMedia").size());
    }

    // ---- helpers ----

    /**
     * Starts an upload and leaves the screen (back) while the object store holds it (the stand-in
     * stores under its own lock), lets it end, then runs the app a second more (a request it
     * starts lands in ~30 ms).
     */
    static void leaveDuringUpload(Backend backend, Activity a, ActivityController<?> c, ThrowingRunnable upload) throws Throwable {
        // Delivering the result and destroying the activity happen in one block synchronized on
        // `backend`, so the upload cannot end before the screen is gone.
        synchronized (backend) {
            upload.run();
            a.finish();
            c.pause().stop().destroy();
        }
        // Reads the activity's private `ossUtils` field and its `task`, then blocks until that
        // upload ends.
        Field oss = a.getClass().getDeclaredField("ossUtils"), task = OSSUtils.class.getDeclaredField("task");
        oss.setAccessible(true);
        task.setAccessible(true);
        ((OSSAsyncTask<?>) task.get(oss.get(a))).waitUntilFinished();
        Robo.runFor(1000);
    }

    /** Picks one answer per row (0 leaves the row unanswered), then 下一项/完成. */
    private static void answer(Activity a, int... choices) {
        RecyclerView rows = a.findViewById(R.id.rec_text_info);
        // Waits until the row count equals the number of choices, so a call with the wrong count
        // times out.
        Robo.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == choices.length);
        for (int i = 0; i < choices.length; i++) if (choices[i] != 0) click(row(rows, i).findViewById(choices[i]));
        click(a.findViewById(R.id.rl_bottom_right));
    }

    private static PosturalAnalysisTypeActivity postures(String stuid, String name, String number) {
        // `fromType` 0 with the student and number; the menu's third entry (index 2) opens the
        // posture list, and the method waits until it shows its two postures.
        SideActivity side = side(new Intent().putExtra("stuid", stuid).putExtra("number", number).putExtra("fromType", 0), stuid, name);
        click(row(side.findViewById(R.id.recylerview), 2));
        PosturalAnalysisTypeActivity list = Robolectric.buildActivity(PosturalAnalysisTypeActivity.class, next(side, PosturalAnalysisTypeActivity.class)).setup().get();
        Robo.until(() -> ((RecyclerView) list.findViewById(R.id.recylerview)).getAdapter().getItemCount() == 2);
        return list;
    }

    /** The category menu (体测) with its four categories loaded, opened with these extras and an appointment of the student. */
    static SideActivity side(Intent extras, String stuid, String name, String... birthAndSex) {
        AppointmentBean.RowsBean who = new AppointmentBean.RowsBean();
        who.setArStuuuid(stuid);
        who.setArStuname(name);
        // Birth date and sex are set only when both are given; otherwise the bean has only the id
        // and name.
        if (birthAndSex.length == 2) {
            who.setBirthDate(birthAndSex[0]);
            who.setArStusex(birthAndSex[1]);
        }
        extras.setClass(RuntimeEnvironment.getApplication(), SideActivity.class).putExtra("appoinbean", who);
        SideActivity side = Robolectric.buildActivity(SideActivity.class, extras).setup().get();
        // Waits until all four categories are bound.
        Robo.until(() -> ((RecyclerView) side.findViewById(R.id.recylerview)).getAdapter().getItemCount() == 4);
        return side;
    }

    /** A small real file for the pickers' results. */
    static File file(String name) throws IOException {
        // Writes 2048 zero bytes into the cache dir, replacing any file with this name.
        return Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), name).toPath(), new byte[2048]).toFile();
    }

    static Intent result(File f) {
        // Both the plain path and the Android Q path point at the file, and the one-item list is
        // packed as the picker's result intent.
        LocalMedia media = new LocalMedia();
        media.setPath(f.getPath());
        media.setAndroidQToPath(f.getPath());
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /** Taps an entry of the action sheet just shown. */
    static void pick(int position) {
        // Clicks the position in the first `ListView` of the latest dialog, with no view and the
        // position as id.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, position, position);
        Robo.idle();
    }

    static View row(RecyclerView rv, int position) {
        // Idles 50 ms so pending layout is done; a row not laid out fails the `assertNotNull`
        // check, which is why the screen qualifier is tall.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    /** The intent's extras, space-joined. */
    static String extras(Intent i, String... keys) {
        StringBuilder b = new StringBuilder();
        // Values are joined in key order with single spaces; a missing key appears as "null", e.g.
        // "pac-4 4".
        for (String k : keys) b.append(b.length() == 0 ? "" : " ").append(i.getExtras().get(k));
        return b.toString();
    }
}
