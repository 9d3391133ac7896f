// Stand-in for jzxiang TimePickerDialog (not served): a DialogFragment showing an android DatePicker limited to a min/max date.
package com.jzxiang.pickerview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private OnDateSetListener callBack;
    private long minMillseconds;
    private long maxMillseconds;
    private long currentMillseconds = System.currentTimeMillis();
    private String title;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(currentMillseconds);
        DatePickerDialog dialog = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                // clear() also zeroes the time of day, so the callback gets local midnight of the
                // picked day, unlike the library's wheel dialog, which also reports the hour and
                // minute when its type picks them.
                picked.set(year, month, dayOfMonth);
                if (callBack != null) {
                    callBack.onDateSet(TimePickerDialog.this, picked.getTimeInMillis());
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dialog.getDatePicker();
        if (maxMillseconds > 0) {
            picker.setMaxDate(maxMillseconds);
        }
        if (minMillseconds > 0 && (maxMillseconds <= 0 || minMillseconds <= maxMillseconds)) {
            picker.setMinDate(minMillseconds);
        }
        if (title != null) {
            dialog.setTitle(title);
        }
        return dialog;
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        /** Only dates are picked by this stand-in. */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        // Wheel styling of the library's own view: accepted and ignored.
        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
