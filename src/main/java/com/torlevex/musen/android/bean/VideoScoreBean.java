/*
 * Holds one score entry's String ids, score text and media values together with two ints, type and
 * isminscore, through plain getters and setters. Nothing is computed or checked: Strings stay null
 * and ints stay 0 until set.
 */
package com.torlevex.musen.android.bean;

public class VideoScoreBean {
    private String fsvrUuid;
    private String fsvrFsrUuid;
    /**
     * fsvrScore is a String, so any arithmetic or comparison needs the caller to parse it and to
     * handle null or non-numeric text.
     */
    private String fsvrScore;
    private String fsvrVideo;
    private String fsvrVideocover;
    private String fsvrImage;
    private int type;
    /**
     * isminscore is a plain int that defaults to 0, and nothing limits it to particular values.
     */
    private int isminscore;

    public int getIsminscore() {
        return isminscore;
    }

    public void setIsminscore(int isminscore) {
        this.isminscore = isminscore;
    }

    public String getFsvrUuid() {
        return fsvrUuid;
    }

    public void setFsvrUuid(String fsvrUuid) {
        this.fsvrUuid = fsvrUuid;
    }

    public String getFsvrFsrUuid() {
        return fsvrFsrUuid;
    }

    public void setFsvrFsrUuid(String fsvrFsrUuid) {
        this.fsvrFsrUuid = fsvrFsrUuid;
    }

    public String getFsvrScore() {
        return fsvrScore;
    }

    public void setFsvrScore(String fsvrScore) {
        this.fsvrScore = fsvrScore;
    }

    public String getFsvrVideo() {
        return fsvrVideo;
    }

    public void setFsvrVideo(String fsvrVideo) {
        this.fsvrVideo = fsvrVideo;
    }

    public String getFsvrVideocover() {
        return fsvrVideocover;
    }

    public void setFsvrVideocover(String fsvrVideocover) {
        this.fsvrVideocover = fsvrVideocover;
    }

    public String getFsvrImage() {
        return fsvrImage;
    }

    public void setFsvrImage(String fsvrImage) {
        this.fsvrImage = fsvrImage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
