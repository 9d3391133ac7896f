// Stand-in for cn.qqtheme AndroidPicker (not served): base of the pickers, an AlertDialog with wheel columns and cancel/confirm buttons.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public abstract class WheelPicker {

    protected final Activity activity;
    protected CharSequence titleText;
    protected boolean cycleDisable = true;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** Builds the wheel columns shown in the dialog. */
    protected abstract View makeCenterView();

    /** Called when the confirm button is pressed; reports the wheels' values to the listener. */
    protected abstract void onSubmit();

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(titleText)
                .setView(makeCenterView())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onSubmit();
                    }
                })
                .show();
    }

    /** A wheel over {@code items}, starting at {@code selected} (clamped to the list). */
    protected android.widget.NumberPicker newWheel(List<String> items, int selected) {
        android.widget.NumberPicker wheel = new android.widget.NumberPicker(activity);
        setItems(wheel, items, selected);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        wheel.setLayoutParams(lp);
        return wheel;
    }

    protected void setItems(android.widget.NumberPicker wheel, List<String> items, int selected) {
        String[] values = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    /** A horizontal row for the wheels and their labels. */
    protected LinearLayout newRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        return row;
    }

    /** Adds a label text to the row when it is not empty. */
    protected void addLabel(LinearLayout row, String label) {
        if (label != null && label.length() > 0) {
            TextView tv = new TextView(activity);
            tv.setText(label);
            row.addView(tv);
        }
    }

    public int getScreenWidthPixels() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    // Styling of the library's own popup: accepted and ignored.
    public void setWidth(int width) {
    }

    public void setOffset(int offset) {
    }

    public void setUseWeight(boolean useWeight) {
    }

    public void setDividerVisible(boolean visible) {
    }

    public void setTopBackgroundColor(int color) {
    }

    public void setBackgroundColor(int color) {
    }

    public void setTitleTextColor(int color) {
    }

    public void setCancelTextColor(int color) {
    }

    public void setSubmitTextColor(int color) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(int size) {
    }

    public void setAnimationStyle(int animRes) {
    }
}
