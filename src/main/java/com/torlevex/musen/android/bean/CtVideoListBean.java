/*
 * Mutable holder for one video entry (parent identifier, type, delete flag, creation time, video
 * and cover strings) plus paging values and an id. Each private field has a getter and setter that
 * return or assign it directly, with no checks.
 */
package com.torlevex.musen.android.bean;

public class CtVideoListBean {
    private String ctvrUuid;//uuid
    /**
     * Holds the parent record's identifier as a plain string; the class keeps no reference to the
     * parent object itself.
     */
    private String ctvrCtrUuid;//关联体测记录表
    /**
     * ctvrType and the later type field are distinct ints that both default to 0, and setting one
     * never changes the other.
     */
    private int ctvrType ;
    private int ctvrIsdelete;
    private String ctvrCreatetime;
    private String ctvrVideo;
    private String ctvrVideocover;
    /**
     * pageSize and startIndex take any int, including zero or negative, without adjustment.
     */
    private int pageSize;
    private int type;
    private String myId;
    private int startIndex;

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public String getCtvrVideocover() {
        return ctvrVideocover;
    }

    public void setCtvrVideocover(String ctvrVideocover) {
        this.ctvrVideocover = ctvrVideocover;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public String getCtvrCreatetime() {
        return ctvrCreatetime;
    }

    public void setCtvrCreatetime(String ctvrCreatetime) {
        this.ctvrCreatetime = ctvrCreatetime;
    }

    public String getCtvrCtrUuid() {
        return ctvrCtrUuid;
    }

    public void setCtvrCtrUuid(String ctvrCtrUuid) {
        this.ctvrCtrUuid = ctvrCtrUuid;
    }

    public int getCtvrType() {
        return ctvrType;
    }

    public void setCtvrType(int ctvrType) {
        this.ctvrType = ctvrType;
    }

    public int getCtvrIsdelete() {
        return ctvrIsdelete;
    }

    public void setCtvrIsdelete(int ctvrIsdelete) {
        this.ctvrIsdelete = ctvrIsdelete;
    }

    public String getCtvrUuid() {
        return ctvrUuid;
    }

    public void setCtvrUuid(String ctvrUuid) {
        this.ctvrUuid = ctvrUuid;
    }

    public String getCtvrVideo() {
        return ctvrVideo;
    }

    public void setCtvrVideo(String ctvrVideo) {
        this.ctvrVideo = ctvrVideo;
    }
}
