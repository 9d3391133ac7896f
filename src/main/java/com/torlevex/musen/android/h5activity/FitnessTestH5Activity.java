package com.torlevex.musen.android.h5activity;

import com.torlevex.musen.http.Constants;

/**
 * Shows the fitness report of one test round of a student.
 */
public class FitnessTestH5Activity extends H5Activity {

    @Override
    protected String title() {
        return "体适能测试报告";
    }

    @Override
    protected String url() {
        return Constants.FITNESS_TEST_H5 + "?stuid=" + getIntent().getStringExtra("stuid") + "&number=" + getIntent().getIntExtra("number", -1)
                + "&acuuid=" + getIntent().getStringExtra("acuuid");
    }
}
