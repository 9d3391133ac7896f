/*
 * Robolectric tests that drive the BMI screen against the test backend. The first test enters a
 * birthday, height and weight, submits, and checks the shown BMI and texts against the stored
 * record. The second adds, opens and deletes a banner photo. Each test logs in, sets the student's
 * birth date relative to today, and opens the screen through the category menu as a user would.
 */
package com.torlevex.musen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.torlevex.musen.android.activity.BMIActivity;
import com.torlevex.musen.android.activity.SideActivity;
import com.torlevex.musen.android.h5activity.BMIH5Activity;
import com.torlevex.musen.config.BuildConfig;
import com.torlevex.musen.server.Backend;
import com.torlevex.musen.utils.HightAndWeightByAgeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static com.torlevex.musen.Robo.click;
import static com.torlevex.musen.Robo.find;
import static com.torlevex.musen.Robo.next;
import static com.torlevex.musen.PostureTest.row;
import static com.torlevex.musen.Robo.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The BMI screen end to end, its photos, and the backend's computation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp") // a phone tall enough to lay out every row of the lists
public class BmiTest {

    /** s0001's birthday, ten years back, so the age-dependent parts do not move with the date. */
    private static final LocalDate BORN = LocalDate.now().minusYears(10);

    private Backend backend;

    @Before
    public void setUp() {
        // The birth date is written into s0001's record before any screen is opened, so the screen
        // loads the ten-year-old birthday.
        backend = Robo.backend();
        Robo.loginAs("c1001", "0");
        backend.find("students", "arStuuuid", "s0001").addProperty("birthDate", BORN.toString());
    }

    @Test
    public void bmiIsEnteredSubmittedAndShownWithItsHistory() {
        BMIActivity bmi = open();
        // Waits until loading has finished, which the children's title shows.
        Robo.until(() -> text(bmi, R.id.toolbar_title).equals("BMI - 儿童"));
        assertEquals(BORN.toString(), text(bmi, R.id.tv_birthday));
        assertTrue(((RadioButton) bmi.findViewById(R.id.rb_boy)).isChecked());
        // Submitting without a weight must be refused with the fill-in-weight toast.
        click(bmi.findViewById(R.id.rl_bottom_right));
        assertEquals("请填写体重", Robo.toast());

        // A year earlier: the height picker then starts at an eleven-year-old boy's height.
        LocalDate birth = BORN.minusYears(1);
        click(bmi.findViewById(R.id.tv_birthday));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, hence the -1.
        date.updateDate(birth.getYear(), birth.getMonthValue() - 1, birth.getDayOfMonth());
        click(date.getButton(BUTTON_POSITIVE));
        assertEquals(birth.toString(), text(bmi, R.id.tv_birthday));
        click(bmi.findViewById(R.id.edt_height));
        // Accepts the height picker at its starting value, which the next assertion expects to be
        // the age-11 height from HightAndWeightByAgeUtils.
        confirm(-1);
        int height = HightAndWeightByAgeUtils.newInstance(1, 11).getHight();
        assertEquals(String.valueOf(height), text(bmi, R.id.edt_height));
        // Lets a second of main-looper time pass before the weight picker is opened.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(bmi.findViewById(R.id.edt_weight));
        confirm(355); // 0.0 .. 99.9 by 0.1
        // Index 355 in steps of 0.1 is 35.5.
        assertEquals("35.5", text(bmi, R.id.edt_weight));

        click(bmi.findViewById(R.id.rl_bottom_right));
        RecyclerView history = bmi.findViewById(R.id.recyclerView);
        // One history row appears once the submission has gone through and the list has reloaded.
        Robo.until(() -> history.getAdapter().getItemCount() == 1);
        JsonObject stored = backend.where("bmiResults", "brStuuuid", "s0001").get(0);
        // The expected BMI is weight divided by height in metres squared, rounded to one decimal:
        // a height of 145 gives 35.5 / 2.1025 = 16.88, shown as 16.9.
        double m = height / 100.0;
        assertEquals(String.valueOf(Math.round(35.5 / (m * m) * 10) / 10.0), text(bmi, R.id.tv_BMI_number));
        // The range and optimum texts are compared with the stored record, so they follow whatever
        // the backend computed.
        assertEquals(stored.get("brRange").getAsString(), text(bmi, R.id.tv_content));
        assertEquals(stored.get("brOptimum").getAsString(), text(bmi, R.id.tv_wight));
        // Birth date and sex are checked together; the stored sex must be 1 while the boy option
        // is the one checked.
        assertEquals(birth + " 1", stored.get("brBirthdate").getAsString() + " " + stored.get("brSex").getAsInt());

        click(row(history, 0));
        // Tapping a history row opens the report screen with the student id and that record's
        // number.
        assertEquals("s0001 " + stored.get("brNumber"), PostureTest.extras(next(bmi, BMIH5Activity.class), "stuid", "number"));
    }

    @Test
    public void photoIsAddedOpenedAndDeleted() throws IOException {
        BMIActivity bmi = open();
        // The banner's ViewPager holds one page before any photo exists.
        ViewPager pages = find(bmi.findViewById(R.id.titlebanner), ViewPager.class);
        Robo.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
        click(bmi.findViewById(R.id.rl_bottom_center));
        PostureTest.pick(1);
        // Feeds the picker's result back as if this photo file had been chosen.
        shadowOf(bmi).receiveResult(shadowOf(bmi).getNextStartedActivity(), Activity.RESULT_OK, PostureTest.result(PostureTest.file("bmi.jpg")));
        Robo.until(() -> pages.getAdapter().getCount() == 2);
        // The stored image URL must lie under the server's bucket path.
        assertTrue(backend.table("bmiPhotos").get(0).getAsJsonObject().get("birImage").getAsString().startsWith(BuildConfig.SERVER + "example-bucket/"));

        // Page 0 is the frame: no delete, no report. The photo is page 1.
        assertEquals(View.GONE, bmi.findViewById(R.id.tv_delete).getVisibility());
        click(pages.getChildAt(0));
        // Tapping the frame page must start no activity.
        assertNull(shadowOf(bmi).getNextStartedActivity());
        pages.setCurrentItem(1);
        click(pages.getChildAt(1));
        assertEquals("s0001", next(bmi, BMIH5Activity.class).getStringExtra("stuid"));
        click(bmi.findViewById(R.id.tv_delete));
        // Deleting asks for confirmation, so the dialog's confirm text is clicked.
        Robo.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Robo.until(() -> pages.getAdapter().getCount() == 1);
        assertEquals(0, backend.table("bmiPhotos").size());
        assertEquals(View.GONE, bmi.findViewById(R.id.tv_delete).getVisibility()); // back on the frame
    }

    // ---- helpers ----

    /** The BMI screen as the category menu opens it from an appointment. */
    private static BMIActivity open() {
        // Builds SideActivity with the appointment extras (fromType 1) and the student's data,
        // then taps the fourth category row, which must start BMIActivity.
        SideActivity side = PostureTest.side(new Intent().putExtra("stuid", "s0001").putExtra("fromType", 1), "s0001", "张小明", BORN.toString(), "1");
        click(row(side.findViewById(R.id.recylerview), 3));
        // The screen is built from the captured intent, so it gets exactly the extras the menu
        // passed.
        return Robolectric.buildActivity(BMIActivity.class, next(side, BMIActivity.class)).setup().get();
    }

    /** Confirms the number picker just shown, its wheel moved to index first (unless -1). */
    private static void confirm(int index) {
        // The picker must be the latest dialog; an index of -1 keeps whatever value it opened
        // with.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        if (index >= 0) find(d.getWindow().getDecorView(), NumberPicker.class).setValue(index);
        click(d.getButton(BUTTON_POSITIVE));
    }
}
