/*
 * Helpers that choose a cache location and build time-stamped file names; the two static methods
 * share no state and can be called in any order.
 */
package com.torlevex.musen.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BaseTools {

    /**
     * 说明:获取缓存目录下的文件（有外部存储时用外部缓存目录）
     *
     * @param context
     * @param uniqueName 文件名
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        // The external cache is tried only when storage reports mounted, and getExternalCacheDir
        // can still return null, so the internal cache covers both cases. The returned File is
        // only a path; nothing is created here.
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, uniqueName);
    }

    /**
     * 说明:以当前时间生成文件名（不含扩展名）
     */
    public static String createFileName() {
        // Names have millisecond resolution: 8 digits, an underscore, then 9 digits. Two calls in
        // the same millisecond give the same name.
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date());
    }
}
