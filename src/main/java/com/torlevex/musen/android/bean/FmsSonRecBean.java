/*
 * Stores and returns eight String values through plain getter and setter pairs, with no checks or
 * conversions. The scores fmssrScore and bscore and the fmssrIsqualified flag are text, so a
 * caller comparing or testing them must parse the strings and handle null or non-numeric values
 * itself; unset fields read back as null.
 */
package com.torlevex.musen.android.bean;

public class FmsSonRecBean {
    private String fmssrUuid;

    private String fmssrFmssUuid;

    private String fmssrFmssContent;

    private String fmssrScore;

    private String fmssrIsqualified;

    /**
     * fmsSonName is held here directly as text; nothing in this class looks it up from
     * fmssrFmssUuid, so the two can disagree.
     */
    private String fmsSonName;

    private String fmssrCreatetime;

    private String bscore;

    public String getFmssrUuid() {
        return fmssrUuid;
    }

    public void setFmssrUuid(String fmssrUuid) {
        this.fmssrUuid = fmssrUuid;
    }

    public String getFmssrFmssUuid() {
        return fmssrFmssUuid;
    }

    public void setFmssrFmssUuid(String fmssrFmssUuid) {
        this.fmssrFmssUuid = fmssrFmssUuid;
    }

    public String getFmssrFmssContent() {
        return fmssrFmssContent;
    }

    public void setFmssrFmssContent(String fmssrFmssContent) {
        this.fmssrFmssContent = fmssrFmssContent;
    }

    public String getFmssrScore() {
        return fmssrScore;
    }

    public void setFmssrScore(String fmssrScore) {
        this.fmssrScore = fmssrScore;
    }

    public String getFmssrIsqualified() {
        return fmssrIsqualified;
    }

    public void setFmssrIsqualified(String fmssrIsqualified) {
        this.fmssrIsqualified = fmssrIsqualified;
    }

    public String getFmsSonName() {
        return fmsSonName;
    }

    public void setFmsSonName(String fmsSonName) {
        this.fmsSonName = fmsSonName;
    }

    public String getFmssrCreatetime() {
        return fmssrCreatetime;
    }

    public void setFmssrCreatetime(String fmssrCreatetime) {
        this.fmssrCreatetime = fmssrCreatetime;
    }

    public String getBscore() {
        return bscore;
    }

    public void setBscore(String bscore) {
        this.bscore = bscore;
    }
}
