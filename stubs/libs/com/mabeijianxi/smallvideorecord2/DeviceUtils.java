// Stand-in for small-video-record2 (not served): device checks the recorder setup asks for.
package com.mabeijianxi.smallvideorecord2;

import android.os.Build;

import java.util.Locale;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** True on a ZTE phone (maker or model names ZTE). */
    public static boolean isZte() {
        String maker = String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        String model = String.valueOf(Build.MODEL).toLowerCase(Locale.ROOT);
        return maker.contains("zte") || model.contains("zte");
    }
}
