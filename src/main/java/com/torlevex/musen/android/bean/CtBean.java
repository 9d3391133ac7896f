/*
 * Mutable holder for one item's descriptive data (name, objective, standards, media strings,
 * serial number) plus paging values and an id. Each value sits in a private field reached only
 * through its own getter and setter, which assign or return it unchanged. No setter validates,
 * trims or converts its value, and none touches another field. Media and time values are plain
 * strings. Unset strings read null and unset ints read 0.
 */
package com.torlevex.musen.android.bean;

public class CtBean {
    private String ctUuid;//uuid
    private String ctSystemid;//体系uuid
    private String  ctObjective;//目标内容
    private String  ctName;//名称
    private String  ctVideo;//视频
    /**
     * Video length is kept as a string, not a number, so no unit or arithmetic is applied here.
     */
    private String  ctVideolong ;//视频时长
    /**
     * Scoring standard is an int, unlike the string ctStandard below; the two are stored and set
     * independently.
     */
    private int ctScoreStandard  ;//评分标准
    private int ctIsdelete  ;//删除
    private String ctAcUuid;//关联活动的uuid
    private String ctCreatetime;
    private String ctStandard;//测试标准
    private String ctTemUuid;//体测项目uuid
    /**
     * Serial number defaults to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int ctSerialnumber;//序号
    private String ctImage;//图片
    private String ctVideocover;//视频封面


    /**
     * bvideo and bvideocover are separate from ctVideo and ctVideocover, and setting one pair
     * leaves the other pair as it was.
     */
    private String bvideo;//体测视频
    private String bvideocover;//体测视频封面


    /**
     * startIndex, pageSize and number are unchecked ints, so negative or zero values are kept as
     * given. number is not derived from the other two.
     */
    private int startIndex;
    private int pageSize;
    private int number;

    /**
     * myId is a free string with no link to ctUuid; neither setter reads or updates the other
     * field.
     */
    private String myId;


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

    public String getCtCreatetime() {
        return ctCreatetime;
    }

    public void setCtCreatetime(String ctCreatetime) {
        this.ctCreatetime = ctCreatetime;
    }

    public int getCtScoreStandard() {
        return ctScoreStandard;
    }

    public void setCtScoreStandard(int ctScoreStandard) {
        this.ctScoreStandard = ctScoreStandard;
    }

    public String getCtSystemid() {
        return ctSystemid;
    }

    public void setCtSystemid(String ctSystemid) {
        this.ctSystemid = ctSystemid;
    }

    public String getCtObjective() {
        return ctObjective;
    }

    public void setCtObjective(String ctObjective) {
        this.ctObjective = ctObjective;
    }

    public int getCtIsdelete() {
        return ctIsdelete;
    }

    public void setCtIsdelete(int ctIsdelete) {
        this.ctIsdelete = ctIsdelete;
    }

    public String getCtVideo() {
        return ctVideo;
    }

    public void setCtVideo(String ctVideo) {
        this.ctVideo = ctVideo;
    }

    public String getCtName() {
        return ctName;
    }

    public void setCtName(String ctName) {
        this.ctName = ctName;
    }

    public String getCtUuid() {
        return ctUuid;
    }

    public void setCtUuid(String ctUuid) {
        this.ctUuid = ctUuid;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public String getCtVideolong() {
        return ctVideolong;
    }

    public void setCtVideolong(String ctVideolong) {
        this.ctVideolong = ctVideolong;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCtAcUuid() {
        return ctAcUuid;
    }

    public void setCtAcUuid(String ctAcUuid) {
        this.ctAcUuid = ctAcUuid;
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

    public String getCtTemUuid() {
        return ctTemUuid;
    }

    public void setCtTemUuid(String ctTemUuid) {
        this.ctTemUuid = ctTemUuid;
    }

    public String getCtStandard() {
        return ctStandard;
    }

    public void setCtStandard(String ctStandard) {
        this.ctStandard = ctStandard;
    }

    public int getCtSerialnumber() {
        return ctSerialnumber;
    }

    public void setCtSerialnumber(int ctSerialnumber) {
        this.ctSerialnumber = ctSerialnumber;
    }

    public String getCtImage() {
        return ctImage;
    }

    public void setCtImage(String ctImage) {
        this.ctImage = ctImage;
    }

    public String getCtVideocover() {
        return ctVideocover;
    }

    public void setCtVideocover(String ctVideocover) {
        this.ctVideocover = ctVideocover;
    }
}
