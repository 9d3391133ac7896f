/*
 * Robolectric tests for the fitness item list, result entry, and the media path the test screens
 * share. That path is choosing a photo or video through PictureSelector, compressing videos,
 * uploading to the bucket and linking the result to the item. Static helpers here are reused by
 * other test classes. They lay out RecyclerViews to reach rows, search view trees, answer the
 * picker with a file, and fetch uploaded bytes back over HTTP. Each test logs in and reports
 * external storage as mounted.
 */
package com.torlevex.musen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.torlevex.musen.android.activity.FitnessTestActivity;
import com.torlevex.musen.android.activity.FitnessTestListActivity;
import com.torlevex.musen.android.activity.SideActivity;
import com.torlevex.musen.android.bean.CtVideoListBean;
import com.torlevex.musen.android.h5activity.FitnessTestH5Activity;
import com.torlevex.musen.android.h5activity.FitnessTestinfoH5Activity;
import com.torlevex.musen.android.h5activity.TestNormH5Activity;
import com.torlevex.musen.config.BuildConfig;
import com.torlevex.musen.lvy.ui.activity.BigPhotoAct;
import com.torlevex.musen.lvy.ui.dialog.UploadProgressDialog;
import com.torlevex.musen.lvy.widget.NormalVideoControl;
import com.torlevex.musen.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.function.Predicate;

import static com.torlevex.musen.Robo.click;
import static com.torlevex.musen.Robo.text;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fitness items, result entry, and the media path the test screens share (picker, compression, OSS upload). */
@RunWith(RobolectricTestRunner.class)
public class FitnessTest {

    /**
     * Fixed bytes that are written as a photo and compared byte for byte with what is downloaded
     * after upload.
     */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    private Backend backend;

    @Before
    public void setUp() {
        backend = Robo.backend();
        Robo.loginAs("c1001", "0");
        // Code that checks Environment.getExternalStorageState, such as BaseTools.getDiskCacheDir,
        // takes its mounted branch.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    // ---- helpers shared with FmsTest

    static RecyclerView.Adapter<?> adapter(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    static View row(Activity a, int id, int position) {
        return row((RecyclerView) a.findViewById(id), position);
    }

    static View row(RecyclerView rv, int position) {
        // Measures and lays out at a fixed 1080 × 5000 px, so rows are bound without a running
        // frame. A position outside that area has no holder, and the call then throws a
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static View find(View v, Predicate<View> p) {
        // Pre-order depth-first search that returns the first match, including the root itself, or
        // null when nothing matches.
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null) return f;
        }
        return null;
    }

    /** The view of the latest dialog that shows exactly this text. */
    static View inDialog(String s) {
        // The whole text must match exactly, so a label that contains more words does not match.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof TextView && s.equals(((TextView) v).getText().toString()));
    }

    /** Opens the add-media sheet, picks an entry and answers the picker's request with this file, as PictureSelector does. */
    static void pick(Activity a, int entry, int requestCode, File file) throws InterruptedException {
        Thread.sleep(800); // PictureSelector ignores an open within 800 ms (real clock) of the last one
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // the picker's screens must be declared
        // Storage, camera and audio permissions are granted up front, so the picker starts without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        click(a.findViewById(R.id.rl_bottom_center));
        ((ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView)).performItemClick(null, entry, entry);
        // Lets the sheet's click and the picker launch run on the main looper before the started
        // activity is read.
        Robo.idle();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // The request code shows which entry was taken: the tests use entry 1 with 188 for a photo
        // and entry 3 with 909 for a video.
        assertEquals(requestCode, request.requestCode);
        LocalMedia m = new LocalMedia();
        m.setPath(file.getPath());
        // Both paths point at the same file, so the screen finds it whichever path it reads.
        m.setAndroidQToPath(file.getPath());
        // Hands the chosen media back through onActivityResult in the result format
        // PictureSelector itself produces.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
    }

    /** A few KB that stand for a video, with the first frame the platform would give. */
    static File video(Activity a, String name, byte[] bytes) throws Exception {
        File f = new File(a.getFilesDir(), name);
        Files.write(f.toPath(), bytes);
        // Registers a 4 × 4 frame at time 1 for this path, so a MediaMetadataRetriever on the file
        // returns a bitmap and a cover can be made.
        ShadowMediaMetadataRetriever.addFrame(f.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        return f;
    }

    static byte[] get(String url) throws Exception {
        // Downloads an uploaded object in full, so a test can compare it with the file that was
        // picked.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    // ---- fitness

    static Intent list(String stuid) {
        // Extras FitnessTestListActivity reads: the student, a name, the appointment uuid and
        // round number 1.
        return new Intent().putExtra("stuid", stuid).putExtra("stuname", "学生").putExtra("AcUuid", "ac-1").putExtra("number", 1);
    }

    /** The extras FitnessTestListActivity gives an item (s0001, round 1). */
    static Intent item(String ctUuid, String max, int serial, int second, int dbl) {
        // maxnumber is the limit as a string. issecond 1 switches entry to minutes plus seconds,
        // isdouble 1 adds a right-hand value, and unit is shown beside the field.
        return new Intent().putExtra("ctUuid", ctUuid).putExtra("stuid", "s0001").putExtra("AcUuid", "ac-1").putExtra("number", 1)
                .putExtra("maxnumber", max).putExtra("ctSerialnumber", serial).putExtra("issecond", second).putExtra("isdouble", dbl).putExtra("unit", "cm");
    }

    static FitnessTestActivity open(Intent intent, String name) {
        // Waits for the item's name, which appears once the item has loaded.
        FitnessTestActivity t = Robolectric.buildActivity(FitnessTestActivity.class, intent).setup().get();
        Robo.until(() -> name.equals(text(t, R.id.tv_text_name)));
        return t;
    }

    /**
     * Sets the text directly without key events; registered TextWatchers still fire.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Submits; answers the toast the screen shows, or null once it has closed. */
    static String submit(FitnessTestActivity t) {
        // Counting toasts before the click lets a repeated identical message still count as new.
        int toasts = ShadowToast.shownToastCount();
        click(t.findViewById(R.id.rl_bottom_right));
        Robo.until(() -> t.isFinishing() || ShadowToast.shownToastCount() > toasts);
        // A finishing screen means the result was accepted and saved.
        return t.isFinishing() ? null : Robo.toast();
    }

    String stored(String ctUuid, String field) {
        // Scans s0001's result rows for the item. Returns null when the item has none, so a
        // refused entry leaves null.
        for (JsonObject r : backend.where("fitnessResults", "ctrStuuuid", "s0001")) {
            if (Backend.str(r, "ctrCtUuid").equals(ctUuid)) return Backend.str(r, field);
        }
        return null;
    }

    CtVideoListBean media(FitnessTestActivity t) {
        // First media item in the screen's video list.
        return (CtVideoListBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter(t, R.id.rec_video)).getItem(0);
    }

    /**
     * For s0002, who already has a run result, the list marks that row and passes the item's limit
     * and entry flags to the entry screen.
     */
    @Test
    public void listMarksTestedItemsAndOpensThem() {
        FitnessTestListActivity a = Robolectric.buildActivity(FitnessTestListActivity.class, list("s0002")).setup().get();
        Robo.until(() -> adapter(a, R.id.recyclerView).getItemCount() == 4);
        View run = row(a, R.id.recyclerView, 2);
        assertEquals("800米跑", ((TextView) run.findViewById(R.id.tv_name)).getText().toString());
        // The check icon shows only on rows that were already tested.
        assertEquals(View.VISIBLE, run.findViewById(R.id.tv_chack).getVisibility());

        run.performClick();
        Intent item = shadowOf(a).getNextStartedActivity();
        assertEquals(FitnessTestActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("ct-3", item.getStringExtra("ctUuid"));
        // The 800 m run has a limit of 600, minute-and-second entry and a single value.
        assertEquals("600", item.getStringExtra("maxnumber"));
        assertEquals(1, item.getIntExtra("ctSerialnumber", -1));
        assertEquals(1, item.getIntExtra("issecond", -1));
        assertEquals(0, item.getIntExtra("isdouble", -1));

        // The check icon itself opens the item's info page instead of the entry screen.
        run.findViewById(R.id.tv_chack).performClick();
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(FitnessTestinfoH5Activity.class.getName(), info.getComponent().getClassName());
        assertEquals("ct-3", info.getStringExtra("ctuuid"));
        click(a.findViewById(R.id.tv_chack_report));
        assertEquals(FitnessTestH5Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A result saved for s0001 marks its list row, reads back on reopening and counts in the side
     * menu's progress.
     */
    @Test
    public void resultIsSavedReadBackAndCounted() {
        ActivityController<FitnessTestListActivity> lc = Robolectric.buildActivity(FitnessTestListActivity.class, list("s0001")).setup();
        FitnessTestListActivity l = lc.get();
        Robo.until(() -> adapter(l, R.id.recyclerView).getItemCount() == 4);
        // Nothing is tested yet, so there is no check icon and no report button.
        assertEquals(View.GONE, row(l, R.id.recyclerView, 0).findViewById(R.id.tv_chack).getVisibility());
        assertEquals(View.GONE, l.findViewById(R.id.tv_chack_report).getVisibility());
        row(l, R.id.recyclerView, 0).performClick();
        Intent open = shadowOf(l).getNextStartedActivity();

        FitnessTestActivity t = open(open, "立定跳远");
        // The item's demonstration video URL is built from the backend base.
        assertEquals(backend.base() + "files/ct-1-demo.mp4", ((NormalVideoControl) t.findViewById(R.id.videoPlayer1)).getUrl());
        assertEquals("cm", text(t, R.id.tv_unit_lift));
        click(t.findViewById(R.id.tv_text_norm));
        Intent norm = shadowOf(t).getNextStartedActivity();
        assertEquals(TestNormH5Activity.class.getName(), norm.getComponent().getClassName());
        assertEquals("ct-1", norm.getStringExtra("fromid"));
        type(t, R.id.edt_text_result_lift, "180");
        // 180 is under the 300 limit, and null means the screen closed after saving.
        assertNull(submit(t));

        // Pausing and resuming makes the list reload as it would on returning to it.
        lc.pause().resume();
        Robo.until(() -> row(l, R.id.recyclerView, 0).findViewById(R.id.tv_chack).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(l, R.id.recyclerView, 1).findViewById(R.id.tv_chack).getVisibility());
        assertEquals(View.VISIBLE, l.findViewById(R.id.tv_chack_report).getVisibility());

        FitnessTestActivity again = open(open, "立定跳远");
        // The reloaded value is shown with one decimal, as 180.0.
        Robo.until(() -> "180.0".equals(text(again, R.id.edt_text_result_lift)));

        SideActivity side = Robolectric.buildActivity(SideActivity.class, new Intent().putExtra("stuid", "s0001").putExtra("number", "1")).setup().get();
        Robo.until(() -> adapter(side, R.id.recylerview).getItemCount() == 4);
        // One of the four items now has a result.
        assertEquals("体能测试(1/4)", ((TextView) row(side, R.id.recylerview, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Checks limits and stored values for plain, two-sided and minute-and-second entry.
     */
    @Test
    public void resultEntryRules() {
        FitnessTestActivity plain = open(item("ct-1", "300", 1, 0, 0), "立定跳远");
        type(plain, R.id.edt_text_result_lift, "301");
        // 301 exceeds maxnumber 300, so it is refused and nothing is stored.
        assertEquals("数值超出限制范围", submit(plain));
        assertNull(stored("ct-1", "ctrFinalscore"));

        FitnessTestActivity two = open(item("ct-2", "120", 1, 0, 1), "单脚闭眼站立");
        assertEquals(View.VISIBLE, two.findViewById(R.id.ll_double_item).getVisibility());
        type(two, R.id.edt_text_result_lift, "20");
        // The right-hand value is required when isdouble is 1.
        assertEquals("请填写右面测试结果", submit(two));
        type(two, R.id.edt_text_result_right, "120");
        // On the right, 120 is refused even though it equals maxnumber 120.
        assertEquals("右面数值超出限制范围", submit(two));
        type(two, R.id.edt_text_result_right, "30.5");
        assertNull(submit(two));
        // The left value goes to ctrFinalscore and the right value to ctrYuliu3.
        assertEquals("20", stored("ct-2", "ctrFinalscore"));
        assertEquals("30.5", stored("ct-2", "ctrYuliu3"));

        FitnessTestActivity ms = open(item("ct-3", "600", 1, 1, 0), "800米跑");
        type(ms, R.id.edt_text_result_lift, "2");
        type(ms, R.id.edt_text_result_lift1, "75");
        // 75 seconds is refused as an invalid second count.
        assertEquals("请填写正确秒数", submit(ms));
        type(ms, R.id.edt_text_result_lift, "10");
        type(ms, R.id.edt_text_result_lift1, "1");
        // 10 min 1 s is 601 seconds, which is over the 600 limit.
        assertEquals("数值超出限制范围", submit(ms));
        type(ms, R.id.edt_text_result_lift, "4");
        type(ms, R.id.edt_text_result_lift1, "5.5");
        assertNull(submit(ms));
        // Stored as total seconds: 4 × 60 + 5.5 = 245.5.
        assertEquals("245.5", stored("ct-3", "ctrFinalscore"));
        FitnessTestActivity back = open(item("ct-3", "600", 1, 1, 0), "800米跑");
        // Reopening splits the stored total back into 4 minutes and 5.5 seconds.
        Robo.until(() -> "5.5".equals(text(back, R.id.edt_text_result_lift1)));
        assertEquals("4", text(back, R.id.edt_text_result_lift));
        type(back, R.id.edt_text_result_lift1, "0.5");
        assertNull(submit(back));
        // 4 × 60 + 0.5 = 240.5.
        assertEquals("240.5", stored("ct-3", "ctrFinalscore"));
        FitnessTestActivity half = open(item("ct-3", "600", 1, 1, 0), "800米跑");
        // A seconds value below one survives the round trip.
        Robo.until(() -> "0.5".equals(text(half, R.id.edt_text_result_lift1)));

    }

    /**
     * A picked photo is uploaded, shown full size from its URL, and deleted together with its
     * backend record.
     */
    @Test
    public void photoIsUploadedShownAndDeleted() throws Exception {
        FitnessTestActivity t = open(item("ct-1", "300", 1, 0, 0), "立定跳远");
        File photo = new File(t.getFilesDir(), "photo.png");
        Files.write(photo.toPath(), PNG);
        // Entry 1 is the photo source, with request code 188.
        pick(t, 1, 188, photo);
        Robo.until(() -> t.findViewById(R.id.rec_video).getVisibility() == View.VISIBLE);
        String url = media(t).getCtvrVideocover();
        assertTrue(url, url.startsWith(BuildConfig.SERVER + "example-bucket/"));
        // The uploaded object equals the PNG bytes exactly.
        assertArrayEquals(PNG, get(url));

        // Opening the item shows the media panel, and tapping its cover opens the full-size viewer
        // with this URL.
        click(row(t, R.id.rec_video, 0));
        click(t.findViewById(R.id.video_cover));
        Intent big = shadowOf(t).getNextStartedActivity();
        assertEquals(BigPhotoAct.class.getName(), big.getComponent().getClassName());
        assertEquals(url, big.getStringArrayListExtra("urlList").get(0));
        assertEquals(View.VISIBLE, t.findViewById(R.id.rl_test_video_view).getVisibility());
        click(t.findViewById(R.id.iv_GorV));
        // Gives the panel's closing a second of looper time before checking that it is gone.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, t.findViewById(R.id.rl_test_video_view).getVisibility());

        click(row(t, R.id.rec_video, 0).findViewById(R.id.iv_delete));
        // Deletion waits for confirmation in a dialog.
        click(inDialog("确定"));
        Robo.until(() -> t.findViewById(R.id.rec_video).getVisibility() == View.GONE);
        // The backend's media record is removed too.
        assertEquals(0, backend.table("fitnessMedia").size());
    }

    /**
     * A video over the size limit is refused before any processing. A small one is compressed,
     * uploaded with a cover, and played from its URL.
     */
    @Test
    public void videoIsRefusedOverSizeElseCompressedUploadedAndPlayed() throws Exception {
        FitnessTestActivity t = open(item("ct-1", "300", 1, 0, 0), "立定跳远");
        File big = new File(t.getFilesDir(), "big.mp4");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // setLength makes a 151 MiB file without writing its bytes.
            f.setLength(151L * 1024 * 1024);
        }
        pick(t, 3, 909, big);
        assertEquals("不能上传超过100M的视频", Robo.toast());
        // The refusal comes before any compression dialog is shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UploadProgressDialog);

        byte[] bytes = new byte[200 * 1024];
        // A fixed seed gives the same bytes on every run.
        new java.util.Random(1).nextBytes(bytes);
        pick(t, 3, 909, video(t, "clip.mp4", bytes));
        UploadProgressDialog progress = (UploadProgressDialog) ShadowDialog.getLatestDialog();
        // The progress dialog first reports compression.
        assertEquals("视频压缩中", progress.getTvTitle().getText().toString());
        Robo.until(() -> t.findViewById(R.id.rec_video).getVisibility() == View.VISIBLE);
        // By the time the item appears, the dialog has reached 100 and is closed.
        assertEquals(100, progress.getCpv().getProgress());
        assertFalse(progress.isShowing());

        CtVideoListBean m = media(t);
        // Type 1 marks a video item.
        assertEquals(1, m.getType());
        assertTrue(m.getCtvrVideo(), m.getCtvrVideo().startsWith(BuildConfig.SERVER + "example-bucket/") && m.getCtvrVideo().contains("/video/"));
        // The uploaded video bytes equal the picked file's bytes.
        assertArrayEquals(bytes, get(m.getCtvrVideo()));
        // A cover made from the registered frame was uploaded as well.
        assertTrue(get(m.getCtvrVideocover()).length > 0);
        click(row(t, R.id.rec_video, 0));
        NormalVideoControl player = t.findViewById(R.id.videoPlayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        // Tapping the row plays the uploaded video's URL.
        assertEquals(m.getCtvrVideo(), player.getUrl());
    }

    /**
     * When the screen is left while an upload is running, the finished upload must not create a
     * media record.
     */
    @Test
    public void anUploadEndingAfterTheScreenWasLeftLinksNothing() throws Throwable {
        ActivityController<FitnessTestActivity> c = Robolectric.buildActivity(FitnessTestActivity.class, item("ct-1", "300", 1, 0, 0)).setup();
        FitnessTestActivity t = c.get();
        Robo.until(() -> "立定跳远".equals(text(t, R.id.tv_text_name)));
        File photo = new File(t.getFilesDir(), "photo.png");
        Files.write(photo.toPath(), PNG);
        // leaveDuringUpload receives the backend, the screen and its controller, and runs the
        // photo pick; this test checks only the outcome.
        PostureTest.leaveDuringUpload(backend, t, c, () -> pick(t, 1, 188, photo));
        assertEquals(0, backend.table("fitnessMedia").size());
    }
}
