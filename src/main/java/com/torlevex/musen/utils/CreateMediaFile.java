package com.torlevex.musen.utils;

import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.SDCardUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CreateMediaFile {

    public static File createMediaFile() throws IOException {
        // Verifies that the sdcard Volume Path is available for read and write operations.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            // get sdcard public directory
            File mediaDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "");

            // check if directory exists...if directory does not exist create it.
            if (!mediaDir.exists()) {
                if (!mediaDir.mkdirs()) {
                    Log.d("", "failed to create directory");
                    return null;
                }
            }

            // create file reference...
            String durfix = "";
            String timeSDF = "";
            String suffix = "";

            String TimeStamp = new SimpleDateFormat(timeSDF).format(new Date());
            String videoFilePrefix = durfix + TimeStamp;
            String videoFileSuffix = suffix;

            return  new File(mediaDir + File.separator + videoFilePrefix + videoFileSuffix);
        }
        return null;
    }

}
