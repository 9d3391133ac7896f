// Stand-in for cn.qqtheme AndroidPicker (not served): a two- or three-wheel picker whose later wheels depend on the earlier choice.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/** The type parameters only mirror the library's signature; the data comes as strings from the DataProvider. */
public class LinkagePicker<Fst, Snd, Trd> extends WheelPicker {

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    public interface OnStringPickListener {
        void onPicked(String first, String second, String third);
    }

    private final DataProvider provider;
    private int selectedFirstIndex;
    private int selectedSecondIndex;
    private String firstLabel, secondLabel;
    private OnStringPickListener listener;
    /**
     * The columns are platform NumberPicker widgets in this stub, where the library draws its own
     * WheelView columns.
     */
    private android.widget.NumberPicker firstWheel, secondWheel, thirdWheel;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        this.selectedFirstIndex = firstIndex;
        this.selectedSecondIndex = secondIndex;
    }

    public void setLabel(String firstLabel, String secondLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public void setOnStringPickListener(OnStringPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newRow();
        firstWheel = newWheel(provider.provideFirstData(), selectedFirstIndex);
        secondWheel = newWheel(provider.provideSecondData(firstWheel.getValue()), selectedSecondIndex);
        row.addView(firstWheel);
        addLabel(row, firstLabel);
        row.addView(secondWheel);
        addLabel(row, secondLabel);
        if (!provider.isOnlyTwo()) {
            thirdWheel = newWheel(provider.provideThirdData(firstWheel.getValue(), secondWheel.getValue()), 0);
            row.addView(thirdWheel);
        }
        firstWheel.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                setItems(secondWheel, provider.provideSecondData(newVal), 0);
                refreshThird();
            }
        });
        secondWheel.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                refreshThird();
            }
        });
        return row;
    }

    private void refreshThird() {
        if (thirdWheel != null) {
            setItems(thirdWheel, provider.provideThirdData(firstWheel.getValue(), secondWheel.getValue()), 0);
        }
    }

    @Override
    protected void onSubmit() {
        if (listener == null) {
            return;
        }
        String first = pick(provider.provideFirstData(), firstWheel.getValue());
        String second = pick(provider.provideSecondData(firstWheel.getValue()), secondWheel.getValue());
        String third = thirdWheel == null ? null
                : pick(provider.provideThirdData(firstWheel.getValue(), secondWheel.getValue()), thirdWheel.getValue());
        listener.onPicked(first, second, third);
    }

    private static String pick(List<String> items, int index) {
        return items != null && index < items.size() ? items.get(index) : null;
    }
}
