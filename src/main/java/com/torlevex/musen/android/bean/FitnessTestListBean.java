/*
 * Mutable holder with the same ct-prefixed item fields as CtBean (name, objective, standards,
 * media strings, serial number), plus extra ctYuliu fields, temtype, isTest, paging values and an
 * id. Each private field has its own getter and setter that store or return the value directly,
 * with no validation, conversion or link between fields. Nothing here copies values to or from
 * CtBean. Unset strings read null and unset ints read 0, so a 0 from getIsTest or getTemtype
 * cannot be told apart from an explicit 0.
 */
package com.torlevex.musen.android.bean;

public class FitnessTestListBean {
    private String ctUuid;//uuid
    private String ctSystemid;//体系uuid
    private String  ctObjective;//目标内容
    private String  ctName;//名称
    private String  ctVideo;//视频
    /**
     * Video length is text, so no unit or numeric check applies to it.
     */
    private String  ctVideolong ;//视频时长
    /**
     * ctScoreStandard is an int while ctStandard below is a string, and they are set
     * independently.
     */
    private int ctScoreStandard  ;//评分标准
    private int ctIsdelete  ;//删除
    private String ctAcUuid;//关联活动的uuid
    private String ctCreatetime;
    private String ctStandard;//测试标准
    private String ctTemUuid;//体测项目uuid
    /**
     * Serial number defaults to 0 when never set.
     */
    private int ctSerialnumber;//序号
    private String ctImage;//图片
    private String ctVideocover;//视频封面


    /**
     * ctYuliu1, ctYuliu3 and ctYuliu4 are strings, but ctYuliu5 below is an int, so it reads 0
     * rather than null when unset.
     */
    private String ctYuliu1;
    private String ctYuliu3;
    private String ctYuliu4;

    private int ctYuliu5;
    /**
     * temtype takes any int with no check and defaults to 0.
     */
    private int temtype;

    /**
     * startIndex, pageSize and number are unchecked ints, so zero or negative values are kept
     * exactly as set.
     */
    private int startIndex;
    private int pageSize;
    private int number;
    /**
     * isTest is its own field, distinct from FitnessTestBean's istest; nothing in this class reads
     * or sets that one.
     */
    private int isTest;

    /**
     * myId is not tied to ctUuid, and each is set on its own.
     */
    private String myId;


    public String getCtYuliu4() {
        return ctYuliu4;
    }

    public void setCtYuliu4(String ctYuliu4) {
        this.ctYuliu4 = ctYuliu4;
    }

    public String getCtYuliu3() {
        return ctYuliu3;
    }

    public void setCtYuliu3(String ctYuliu3) {
        this.ctYuliu3 = ctYuliu3;
    }

    public int getTemtype() {
        return temtype;
    }

    public void setTemtype(int temtype) {
        this.temtype = temtype;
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

    public int getIsTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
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

    public String getCtYuliu1() {
        return ctYuliu1;
    }

    public void setCtYuliu1(String ctYuliu1) {
        this.ctYuliu1 = ctYuliu1;
    }

    public int getCtYuliu5() {
        return ctYuliu5;
    }

    /**
     * Takes an int, unlike the string setters for the other ctYuliu fields.
     */
    public void setCtYuliu5(int ctYuliu5) {
        this.ctYuliu5 = ctYuliu5;
    }
}
