package com.torlevex.musen.android.h5activity;

import com.torlevex.musen.http.Constants;

/**
 * Shows the report of one fitness item (ctuuid) of one test round of a student.
 */
public class FitnessTestinfoH5Activity extends H5Activity {

    @Override
    protected String title() {
        return "体适能单项报告";
    }

    @Override
    protected String url() {
        return Constants.FITNESS_TEST_INFO_H5 + "?stuid=" + getIntent().getStringExtra("stuid") + "&ctuuid=" + getIntent().getStringExtra("ctuuid")
                + "&number=" + getIntent().getIntExtra("number", -1);
    }
}
