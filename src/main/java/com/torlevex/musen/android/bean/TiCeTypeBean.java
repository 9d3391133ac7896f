/*
 * Holds one entry's String ids, name, cover and creation-time text together with an int acType and
 * three int counters, through plain getters and setters only. Strings default to null and ints to
 * 0, and no method derives one field from another.
 */
package com.torlevex.musen.android.bean;

public class TiCeTypeBean {
    private String acUuid;
    private int acType;
    private String acSystemid;
    /**
     * acSerialnumber is kept as text, so it is never parsed as a number and is returned exactly as
     * it was given.
     */
    private String acSerialnumber;
    private String acName;
    private String acCover;
    private String acCreatetime;
    /**
     * number, totalNumber and testNumber are three independent ints; nothing enforces that
     * testNumber or number stays within totalNumber.
     */
    private int number;
    private int totalNumber;
    private int testNumber;


    public String getAcUuid() {
        return acUuid;
    }

    public void setAcUuid(String acUuid) {
        this.acUuid = acUuid;
    }

    public String getAcSystemid() {
        return acSystemid;
    }

    public void setAcSystemid(String acSystemid) {
        this.acSystemid = acSystemid;
    }

    /**
     * Returns the int acType as stored, 0 if it was never set.
     */
    public int getAcType() {
        return acType;
    }

    public void setAcType(int acType) {
        this.acType = acType;
    }

    public String getAcSerialnumber() {
        return acSerialnumber;
    }

    public void setAcSerialnumber(String acSerialnumber) {
        this.acSerialnumber = acSerialnumber;
    }

    public String getAcName() {
        return acName;
    }

    public void setAcName(String acName) {
        this.acName = acName;
    }

    public String getAcCover() {
        return acCover;
    }

    public void setAcCover(String acCover) {
        this.acCover = acCover;
    }

    public String getAcCreatetime() {
        return acCreatetime;
    }

    public void setAcCreatetime(String acCreatetime) {
        this.acCreatetime = acCreatetime;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getTestNumber() {
        return testNumber;
    }

    public void setTestNumber(int testNumber) {
        this.testNumber = testNumber;
    }
}
