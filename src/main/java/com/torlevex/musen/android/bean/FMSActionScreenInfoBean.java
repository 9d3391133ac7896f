/*
 * Groups an FmsScrBean, an FmsSrcRecBean and an int istest into one holder. The getters return the
 * stored objects themselves, and unset members read null or 0.
 */
package com.torlevex.musen.android.bean;

public class FMSActionScreenInfoBean {

    private FmsScrBean fmsScr;
    private FmsSrcRecBean fmsSrcRec;
    private int istest;

    public int getIstest() {
        return istest;
    }

    public void setIstest(int istest) {
        this.istest = istest;
    }

    public FmsSrcRecBean getFmsSrcRec() {
        return fmsSrcRec;
    }

    public void setFmsSrcRec(FmsSrcRecBean fmsSrcRec) {
        this.fmsSrcRec = fmsSrcRec;
    }

    public FmsScrBean getFmsScr() {
        return fmsScr;
    }

    public void setFmsScr(FmsScrBean fmsScr) {
        this.fmsScr = fmsScr;
    }


}
