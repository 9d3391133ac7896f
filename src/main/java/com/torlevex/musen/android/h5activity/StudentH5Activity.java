package com.torlevex.musen.android.h5activity;

/**
 * Shows the student information page. The caller passes the page address in "url".
 */
public class StudentH5Activity extends H5Activity {

    @Override
    protected String title() {
        return "学员信息";
    }

    @Override
    protected String url() {
        return getIntent().getStringExtra("url") + "?stuid=" + getIntent().getStringExtra("stuid") + "&type=" + getIntent().getIntExtra("type", -1);
    }
}
