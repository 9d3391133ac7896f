// Stand-in for small-video-record2 (not served): the recording settings the platform camera can take.
package com.mabeijianxi.smallvideorecord2.model;

import java.io.Serializable;

/**
 * The platform camera app takes only a duration limit, so that is kept along with the moment of
 * the screenshot. Size, frame rate, bitrate, full screen and minimum length are not settable there
 * and are not kept.
 */
public class MediaRecorderConfig implements Serializable {

    private final int recordTimeMax;
    private final int captureThumbnailsTime;

    private MediaRecorderConfig(Buidler builder) {
        recordTimeMax = builder.recordTimeMax;
        captureThumbnailsTime = builder.captureThumbnailsTime;
    }

    /** Longest recording in milliseconds. */
    public int getRecordTimeMax() {
        return recordTimeMax;
    }

    /** Second of the video the screenshot is taken at. */
    public int getCaptureThumbnailsTime() {
        return captureThumbnailsTime;
    }

    public static class Buidler {

        private int recordTimeMax = 10 * 1000;
        private int captureThumbnailsTime = 1;

        public Buidler fullScreen(boolean fullScreen) {
            return this;
        }

        public Buidler smallVideoWidth(int width) {
            return this;
        }

        public Buidler smallVideoHeight(int height) {
            return this;
        }

        public Buidler recordTimeMax(int recordTimeMax) {
            this.recordTimeMax = recordTimeMax;
            return this;
        }

        public Buidler recordTimeMin(int recordTimeMin) {
            return this;
        }

        public Buidler maxFrameRate(int maxFrameRate) {
            return this;
        }

        public Buidler videoBitrate(int videoBitrate) {
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            this.captureThumbnailsTime = seconds;
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig(this);
        }
    }
}
