/*
 * Holds one record's values as private fields, each with a getter and setter pair, plus a nested
 * list of PosSonListBean items. Nothing is computed, checked or copied. Ints read 0, and strings
 * and the list read null, until set. Some declarations come after their accessors, such as
 * bvideocover, startDate and startIndex. Java allows this because no field has an initializer that
 * depends on order.
 */
package com.torlevex.musen.android.bean;

import java.util.List;

/**
 * There is no equals or hashCode override, so two objects with equal fields still count as
 * different elements in a HashSet or as different HashMap keys.
 */
public class AssContentBean {

    private String endDate;
    private String fieldName;
    private String myId;
    private String orderBy;
    private String pacContent;
    private String pacCreatetime;
    private String pacImage;
    /**
     * The int fields here are pacIsdelete, pacPosition, pacSerialnumber, pageSize and startIndex.
     * An absent value reads 0, so a real position or serial number of 0 looks the same as none.
     */
    private int pacIsdelete;
    private String pacPaUuid;
    private int pacPosition;
    private int pacSerialnumber;
    private String pacStandard;
    private String pacStringive;
    private String pacSystemid;
    private String pacTemUuid;
    private String pacUpdatetime;
    private String pacUuid;
    private String pacVideo;
    private String pacVideocover;
    private String pacVideoleng;
    /**
     * bvideo and bvideocover are a separate pair from pacVideo and pacVideocover. Setting one pair
     * leaves the other untouched, still null if never set.
     */
    private String bvideo;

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
     * Declared after its getter and setter. Its placement in the class body has no effect on how
     * they behave.
     */
    private String bvideocover;

    private String pacYuliu1;
    private String pacYuliu2;
    private String pacYuliu3;
    private String pacYuliu4;
    private String pacYuliu5;
    private int pageSize;

    public String getPacUuid() {
        return pacUuid;
    }

    public void setPacUuid(String pacUuid) {
        this.pacUuid = pacUuid;
    }

    public String getPacPaUuid() {
        return pacPaUuid;
    }

    public void setPacPaUuid(String pacPaUuid) {
        this.pacPaUuid = pacPaUuid;
    }

    public String getPacContent() {
        return pacContent;
    }

    public void setPacContent(String pacContent) {
        this.pacContent = pacContent;
    }

    /**
     * The getter and setter keep the field's spelling exactly. A rename has to change all three
     * together or the pair stops matching.
     */
    public String getPacStringive() {
        return pacStringive;
    }

    public void setPacStringive(String pacStringive) {
        this.pacStringive = pacStringive;
    }

    public String getPacStandard() {
        return pacStandard;
    }

    public void setPacStandard(String pacStandard) {
        this.pacStandard = pacStandard;
    }

    public int getPacPosition() {
        return pacPosition;
    }

    public void setPacPosition(int pacPosition) {
        this.pacPosition = pacPosition;
    }

    public String getPacVideo() {
        return pacVideo;
    }

    public void setPacVideo(String pacVideo) {
        this.pacVideo = pacVideo;
    }

    public String getPacVideoleng() {
        return pacVideoleng;
    }

    public void setPacVideoleng(String pacVideoleng) {
        this.pacVideoleng = pacVideoleng;
    }

    public String getPacVideocover() {
        return pacVideocover;
    }

    public void setPacVideocover(String pacVideocover) {
        this.pacVideocover = pacVideocover;
    }

    public String getPacImage() {
        return pacImage;
    }

    public void setPacImage(String pacImage) {
        this.pacImage = pacImage;
    }

    public String getPacTemUuid() {
        return pacTemUuid;
    }

    public void setPacTemUuid(String pacTemUuid) {
        this.pacTemUuid = pacTemUuid;
    }

    public int getPacSerialnumber() {
        return pacSerialnumber;
    }

    public void setPacSerialnumber(int pacSerialnumber) {
        this.pacSerialnumber = pacSerialnumber;
    }

    public int getPacIsdelete() {
        return pacIsdelete;
    }

    public void setPacIsdelete(int pacIsdelete) {
        this.pacIsdelete = pacIsdelete;
    }

    public String getPacCreatetime() {
        return pacCreatetime;
    }

    public void setPacCreatetime(String pacCreatetime) {
        this.pacCreatetime = pacCreatetime;
    }

    public String getPacUpdatetime() {
        return pacUpdatetime;
    }

    public void setPacUpdatetime(String pacUpdatetime) {
        this.pacUpdatetime = pacUpdatetime;
    }

    public String getPacSystemid() {
        return pacSystemid;
    }

    public void setPacSystemid(String pacSystemid) {
        this.pacSystemid = pacSystemid;
    }

    public String getPacYuliu1() {
        return pacYuliu1;
    }

    public void setPacYuliu1(String pacYuliu1) {
        this.pacYuliu1 = pacYuliu1;
    }

    public String getPacYuliu2() {
        return pacYuliu2;
    }

    public void setPacYuliu2(String pacYuliu2) {
        this.pacYuliu2 = pacYuliu2;
    }

    public String getPacYuliu3() {
        return pacYuliu3;
    }

    public void setPacYuliu3(String pacYuliu3) {
        this.pacYuliu3 = pacYuliu3;
    }

    public String getPacYuliu4() {
        return pacYuliu4;
    }

    public void setPacYuliu4(String pacYuliu4) {
        this.pacYuliu4 = pacYuliu4;
    }

    public String getPacYuliu5() {
        return pacYuliu5;
    }

    public void setPacYuliu5(String pacYuliu5) {
        this.pacYuliu5 = pacYuliu5;
    }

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

    /**
     * Returns a field declared further down. This works because instance fields are visible
     * throughout the class, whatever their position.
     */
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

    private String startDate;
    private int startIndex;

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    /**
     * Null until setPosSonList is called. The setter stores the caller's list itself, so later
     * edits to it show through getPosSonList.
     */
    private List<PosSonListBean> posSonList;

    public List<PosSonListBean> getPosSonList() {
        return posSonList;
    }

    public void setPosSonList(List<PosSonListBean> posSonList) {
        this.posSonList = posSonList;
    }
}
