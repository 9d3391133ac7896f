/*
 * Mutable holder for one listed entry: ids, position and action text, serial number, creation
 * time, cover, system id and two int flags. Each is read and written directly through its getter
 * and setter, with no checks.
 */
package com.torlevex.musen.android.bean;

public class FmsListBean {
    private String fmsUuid;//uuid
    private String fmsAcUuid;
    private String  fmsPosition;//体位
    private String  fmsContent;//动作描述
    /**
     * Serial number is stored as a string, not an int, so no numeric range applies. Compared as
     * text, "10" comes before "9".
     */
    private String  fmsSerialnumber;//序号
    private String  fmsCreatetime  ;
    /**
     * Cover is a plain string stored as given, and it is null until set.
     */
    private String fmsCover;
    private String fmsSystemid;//体系uuid
    /**
     * istest and type are ints that default to 0 and accept any value; the class assigns no
     * meaning to particular numbers.
     */
    private int  istest;
    private int  type;

    public String getFmsUuid() {
        return fmsUuid;
    }

    public void setFmsUuid(String fmsUuid) {
        this.fmsUuid = fmsUuid;
    }

    public String getFmsAcUuid() {
        return fmsAcUuid;
    }

    public void setFmsAcUuid(String fmsAcUuid) {
        this.fmsAcUuid = fmsAcUuid;
    }

    public String getFmsPosition() {
        return fmsPosition;
    }

    public void setFmsPosition(String fmsPosition) {
        this.fmsPosition = fmsPosition;
    }

    public String getFmsContent() {
        return fmsContent;
    }

    public void setFmsContent(String fmsContent) {
        this.fmsContent = fmsContent;
    }

    public String getFmsSerialnumber() {
        return fmsSerialnumber;
    }

    public void setFmsSerialnumber(String fmsSerialnumber) {
        this.fmsSerialnumber = fmsSerialnumber;
    }

    public String getFmsCreatetime() {
        return fmsCreatetime;
    }

    public void setFmsCreatetime(String fmsCreatetime) {
        this.fmsCreatetime = fmsCreatetime;
    }

    public String getFmsSystemid() {
        return fmsSystemid;
    }

    public void setFmsSystemid(String fmsSystemid) {
        this.fmsSystemid = fmsSystemid;
    }

    public int getIstest() {
        return istest;
    }

    public void setIstest(int istest) {
        this.istest = istest;
    }

    public String getFmsCover() {
        return fmsCover;
    }

    public void setFmsCover(String fmsCover) {
        this.fmsCover = fmsCover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
