// Stand-in for small-video-record2 (not served): string helpers.
package com.mabeijianxi.smallvideorecord2;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
