/*
 * Exercises adding and editing students, the student detail screen and the test-category menu
 * against the local backend, which is restarted from seed data before each test. Each test taps
 * through the real screens and waits with Robo.until while requests run on real background
 * threads. It then checks both the backend tables, read directly through the backend field, and
 * the text the screens show afterwards. Dialog, picker, upload and list-row helpers at the end are
 * shared by the tests, and several are package-visible. Most taps go through clickAgain, which
 * first moves the looper clock one second so ButterKnife's debounce lets the next tap through.
 */
package com.torlevex.musen;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.torlevex.musen.android.activity.AddStudentActivity;
import com.torlevex.musen.android.activity.BMIActivity;
import com.torlevex.musen.android.activity.BodySideInfoActivity;
import com.torlevex.musen.android.activity.EdtiStudentInfoActivity;
import com.torlevex.musen.android.activity.FMSActionScreenActivity;
import com.torlevex.musen.android.activity.FitnessTestListActivity;
import com.torlevex.musen.android.activity.PosturalAnalysisTypeActivity;
import com.torlevex.musen.android.activity.SharePvwActivity;
import com.torlevex.musen.android.activity.SideActivity;
import com.torlevex.musen.android.bean.AppointmentBean;
import com.torlevex.musen.android.bean.HomeHistoryBean;
import com.torlevex.musen.android.h5activity.StudentH5Activity;
import com.torlevex.musen.android.h5activity.TestNormH5Activity;
import com.torlevex.musen.config.BuildConfig;
import com.torlevex.musen.dialog.LoadingDialog;
import com.torlevex.musen.http.Constants;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.torlevex.musen.Robo.next;
import static com.torlevex.musen.Robo.text;
import static android.os.Looper.getMainLooper;
import static com.torlevex.musen.Robo.clickText;
import static com.torlevex.musen.Robo.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add student, student detail, edit student, test categories, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StudentTest {

    /**
     * Kept so that tests can read the backend's tables directly and compare what the app sent with
     * what it shows.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Robo.backend();
        Robo.loginAs("c1001", "0");
    }

    /** ButterKnife re-enables clicks through a posted task: run it, or the next test's clicks are ignored. */
    @After
    public void tearDown() {
        Robo.idle();
    }

    // ---- add student ----

    @Test
    public void addWithPhotoSexBirthdayAndGradeSavesAndShowsInTheAppointmentList() throws Exception {
        // The add screen needs no extras. The coach it saves under comes from the login stored in
        // setUp.
        AddStudentActivity add = Robolectric.buildActivity(AddStudentActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.edt_student_name)).setText("新同学");
        // The photo is uploaded first, and its server address is what the saved row must carry as
        // arStuimage.
        String url = upload(add);
        clickAgain(add.findViewById(R.id.ll_student_sex));
        // Entry 1 of the sex sheet is shown as "女" and stored as "0" (see the field check below).
        pick(1);
        // The month is zero-based: (2016, 2, 5) is shown and stored as "2016-03-05".
        birthday(add, 2016, 2, 5);
        // Grade index 3 is shown as "三年级" and stored as "3".
        grade(add, 3);
        assertEquals(Arrays.asList("女", "2016-03-05", "三年级"),
                Arrays.asList(text(add, R.id.tv_student_sex), text(add, R.id.tv_student_birthday), text(add, R.id.tv_student_class)));
        clickAgain(add.findViewById(R.id.toolbar_right_tv));
        // The save runs as a background request, and the screen closes only when it returns.
        Robo.until(add::isFinishing);
        // arJluuid must be the coach from setUp, c1001.
        assertEquals(Arrays.asList(url, "0", "2016-03-05", "3", "c1001"),
                fields(backend.find("appointments", "arStuname", "新同学"), "arStuimage", "arStusex", "birthDate", "grade", "arJluuid"));

        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The appointment list loads in the background. Ten rows are expected with the new student
        // first.
        Robo.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("新同学", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void addRefusesAMissingNameThenBirthdayThenGradeAndSendsNothing() {
        AddStudentActivity add = Robolectric.buildActivity(AddStudentActivity.class).setup().get();
        View save = add.findViewById(R.id.toolbar_right_tv);
        // The row count taken before the taps proves at the end that none of the refused saves
        // reached the backend.
        int before = backend.table("appointments").size();
        clickAgain(save);
        assertEquals("请设置姓名", Robo.toast());
        ((EditText) add.findViewById(R.id.edt_student_name)).setText("  ");
        clickAgain(save);
        assertEquals("请设置姓名", Robo.toast());
        ((EditText) add.findViewById(R.id.edt_student_name)).setText("新同学");
        clickAgain(save);
        assertEquals("请设置出生日期", Robo.toast());
        birthday(add, 2015, 0, 1);
        clickAgain(save);
        assertEquals("请设置年级", Robo.toast());
        assertFalse(add.isFinishing());
        // No loading dialog means no request was even started.
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertEquals(before, backend.table("appointments").size());
    }

    // ---- student detail ----

    @Test
    public void detailShowsTheStudentAndItsRoundsAndItsButtonsOpenTheirScreens() {
        BodySideInfoActivity detail = detail("a0002");
        // The age is read from the backend's row rather than written out, and tv_birthday shows
        // that age, not the date.
        String age = Backend.str(backend.find("students", "arStuuuid", "s0002"), "arAge");
        assertEquals(Arrays.asList("李小红", "女", age, "五年级"),
                Arrays.asList(text(detail, R.id.tv_name), text(detail, R.id.tv_gender), text(detail, R.id.tv_birthday), text(detail, R.id.tv_sign)));
        // With identity "0" this button is hidden. The head-coach test logs in with "4" and taps
        // it.
        assertEquals(View.GONE, detail.findViewById(R.id.toolbar_right_img).getVisibility());
        RecyclerView rounds = detail.findViewById(R.id.recylerview);
        // Rounds load in the background. Waiting for two rows avoids reading an empty list.
        Robo.until(() -> rounds.getAdapter().getItemCount() == 2);
        assertEquals("2025-05-02 15:04:00", text(row(rounds, 0), R.id.tv_bodyside_time));

        // The mark overlay: a tap on its card keeps it, a tap beside closes it.
        View overlay = detail.findViewById(R.id.prl_mark_view);
        clickAgain(detail.findViewById(R.id.iv_stumark));
        // A tap on the card inside the overlay must not count as a tap on the overlay itself.
        clickAgain(detail.findViewById(R.id.ll_mark_content));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        clickAgain(overlay);
        assertEquals(View.GONE, overlay.getVisibility());

        // The second row is round 1, record r0003, and its screen gets the appointment along with
        // it.
        clickAgain(row(rounds, 1));
        Intent side = next(detail, SideActivity.class);
        assertEquals(Arrays.asList("s0002", "r0003", "1"), Arrays.asList(side.getStringExtra("stuid"), side.getStringExtra("uid"), side.getStringExtra("number")));
        assertEquals(0, side.getIntExtra("fromType", -1));
        assertEquals("a0002", ((AppointmentBean.RowsBean) side.getSerializableExtra("appoinbean")).getArUuid());

        // The record button opens the norm page of type 5 with the student id as fromid, the
        // pairing ReportTest loads.
        clickAgain(detail.findViewById(R.id.tv_record));
        Intent norm = next(detail, TestNormH5Activity.class);
        assertEquals("s0002", norm.getStringExtra("fromid"));
        assertEquals(5, norm.getIntExtra("type", 0));
        clickAgain(detail.findViewById(R.id.tv_register));
        Intent info = next(detail, StudentH5Activity.class);
        assertEquals(Arrays.asList(Constants.STUDENTINFO, "s0002"), Arrays.asList(info.getStringExtra("url"), info.getStringExtra("stuid")));
        assertEquals(1, info.getIntExtra("type", 0));
    }

    // ---- student detail and edit ----

    @Test
    public void missingGradeAsksToCompleteAndTheEditSavesAndShowsTheNewValues() throws Exception {
        // Appointment a0011's student has no grade, so the detail screen shows "暂无" and starting a
        // test first asks for the missing details.
        BodySideInfoActivity detail = detail("a0011");
        assertEquals("暂无", text(detail, R.id.tv_sign));
        clickAgain(detail.findViewById(R.id.tv_start_bodyside));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请完善信息", ((TextView) ask.findViewById(R.id.tv_dialog_title)).getText().toString());
        ask.findViewById(R.id.tv_ok).performClick();
        // The editor is opened for a result, so the detail screen can refresh from what comes
        // back.
        Intent open = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(EdtiStudentInfoActivity.class.getName(), open.getComponent().getClassName());

        EdtiStudentInfoActivity edit = Robolectric.buildActivity(EdtiStudentInfoActivity.class, open).setup().get();
        assertEquals(Arrays.asList("徐天宇", "暂无"), Arrays.asList(text(edit, R.id.edt_student_name), text(edit, R.id.tv_student_class)));
        // The name can be seen but not changed in the editor.
        assertFalse(edit.findViewById(R.id.edt_student_name).isEnabled());
        String url = upload(edit);
        // (2013, 5, 1) is stored as "2013-06-01". Grade index 7 is stored as "7" and later shown
        // as "初一".
        birthday(edit, 2013, 5, 1);
        grade(edit, 7);
        clickAgain(edit.findViewById(R.id.toolbar_right_tv));
        Robo.until(edit::isFinishing);
        JsonObject s = backend.find("students", "arStuuuid", "s0011");
        assertEquals(Arrays.asList("2013-06-01", "7", url), fields(s, "birthDate", "grade", "arStuimage"));

        // Robolectric does not return results on its own, so the editor's result intent is handed
        // back by hand.
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals(Arrays.asList("初一", Backend.str(s, "arAge")), Arrays.asList(text(detail, R.id.tv_sign), text(detail, R.id.tv_birthday)));
        assertEquals(url, shownUrl(detail.findViewById(R.id.iv_head)));
        clickAgain(detail.findViewById(R.id.tv_start_bodyside));
        // With the details complete, the same button now opens the category screen with fromType
        // 1.
        assertEquals(1, next(detail, SideActivity.class).getIntExtra("fromType", -1));
    }

    @Test
    public void theHeadOpensTheEditorForAppointmentsOnlyAndAPreschoolerKeepsItsGrade() {
        BodySideInfoActivity detail = detail("a0017");
        clickAgain(detail.findViewById(R.id.iv_head));
        Intent open = shadowOf(detail).getNextStartedActivityForResult().intent;
        EdtiStudentInfoActivity edit = Robolectric.buildActivity(EdtiStudentInfoActivity.class, open).setup().get();
        // Index -1 leaves the picker where it opens. For this preschooler that is "幼儿", stored as
        // "18".
        grade(edit, -1);
        assertEquals("幼儿", text(edit, R.id.tv_student_class));
        clickAgain(edit.findViewById(R.id.ll_student_sex));
        pick(1);
        clickAgain(edit.findViewById(R.id.toolbar_right_tv));
        Robo.until(edit::isFinishing);
        // The sheet entry stores sex "0". No photo was picked, so arStuimage stays empty.
        assertEquals(Arrays.asList("18", "0", ""), fields(backend.find("students", "arStuuuid", "s0017"), "grade", "arStusex", "arStuimage"));
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals(Arrays.asList("幼儿", "女"), Arrays.asList(text(detail, R.id.tv_sign), text(detail, R.id.tv_gender)));

        HomeHistoryBean round = new Gson().fromJson(backend.find("records", "terUuid", "r0003"), HomeHistoryBean.class);
        // Type 1 opens the detail screen from a history record instead of an appointment, and it
        // reads the student from the HomeHistoryBean.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BodySideInfoActivity.class).putExtra("HomeHistoryBean", round).putExtra("type", 1);
        BodySideInfoActivity history = Robolectric.buildActivity(BodySideInfoActivity.class, in).setup().get();
        assertEquals("李小红", text(history, R.id.tv_name));
        assertEquals(View.GONE, history.findViewById(R.id.tv_start_bodyside).getVisibility());
        // Clearing the queue first makes the null check below see only what the head tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        clickAgain(history.findViewById(R.id.iv_head));
        assertNull(shadowOf(history).getNextStartedActivity());
    }

    @Test
    public void headCoachLinksTheStudentToACoachAndCallsThePhone() {
        // Identity "4" turns the start button into "选择教练" and shows the phone button.
        Robo.loginAs("c9001", "4");
        BodySideInfoActivity detail = detail("a0016");
        assertEquals("选择教练", text(detail, R.id.tv_start_bodyside));
        clickAgain(detail.findViewById(R.id.toolbar_right_img));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨号");
        // Without CALL_PHONE it is asked for, and the call starts once it is granted.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(detail).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest ask = shadowOf(detail).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, ask.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not answer permission requests itself, so the grant is passed to the
        // activity's callback directly.
        detail.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000016", call.getDataString());

        // The coaches load in the background: until they are in, a tap says 教练拉取失败 and shows nothing.
        Robo.until(() -> {
            // Every poll taps again, and clickAgain adds a second of looper time each time,
            // because a tap made before the coaches arrive shows no list.
            clickAgain(detail.findViewById(R.id.tv_start_bodyside));
            return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null;
        });
        ListView coaches = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Two coaches are listed. Position 1 is c1002, as the backend check at the end confirms.
        assertEquals(2, coaches.getAdapter().getCount());
        coaches.performItemClick(null, 1, 1);
        Robo.until(detail::isFinishing);
        assertEquals("关联成功", Robo.toast());
        assertEquals("c1002", Backend.str(backend.find("appointments", "arUuid", "a0016"), "arJluuid"));
    }

    // ---- test categories ----

    @Test
    public void categoriesShowTheirCountsAndOpenTheirListsAndTheSharePreview() {
        // Round "1" opened from history (fromType 0). Each list screen below must get the round as
        // an int extra.
        SideActivity side = side("s0002", "1", 0);
        RecyclerView menu = side.findViewById(R.id.recylerview);
        String[] titles = new String[4];
        // row() scrolls each position into view first, so all four rows can be read even when not
        // all are laid out.
        for (int i = 0; i < 4; i++) titles[i] = text(row(menu, i), R.id.tv_title);
        // Each title shows done and total counts for its category.
        assertArrayEquals(new String[]{"体能测试(4/4)", "FMS动作筛查(4/4)", "体态评估(2/2)", "BMI(1/1)"}, titles);

        Class<?>[] lists = {FitnessTestListActivity.class, FMSActionScreenActivity.class, PosturalAnalysisTypeActivity.class, BMIActivity.class};
        // The list screens read the assessment id under keys that differ only in case. A wrong key
        // gives null and fails the check below.
        String[] uuidKeys = {"AcUuid", "AcUuid", "acuuid", "acUuid"};
        for (int i = 0; i < 4; i++) {
            clickAgain(row(menu, i));
            Intent open = next(side, lists[i]);
            // The ids follow menu order: row i carries ac-(i+1).
            assertEquals(Arrays.asList("ac-" + (i + 1), "s0002", "李小红"),
                    Arrays.asList(open.getStringExtra(uuidKeys[i]), open.getStringExtra("stuid"), open.getStringExtra("stuname")));
            assertEquals(1, open.getIntExtra("number", -1));
        }
        clickAgain(side.findViewById(R.id.tv_share_pvw));
        Intent share = next(side, SharePvwActivity.class);
        assertEquals(Arrays.asList("s0002", "李小红"), Arrays.asList(share.getStringExtra("stuid"), share.getStringExtra("stuname")));
        assertEquals(1, share.getIntExtra("number", -1));
    }

    @Test
    public void fromTheStartButtonTheRoundIsTheServersAndWithoutARoundAListIsRefused() {
        // With no number and fromType 1, the round comes from the server's answer, and the BMI
        // list gets 2.
        SideActivity start = side("s0002", null, 1);
        clickAgain(row(start.findViewById(R.id.recylerview), 3));
        assertEquals(2, next(start, BMIActivity.class).getIntExtra("number", -1));

        // An empty number with fromType 0 has no round to fall back on, so the tap shows "记录丢失"
        // and opens nothing.
        SideActivity lost = side("s0002", "", 0);
        clickAgain(row(lost.findViewById(R.id.recylerview), 0));
        assertEquals("记录丢失", Robo.toast());
        assertNull(shadowOf(lost).getNextStartedActivity());
    }

    // ---- helpers ----

    /** The detail screen as the appointment list opens it for one of its rows. */
    private BodySideInfoActivity detail(String arUuid) {
        // The row goes through Gson from the backend's own JSON, so the bean matches what the
        // appointment list would pass.
        AppointmentBean.RowsBean row = new Gson().fromJson(backend.find("appointments", "arUuid", arUuid), AppointmentBean.RowsBean.class);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BodySideInfoActivity.class).putExtra("AppointmentBean", row).putExtra("type", 0);
        return Robolectric.buildActivity(BodySideInfoActivity.class, in).setup().get();
    }

    private SideActivity side(String stuid, String number, int fromType) {
        AppointmentBean.RowsBean who = new Gson().fromJson(backend.find("appointments", "arStuuuid", stuid), AppointmentBean.RowsBean.class);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SideActivity.class)
                .putExtra("stuid", stuid).putExtra("number", number).putExtra("fromType", fromType).putExtra("appoinbean", who);
        SideActivity side = Robolectric.buildActivity(SideActivity.class, in).setup().get();
        RecyclerView menu = side.findViewById(R.id.recylerview);
        // The menu fills in the background. Callers can only take rows once all four categories
        // are in.
        Robo.until(() -> menu.getAdapter().getItemCount() == 4);
        return side;
    }

    private static List<String> fields(JsonObject row, String... names) {
        List<String> out = new ArrayList<>();
        // Backend.str reads each field as text, so numbers such as grade are compared as strings.
        for (String n : names) out.add(Backend.str(row, n));
        return out;
    }

    /** Picks a photo from the album through the action sheet and waits for the uploaded photo's URL to be shown. */
    static String upload(Activity screen) throws IOException {
        // The head opens an action sheet, and its entry 1 starts the album screen checked below.
        clickAgain(screen.findViewById(R.id.ll_student_head));
        pick(1);
        Intent album = shadowOf(screen).getNextStartedActivity();
        assertTrue(album.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // A 300-byte file of zeros is enough for the upload. Its content is not checked.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[300]);
        }
        // The file goes back as the album's result, and the screen then uploads it in the
        // background.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, media(f));
        ImageView head = screen.findViewById(R.id.iv_head);
        // Glide's address switches to the server's "files/" path only once the upload has
        // answered.
        Robo.until(() -> shownUrl(head).startsWith(BuildConfig.SERVER + "files/"));
        return shownUrl(head);
    }

    /** PictureSelector's result for one file. */
    static Intent media(File f) {
        LocalMedia media = new LocalMedia();
        media.setPath(f.getPath());
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /** The address Glide is loading into the view. */
    static String shownUrl(ImageView view) {
        // Glide keeps its request in this view tag. Without a request the method answers "", so
        // Robo.until keeps polling instead of failing.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (!(request instanceof Request)) return "";
        try {
            // The request's private "model" field holds the address being loaded and is read by
            // reflection.
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return String.valueOf(model.get(request));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }


    static void birthday(Activity screen, int year, int month, int day) {
        clickAgain(screen.findViewById(R.id.ll_student_birthday));
        // The date picker is a DialogFragment under the tag "year_month_day". A null here means
        // the tap did not open it.
        DialogFragment f = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("year_month_day");
        DatePickerDialog d = (DatePickerDialog) f.getDialog();
        // As with DatePicker, month is zero-based, so 5 means June.
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robo.idle();
    }

    /** Turns the grade picker to an index (-1: leaves it where it opens) and confirms it. */
    static void grade(Activity screen, int index) {
        clickAgain(screen.findViewById(R.id.ll_student_calss));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The picker is set by index, which is why callers pass indexes such as 3 for "三年级".
        if (index >= 0) find(d.getWindow().getDecorView(), NumberPicker.class).setValue(index);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robo.idle();
    }

    /** Taps an entry of the action sheet just shown. */
    static void pick(int position) {
        // Position and id are both the position. The null view is passed because the item listener
        // is expected to rely on position only.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, position, position);
        Robo.idle();
    }

    /** A click after the debounce window of the previous one. */
    static void clickAgain(View v) {
        // One second of looper time first lets the debounce window of the previous tap close, so
        // this tap is not ignored.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        Robo.idle();
    }

    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // 50 ms of looper time lets the scroll lay out and bind the row before its holder is
        // looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }
}
