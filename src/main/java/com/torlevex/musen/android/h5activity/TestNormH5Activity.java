package com.torlevex.musen.android.h5activity;

import android.text.TextUtils;

import com.torlevex.musen.http.Constants;

/**
 * Shows the reference-standard page of a test item. type says which kind of item fromid is:
 * 1 FMS, 2 fitness, 3 posture, 4 posture part, 5 student.
 */
public class TestNormH5Activity extends H5Activity {

    @Override
    protected String title() {
        // Only the posture screen passes a title name.
        String titlename = getIntent().getStringExtra("titlename");
        return TextUtils.isEmpty(titlename) ? "参考标准" : titlename + "参考标准";
    }

    @Override
    protected String url() {
        return Constants.TEST_NORM + "?fromid=" + getIntent().getStringExtra("fromid") + "&type=" + getIntent().getIntExtra("type", -1);
    }
}
