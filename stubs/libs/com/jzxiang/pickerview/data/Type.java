// Stand-in for jzxiang TimePickerDialog (not served): which fields the picker asks for (only dates here).
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
