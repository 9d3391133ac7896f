/*
 * Mutable holder for one record: student and coach names and ids, age, sex, final score,
 * completion and correctness flags, paging values, and a list of CtVideoListBean entries. Each
 * private field is paired with a getter and setter that assign or return it directly, with no
 * validation or derived values. The video list is held by reference, so the list passed to
 * setCtVideoList is the same object later returned by getCtVideoList. Changes made through either
 * one are visible to both. Unset strings and the list read null, and unset ints read 0.
 */
package com.torlevex.musen.android.bean;

import java.util.List;

public class CtrBean {
    private String ctrUuid;//uuid
    /**
     * Only the identifier of the linked item is stored, as a string, not an object.
     */
    private String ctrCtUuid;//体测项目表CT
    private String ctrStuuuid;
    /**
     * Age is an int with no range check, and an unset bean reports age 0.
     */
    private int ctrAge;//年龄
    private String  ctrJlname;//教练名称
    private String  ctrStuname;//学生
    private String  ctrStuimage;//学生头像
    private String  ctrJluuid;//教练id
    private int ctrIsdelete  ;
    private String  ctrCtContent  ;//体测项目内容
    private String ctrCreatetime;
    /**
     * Final score is a string, so it is stored as given, with no numeric parsing or rounding.
     */
    private String ctrFinalscore;//最终成绩
    /**
     * ctrIscomplete and ctrIscorrect are ints that default to 0. The class attaches no meaning to
     * particular values and accepts any int.
     */
    private int ctrIscomplete ;
    private int ctrIscorrect;
    private int startIndex;
    private int pageSize;
    /**
     * number and ctrNumber are separate ints; neither is computed from the other or from the size
     * of ctVideoList.
     */
    private int number;
    private int ctrNumber;
    private String myId;
    private int ctrType;
    /**
     * Sex is held as an int that defaults to 0; no values are defined for it in this class.
     */
    private int ctrStusex;


    private String bvideo;//体测视频
    private String bvideocover;//体测视频封面
    private String ctrYuliu3;

    /**
     * Null until setCtVideoList is called, so readers must check for null before iterating.
     */
    private List<CtVideoListBean> ctVideoList;


    public String getCtrYuliu3() {
        return ctrYuliu3;
    }

    public void setCtrYuliu3(String ctrYuliu3) {
        this.ctrYuliu3 = ctrYuliu3;
    }

    public String getBvideo() {
        return bvideo;
    }

    public void setBvideo(String bvideo) {
        this.bvideo = bvideo;
    }

    public String getBvideocover() {
        return bvideocover;
    }

    public void setBvideocover(String bvideocover) {
        this.bvideocover = bvideocover;
    }

    public String getCtrCtUuid() {
        return ctrCtUuid;
    }

    public void setCtrCtUuid(String ctrCtUuid) {
        this.ctrCtUuid = ctrCtUuid;
    }

    public String getCtrCreatetime() {
        return ctrCreatetime;
    }

    public void setCtrCreatetime(String ctrCreatetime) {
        this.ctrCreatetime = ctrCreatetime;
    }

    public int getCtrIsdelete() {
        return ctrIsdelete;
    }

    public void setCtrIsdelete(int ctrIsdelete) {
        this.ctrIsdelete = ctrIsdelete;
    }

    public int getCtrNumber() {
        return ctrNumber;
    }

    public void setCtrNumber(int ctrNumber) {
        this.ctrNumber = ctrNumber;
    }

    public String getCtrUuid() {
        return ctrUuid;
    }

    public void setCtrUuid(String ctrUuid) {
        this.ctrUuid = ctrUuid;
    }

    public String getCtrCtContent() {
        return ctrCtContent;
    }

    public void setCtrCtContent(String ctrCtContent) {
        this.ctrCtContent = ctrCtContent;
    }

    public String getCtrStuuuid() {
        return ctrStuuuid;
    }

    public void setCtrStuuuid(String ctrStuuuid) {
        this.ctrStuuuid = ctrStuuuid;
    }

    public int getCtrAge() {
        return ctrAge;
    }

    public void setCtrAge(int ctrAge) {
        this.ctrAge = ctrAge;
    }

    public String getCtrJlname() {
        return ctrJlname;
    }

    public void setCtrJlname(String ctrJlname) {
        this.ctrJlname = ctrJlname;
    }

    public String getCtrStuimage() {
        return ctrStuimage;
    }

    public void setCtrStuimage(String ctrStuimage) {
        this.ctrStuimage = ctrStuimage;
    }

    public String getCtrJluuid() {
        return ctrJluuid;
    }

    public void setCtrJluuid(String ctrJluuid) {
        this.ctrJluuid = ctrJluuid;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public String getCtrStuname() {
        return ctrStuname;
    }

    public void setCtrStuname(String ctrStuname) {
        this.ctrStuname = ctrStuname;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public int getCtrType() {
        return ctrType;
    }

    public void setCtrType(int ctrType) {
        this.ctrType = ctrType;
    }

    public int getCtrStusex() {
        return ctrStusex;
    }

    public void setCtrStusex(int ctrStusex) {
        this.ctrStusex = ctrStusex;
    }

    public String getCtrFinalscore() {
        return ctrFinalscore;
    }

    public void setCtrFinalscore(String ctrFinalscore) {
        this.ctrFinalscore = ctrFinalscore;
    }

    public int getCtrIscomplete() {
        return ctrIscomplete;
    }

    public void setCtrIscomplete(int ctrIscomplete) {
        this.ctrIscomplete = ctrIscomplete;
    }

    public int getCtrIscorrect() {
        return ctrIscorrect;
    }

    public void setCtrIscorrect(int ctrIscorrect) {
        this.ctrIscorrect = ctrIscorrect;
    }

    public List<CtVideoListBean> getCtVideoList() {
        return ctVideoList;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes to that list show
     * through getCtVideoList.
     */
    public void setCtVideoList(List<CtVideoListBean> ctVideoList) {
        this.ctVideoList = ctVideoList;
    }
}
