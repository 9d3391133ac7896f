package com.torlevex.musen.android.h5activity;

import com.torlevex.musen.http.Constants;

/**
 * Shows the BMI report of one test round of a student.
 */
public class BMIH5Activity extends H5Activity {

    @Override
    protected String title() {
        return "BMI测试报告";
    }

    @Override
    protected String url() {
        return Constants.BMI_H5 + "?stuid=" + getIntent().getStringExtra("stuid") + "&number=" + getIntent().getIntExtra("number", -1);
    }
}
