/*
 * Bundles one PosassRecordBean, one AssContentBean, two String ids and an int istest, each behind
 * a plain getter and setter. The nested beans are held by reference, so changes made through the
 * objects returned by getPosassRecord() or getAssContent() also change what this holder returns
 * later.
 */
package com.torlevex.musen.android.bean;

public class PosturalAnalysisInfoBean {
    private String uppauuid;
    /**
     * istest is an int that reads 0 until it is set.
     */
    private int istest;
    private PosassRecordBean posassRecord;
    private AssContentBean assContent;
    private String nextpauuid;

    public String getUppauuid() {
        return uppauuid;
    }

    public void setUppauuid(String uppauuid) {
        this.uppauuid = uppauuid;
    }

    public int getIstest() {
        return istest;
    }

    public void setIstest(int istest) {
        this.istest = istest;
    }

    public PosassRecordBean getPosassRecord() {
        return posassRecord;
    }

    public void setPosassRecord(PosassRecordBean posassRecord) {
        this.posassRecord = posassRecord;
    }

    public AssContentBean getAssContent() {
        return assContent;
    }

    public void setAssContent(AssContentBean assContent) {
        this.assContent = assContent;
    }

    public String getNextpauuid() {
        return nextpauuid;
    }

    public void setNextpauuid(String nextpauuid) {
        this.nextpauuid = nextpauuid;
    }
}
