/*
 * Carries one record's values as a plain mutable data holder: every private field is reached only
 * through its own getter and setter, and no method reads any other field, so calls can come in any
 * order. Nothing is validated, converted or defaulted beyond Java's own rules, so int fields start
 * at 0 and String and List fields start at null. Setters keep the given value or reference as is
 * and getters hand that same value back. The two lists are therefore shared with whoever passed
 * them in or read them out. PosturalAnalysisInfoBean holds an instance of this class in its
 * posassRecord field.
 */
package com.torlevex.musen.android.bean;

import java.util.List;

/**
 * No constructor is declared, so only Java's default no-argument constructor exists and every
 * value has to be filled in through the setters.
 */
public class PosassRecordBean {

    private String parUuid;
    private String parStuuuid;
    private String parStuname;
    private String parStuimage;
    /**
     * parStusex and parStuage are primitive ints, so an unset value reads back as 0 and cannot be
     * told apart from a real 0.
     */
    private int parStusex;
    private int parStuage;
    private String parJluuid;
    private String parJlname;
    private String parPaUuid;
    private String parPaContent;
    private String parPacUuid;
    private String parPacContent;
    private String parPsUuid;
    private String parPsContent;
    /**
     * parIsnormal is a String while parType and parIsdelete are ints, so compare it with equals
     * rather than == and expect null when it was never set.
     */
    private String parIsnormal;
    private String parVideo;
    private String parVideocover;
    private String parImage;
    private String parCasUuid;
    private String parAnalysisReport;
    private int parType;
    private int parIsdelete;
    /**
     * Kept as text exactly as given; nothing here parses it or checks its format.
     */
    private String parCreatetime;
    /**
     * The five parYuliu fields are Strings with identical plain accessors, and no other method in
     * the class touches them.
     */
    private String parYuliu1;
    private String parYuliu2;
    private String parYuliu3;
    private String parYuliu4;
    private String parYuliu5;
    /**
     * startIndex and pageSize are plain ints with no bounds check, so zero or negative values pass
     * through unchanged.
     */
    private int startIndex;
    private int pageSize;
    /**
     * orderBy and fieldName are free text stored exactly as given.
     */
    private String orderBy;
    private String fieldName;
    /**
     * startDate and endDate are Strings, and nothing checks that either one parses or that
     * startDate comes before endDate.
     */
    private String startDate;
    private String endDate;
    private String positionname;
    /**
     * number is an int that defaults to 0 and is unrelated to any other field in this class.
     */
    private int number;
    /**
     * corrActionSons is a single String, not a list, so any structure inside it is left to the
     * code that reads it.
     */
    private String corrActionSons;
    private String myId;
    /**
     * bvideo and bvideocover are separate from parVideo and parVideocover, and each pair is read
     * and written independently.
     */
    private String bvideo;
    private String bvideocover;

    /**
     * Returns null until setBvideo has been called.
     */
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

    /**
     * Both lists stay null until their setters run, so code that iterates them must check for null
     * first.
     */
    private List<VideoContentListBean> videoContentList;
    private List<ContentRecordListBean> contentRecordList;

    public String getParUuid() {
        return parUuid;
    }

    public void setParUuid(String parUuid) {
        this.parUuid = parUuid;
    }

    public String getParStuuuid() {
        return parStuuuid;
    }

    public void setParStuuuid(String parStuuuid) {
        this.parStuuuid = parStuuuid;
    }

    public String getParStuname() {
        return parStuname;
    }

    public void setParStuname(String parStuname) {
        this.parStuname = parStuname;
    }

    public String getParStuimage() {
        return parStuimage;
    }

    public void setParStuimage(String parStuimage) {
        this.parStuimage = parStuimage;
    }

    /**
     * Returns the stored int, or 0 if setParStusex was never called.
     */
    public int getParStusex() {
        return parStusex;
    }

    public void setParStusex(int parStusex) {
        this.parStusex = parStusex;
    }

    public int getParStuage() {
        return parStuage;
    }

    public void setParStuage(int parStuage) {
        this.parStuage = parStuage;
    }

    public String getParJluuid() {
        return parJluuid;
    }

    public void setParJluuid(String parJluuid) {
        this.parJluuid = parJluuid;
    }

    public String getParJlname() {
        return parJlname;
    }

    public void setParJlname(String parJlname) {
        this.parJlname = parJlname;
    }

    public String getParPaUuid() {
        return parPaUuid;
    }

    public void setParPaUuid(String parPaUuid) {
        this.parPaUuid = parPaUuid;
    }

    public String getParPaContent() {
        return parPaContent;
    }

    public void setParPaContent(String parPaContent) {
        this.parPaContent = parPaContent;
    }

    public String getParPacUuid() {
        return parPacUuid;
    }

    public void setParPacUuid(String parPacUuid) {
        this.parPacUuid = parPacUuid;
    }

    public String getParPacContent() {
        return parPacContent;
    }

    public void setParPacContent(String parPacContent) {
        this.parPacContent = parPacContent;
    }

    public String getParPsUuid() {
        return parPsUuid;
    }

    public void setParPsUuid(String parPsUuid) {
        this.parPsUuid = parPsUuid;
    }

    public String getParPsContent() {
        return parPsContent;
    }

    public void setParPsContent(String parPsContent) {
        this.parPsContent = parPsContent;
    }

    public String getParIsnormal() {
        return parIsnormal;
    }

    public void setParIsnormal(String parIsnormal) {
        this.parIsnormal = parIsnormal;
    }

    public String getParVideo() {
        return parVideo;
    }

    public void setParVideo(String parVideo) {
        this.parVideo = parVideo;
    }

    public String getParVideocover() {
        return parVideocover;
    }

    public void setParVideocover(String parVideocover) {
        this.parVideocover = parVideocover;
    }

    public String getParImage() {
        return parImage;
    }

    public void setParImage(String parImage) {
        this.parImage = parImage;
    }

    public String getParCasUuid() {
        return parCasUuid;
    }

    public void setParCasUuid(String parCasUuid) {
        this.parCasUuid = parCasUuid;
    }

    public String getParAnalysisReport() {
        return parAnalysisReport;
    }

    public void setParAnalysisReport(String parAnalysisReport) {
        this.parAnalysisReport = parAnalysisReport;
    }

    public int getParType() {
        return parType;
    }

    public void setParType(int parType) {
        this.parType = parType;
    }

    /**
     * parIsdelete is an int here, although the same kind of field in TiCeProject, posIsdelete, is
     * a String.
     */
    public int getParIsdelete() {
        return parIsdelete;
    }

    public void setParIsdelete(int parIsdelete) {
        this.parIsdelete = parIsdelete;
    }

    public String getParCreatetime() {
        return parCreatetime;
    }

    public void setParCreatetime(String parCreatetime) {
        this.parCreatetime = parCreatetime;
    }

    public String getParYuliu1() {
        return parYuliu1;
    }

    public void setParYuliu1(String parYuliu1) {
        this.parYuliu1 = parYuliu1;
    }

    public String getParYuliu2() {
        return parYuliu2;
    }

    public void setParYuliu2(String parYuliu2) {
        this.parYuliu2 = parYuliu2;
    }

    public String getParYuliu3() {
        return parYuliu3;
    }

    public void setParYuliu3(String parYuliu3) {
        this.parYuliu3 = parYuliu3;
    }

    public String getParYuliu4() {
        return parYuliu4;
    }

    public void setParYuliu4(String parYuliu4) {
        this.parYuliu4 = parYuliu4;
    }

    public String getParYuliu5() {
        return parYuliu5;
    }

    public void setParYuliu5(String parYuliu5) {
        this.parYuliu5 = parYuliu5;
    }

    /**
     * Returns the stored value unchanged; the class does not compute it from pageSize or from
     * anything else.
     */
    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPositionname() {
        return positionname;
    }

    public void setPositionname(String positionname) {
        this.positionname = positionname;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getCorrActionSons() {
        return corrActionSons;
    }

    public void setCorrActionSons(String corrActionSons) {
        this.corrActionSons = corrActionSons;
    }

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing items through it changes
     * this bean's contents.
     */
    public List<VideoContentListBean> getVideoContentList() {
        return videoContentList;
    }

    /**
     * Keeps the caller's reference without copying it, so later changes the caller makes to that
     * list show up here; passing null clears the field.
     */
    public void setVideoContentList(List<VideoContentListBean> videoContentList) {
        this.videoContentList = videoContentList;
    }

    /**
     * Like getVideoContentList, this gives out the live list reference, or null if the list was
     * never set.
     */
    public List<ContentRecordListBean> getContentRecordList() {
        return contentRecordList;
    }

    /**
     * Keeps the given reference as is, so this bean and the caller share one list.
     */
    public void setContentRecordList(List<ContentRecordListBean> contentRecordList) {
        this.contentRecordList = contentRecordList;
    }
}
