/*
 * Holds one record's values as private fields with getter and setter pairs and no other code, so
 * nothing is computed, checked or copied. terAge, terIsdelete, terStusex, pageSize and startIndex
 * are ints that read 0 when unset. Every other field is a String that reads null when unset.
 */
package com.torlevex.musen.android.bean;

/**
 * There is no equals or hashCode override, so two instances compare by identity. The implicit
 * no-arg constructor is the only one.
 */
public class BodySideInfoBean {

    private int terAge; //年龄
    private String terCreatetime; //时间
    private int terIsdelete; //是否删除
    private String terJlid; //日志的uuid
    private String terJlname; //日志的名字
    private String terStuimage;
    private String terStuname;
    /**
     * The only record flags held as ints. An absent sex or delete flag reads 0, the same as an
     * explicit 0.
     */
    private int terStusex; //性别
    private String terStuuuid; //学生的uuid
    private String terUuid; //实体uuid
    /**
     * A String, not an int, so comparing or sorting by it is textual: "10" sorts before "9" unless
     * it is parsed first.
     */
    private String terNumber; //第几次体测
    private String myId;
    private int pageSize;
    private int startIndex;

    public String getTerUpdatetime() {
        return terUpdatetime;
    }

    public void setTerUpdatetime(String terUpdatetime) {
        this.terUpdatetime = terUpdatetime;
    }

    /**
     * Declared after its accessors. The getter and setter work regardless, because fields can be
     * declared anywhere in the class body.
     */
    private String terUpdatetime;

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getTerAge() {
        return terAge;
    }

    public void setTerAge(int terAge) {
        this.terAge = terAge;
    }

    public String getTerCreatetime() {
        return terCreatetime;
    }

    public void setTerCreatetime(String terCreatetime) {
        this.terCreatetime = terCreatetime;
    }

    public int getTerIsdelete() {
        return terIsdelete;
    }

    public void setTerIsdelete(int terIsdelete) {
        this.terIsdelete = terIsdelete;
    }

    public String getTerJlid() {
        return terJlid;
    }

    public void setTerJlid(String terJlid) {
        this.terJlid = terJlid;
    }

    public String getTerJlname() {
        return terJlname;
    }

    public void setTerJlname(String terJlname) {
        this.terJlname = terJlname;
    }

    public String getTerStuimage() {
        return terStuimage;
    }

    public void setTerStuimage(String terStuimage) {
        this.terStuimage = terStuimage;
    }

    public String getTerStuname() {
        return terStuname;
    }

    public void setTerStuname(String terStuname) {
        this.terStuname = terStuname;
    }

    public int getTerStusex() {
        return terStusex;
    }

    public void setTerStusex(int terStusex) {
        this.terStusex = terStusex;
    }

    public String getTerStuuuid() {
        return terStuuuid;
    }

    public void setTerStuuuid(String terStuuuid) {
        this.terStuuuid = terStuuuid;
    }

    public String getTerUuid() {
        return terUuid;
    }

    public void setTerUuid(String terUuid) {
        this.terUuid = terUuid;
    }

    public String getTerNumber() {
        return terNumber;
    }

    public void setTerNumber(String terNumber) {
        this.terNumber = terNumber;
    }
}
