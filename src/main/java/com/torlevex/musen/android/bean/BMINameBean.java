/*
 * Holds one record's values in private fields, each exposed by a getter and setter, with no other
 * logic. Its three int fields, pageSize, bqIsdelete and startIndex, read 0 when unset, and its
 * String fields read null.
 */
package com.torlevex.musen.android.bean;

public class BMINameBean {

    /**
     * Prefixes differ: bp for bpUuid and bpAgesUuid, and bq for the rest. Accessor names follow
     * each field exactly, so a rename must change both.
     */
    private String bpUuid; //儿童的uuid
    private String bqCreatetime ; //创建时间
    private int pageSize; //每页数量
    private String bqPrompt ; //角色
    private String myId;
    private int bqIsdelete; //是否删除
    private String bpAgesUuid; //关联其他表的id
    private String bqSystemid ; //无用
    private String bqCall; //老人或儿童称呼

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    /**
     * Declared after its accessors. The getter still returns this field, since declaration order
     * in the class body does not matter here.
     */
    private int startIndex;

    public String getBpUuid() {
        return bpUuid;
    }

    public void setBpUuid(String bpUuid) {
        this.bpUuid = bpUuid;
    }

    public String getBqCreatetime() {
        return bqCreatetime;
    }

    public void setBqCreatetime(String bqCreatetime) {
        this.bqCreatetime = bqCreatetime;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getBqPrompt() {
        return bqPrompt;
    }

    public void setBqPrompt(String bqPrompt) {
        this.bqPrompt = bqPrompt;
    }

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public int getBqIsdelete() {
        return bqIsdelete;
    }

    public void setBqIsdelete(int bqIsdelete) {
        this.bqIsdelete = bqIsdelete;
    }

    public String getBpAgesUuid() {
        return bpAgesUuid;
    }

    public void setBpAgesUuid(String bpAgesUuid) {
        this.bpAgesUuid = bpAgesUuid;
    }

    public String getBqSystemid() {
        return bqSystemid;
    }

    public void setBqSystemid(String bqSystemid) {
        this.bqSystemid = bqSystemid;
    }

    public String getBqCall() {
        return bqCall;
    }

    public void setBqCall(String bqCall) {
        this.bqCall = bqCall;
    }
}
