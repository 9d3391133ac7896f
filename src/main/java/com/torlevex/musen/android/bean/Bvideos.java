/*
 * Plain holder for a demonstration video's address, cover and score.
 */
package com.torlevex.musen.android.bean;

/**
 * FMS 示范视频
 */
public class Bvideos {

    private String video; //视频地址
    private String videocover; //视频封面
    /**
     * A primitive int, so an unset score reads as 0.
     */
    private int score; //分数

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideocover() {
        return videocover;
    }

    public void setVideocover(String videocover) {
        this.videocover = videocover;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
