// Stand-in for cn.qqtheme AndroidPicker (not served): a two-wheel picker over two independent string lists.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class DoublePicker extends WheelPicker {

    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }

    private final List<String> firstData;
    private final List<String> secondData;
    private int selectedFirstIndex;
    private int selectedSecondIndex;
    private String firstPrefix, firstSuffix, secondPrefix, secondSuffix;
    private OnPickListener listener;
    /**
     * The columns are platform NumberPicker widgets in this stub, where the library draws its own
     * WheelView columns.
     */
    private android.widget.NumberPicker firstWheel, secondWheel;

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        super(activity);
        this.firstData = firstData;
        this.secondData = secondData;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        this.selectedFirstIndex = firstIndex;
        this.selectedSecondIndex = secondIndex;
    }

    public void setFirstLabel(String prefix, String suffix) {
        this.firstPrefix = prefix;
        this.firstSuffix = suffix;
    }

    public void setSecondLabel(String prefix, String suffix) {
        this.secondPrefix = prefix;
        this.secondSuffix = suffix;
    }

    /**
     * Padding is ignored in this stub, unlike the library, which applies it around the wheel
     * content.
     */
    public void setContentPadding(int leftAndRight, int topAndBottom) {
    }

    public void setOnPickListener(OnPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newRow();
        firstWheel = newWheel(firstData, selectedFirstIndex);
        secondWheel = newWheel(secondData, selectedSecondIndex);
        addLabel(row, firstPrefix);
        row.addView(firstWheel);
        addLabel(row, firstSuffix);
        addLabel(row, secondPrefix);
        row.addView(secondWheel);
        addLabel(row, secondSuffix);
        return row;
    }

    @Override
    protected void onSubmit() {
        int first = firstWheel.getValue();
        int second = secondWheel.getValue();
        if (listener != null && first < firstData.size() && second < secondData.size()) {
            listener.onPicked(first, second);
        }
    }
}
