// Stand-in for cn.qqtheme AndroidPicker (not served): a one-wheel picker over a number range.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NumberPicker extends WheelPicker {

    public interface OnNumberPickListener {
        void onNumberPicked(int index, Number item);
    }

    private final List<Number> numbers = new ArrayList<>();
    private Number selectedItem;
    private String label;
    private OnNumberPickListener listener;
    /**
     * The wheel is a platform NumberPicker in this stub, where the library draws its own
     * WheelView.
     */
    private android.widget.NumberPicker wheel;

    public NumberPicker(Activity activity) {
        super(activity);
    }

    public void setRange(int startNumber, int endNumber, int step) {
        numbers.clear();
        for (int i = startNumber; i <= endNumber; i += step) {
            numbers.add(i);
        }
    }

    public void setRange(double startNumber, double endNumber, double step) {
        numbers.clear();
        BigDecimal end = BigDecimal.valueOf(endNumber);
        BigDecimal inc = BigDecimal.valueOf(step);
        for (BigDecimal v = BigDecimal.valueOf(startNumber); v.compareTo(end) <= 0; v = v.add(inc)) {
            numbers.add(v.doubleValue());
        }
    }

    public void setSelectedItem(int item) {
        this.selectedItem = item;
    }

    public void setSelectedItem(double item) {
        this.selectedItem = item;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Item width is ignored in this stub, unlike the library, which sizes the wheel with it.
     */
    public void setItemWidth(int width) {
    }

    public void setOnNumberPickListener(OnNumberPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        List<String> texts = new ArrayList<>();
        int selected = 0;
        for (int i = 0; i < numbers.size(); i++) {
            Number n = numbers.get(i);
            texts.add(n.toString());
            if (selectedItem != null && Math.abs(n.doubleValue() - selectedItem.doubleValue()) < 1e-9) {
                selected = i;
            }
        }
        LinearLayout row = newRow();
        wheel = newWheel(texts, selected);
        row.addView(wheel);
        addLabel(row, label);
        return row;
    }

    @Override
    protected void onSubmit() {
        int index = wheel.getValue();
        if (listener != null && index < numbers.size()) {
            listener.onNumberPicked(index, numbers.get(index));
        }
    }
}
