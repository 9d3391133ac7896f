package com.torlevex.musen.android.h5activity;

import android.text.TextUtils;

import com.torlevex.musen.http.Constants;

/**
 * Shows an FMS report: type 1 the whole screen of one test round, type 2 the single movement
 * fmsuuid.
 */
public class FMSH5Activity extends H5Activity {

    @Override
    protected String title() {
        return getIntent().getIntExtra("type", -1) == 2 ? "FMS单项报告" : "FMS测试报告";
    }

    @Override
    protected String url() {
        String url = Constants.FMS_H5 + "?type=" + getIntent().getIntExtra("type", -1) + "&stuid=" + getIntent().getStringExtra("stuid")
                + "&acuuid=" + getIntent().getStringExtra("acuuid") + "&number=" + getIntent().getIntExtra("number", -1);
        // Only the single-movement report (type 2) passes fmsuuid.
        String fmsuuid = getIntent().getStringExtra("fmsuuid");
        if (!TextUtils.isEmpty(fmsuuid)) {
            url = url + "&fmsuuid=" + fmsuuid;
        }
        return url;
    }
}
