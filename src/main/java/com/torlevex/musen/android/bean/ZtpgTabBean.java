/*
 * Holds the String ids, content text and media values of one entry plus an int istest, all through
 * plain getters and setters. Strings start null, istest starts at 0, and no method reads any field
 * other than its own.
 */
package com.torlevex.musen.android.bean;

public class ZtpgTabBean {

    private String pacPaUuid;
    private String pacUuid;
    private String pacContent;
    private String bigVideo;
    private String bigVideocover;
    /**
     * istest is an int, unlike PosturalBean's String crIsnormal, so it is compared numerically.
     */
    private int istest;

    public String getPacContent() {
        return pacContent;
    }

    public void setPacContent(String pacContent) {
        this.pacContent = pacContent;
    }

    public String getPacPaUuid() {
        return pacPaUuid;
    }

    public void setPacPaUuid(String pacPaUuid) {
        this.pacPaUuid = pacPaUuid;
    }

    public String getPacUuid() {
        return pacUuid;
    }

    public void setPacUuid(String pacUuid) {
        this.pacUuid = pacUuid;
    }

    public String getBigVideo() {
        return bigVideo;
    }

    public void setBigVideo(String bigVideo) {
        this.bigVideo = bigVideo;
    }

    public String getBigVideocover() {
        return bigVideocover;
    }

    public void setBigVideocover(String bigVideocover) {
        this.bigVideocover = bigVideocover;
    }

    public int getIstest() {
        return istest;
    }

    public void setIstest(int istest) {
        this.istest = istest;
    }
}
