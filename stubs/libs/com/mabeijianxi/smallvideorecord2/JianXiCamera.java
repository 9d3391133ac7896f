// Stand-in for small-video-record2 (not served): where recordings are kept.
package com.mabeijianxi.smallvideorecord2;

import java.io.File;

/** The library's ffmpeg setup is not rebuilt: recording goes through the platform camera app. */
public final class JianXiCamera {

    private static String videoCachePath;

    private JianXiCamera() {
    }

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
    }

    /** The folder set by setVideoCachePath, or null. */
    public static String getVideoCachePath() {
        return videoCachePath;
    }

    /** Creates the recording folder. debug and logPath only served the ffmpeg log. */
    public static void initialize(boolean debug, String logPath) {
        if (videoCachePath != null) {
            new File(videoCachePath).mkdirs();
        }
    }
}
