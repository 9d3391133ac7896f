// Stand-in for cn.qqtheme AndroidPicker (not served): a one-wheel picker over strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.List;

public class OptionPicker extends WheelPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final List<String> items;
    private int selectedIndex;
    private OnOptionPickListener listener;
    private android.widget.NumberPicker wheel;

    public OptionPicker(Activity activity, String[] items) {
        this(activity, Arrays.asList(items));
    }

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        this.items = items;
    }

    /** An index outside the items is ignored: the wheel keeps its default, the first item. */
    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            this.selectedIndex = index;
        }
    }

    /**
     * Item width is ignored in this stub, unlike the library, which sizes the wheel with it.
     */
    public void setItemWidth(int width) {
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newRow();
        wheel = newWheel(items, selectedIndex);
        row.addView(wheel);
        return row;
    }

    @Override
    protected void onSubmit() {
        int index = wheel.getValue();
        if (listener != null && index < items.size()) {
            listener.onOptionPicked(index, items.get(index));
        }
    }
}
