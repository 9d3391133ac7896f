/*
 * Stores and returns values without logic: every field is private and reached only through a plain
 * getter and setter pair, with no checks, conversions or derived values. It groups fms-prefixed
 * record fields, a set of listing parameters, four lists of Bvideos, a list of FmsScreSonsBean
 * children and eight standalone strings. Nothing is computed from one field into another, so
 * setters can be called in any order, and a getter returns exactly what the last setter stored, or
 * the Java default if none ran. The class overrides neither equals nor hashCode, so two instances
 * compare by identity even when all their fields match.
 */
package com.torlevex.musen.android.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every reference field null
 * and every int field 0.
 */
public class FmsScrBean {
    private String fmsUuid;
    private String fmsAcUuid;
    private String fmsPosition;
    private String fmsContent;
    /**
     * fmsSerialnumber and fmsIsdelete are int, so an unset value reads back as 0 and cannot be
     * told apart from an explicit setFmsIsdelete(0); no value range is enforced.
     */
    private int fmsSerialnumber;
    private int fmsIsdelete;
    /**
     * Times and dates in this class are kept as String; nothing here parses or checks their
     * format, so any text, an empty string or null is accepted unchanged.
     */
    private String fmsCreatetime;
    private String fmsUpdatetime;
    private String fmsSystemid;
    private String fmsAgesUuid;
    /**
     * The five fmsYuliu fields are independent strings with identical accessor pairs; no code here
     * reads one to fill another.
     */
    private String fmsYuliu1;
    private String fmsYuliu2;
    private String fmsYuliu3;
    private String fmsYuliu4;
    private String fmsYuliu5;
    /**
     * startIndex and pageSize accept any int, including negatives and 0, and are not checked
     * against each other.
     */
    private int startIndex;
    private int pageSize;
    private String orderBy;
    private String fieldName;
    /**
     * startDate and endDate are never compared, so an endDate earlier than startDate is stored as
     * given.
     */
    private String startDate;
    private String endDate;
    private String istest;
    private int number;
    private String myId;

    /**
     * The four Bvideos lists are stored by reference: a setter keeps the caller's list object
     * itself and the getter hands that same object back, so adding to or clearing it elsewhere
     * changes what this bean holds. An unset list stays null rather than empty, so callers must
     * check for null before iterating.
     */
    private List<Bvideos> fbvideos;

    private List<Bvideos> rbvideos;

    private List<Bvideos> fpcbvideos;

    public List<Bvideos> getFpcbvideos() {
        return fpcbvideos;
    }

    public void setFpcbvideos(List<Bvideos> fpcbvideos) {
        this.fpcbvideos = fpcbvideos;
    }

    public List<Bvideos> getRpcbvideos() {
        return rpcbvideos;
    }

    public void setRpcbvideos(List<Bvideos> rpcbvideos) {
        this.rpcbvideos = rpcbvideos;
    }

    /**
     * rpcbvideos is declared after its accessors; Java resolves fields regardless of their
     * position in the class, so moving this line changes nothing.
     */
    private List<Bvideos> rpcbvideos;

    /**
     * Children are held by reference like the Bvideos lists, and their order is whatever the list
     * given to setFmsScreSons has, since nothing here sorts, filters or removes duplicates.
     */
    private List<FmsScreSonsBean> fmsScreSons;

    /**
     * These standalone strings are separate from the list fields: setting fbvideo does not touch
     * fbvideos, and setFfmssStandard does not read or write any child's fmssStandard.
     */
    private String fpcfmssStandard;
    private String rpcfmssStandard;

    private String ffmssStandard;
    private String rfmssStandard;

    private String fbvideo;
    private String fbvideocover;

    private String rbvideo;
    private String rbvideocover;

    public String getFpcfmssStandard() {
        return fpcfmssStandard;
    }

    public void setFpcfmssStandard(String fpcfmssStandard) {
        this.fpcfmssStandard = fpcfmssStandard;
    }

    public String getRpcfmssStandard() {
        return rpcfmssStandard;
    }

    public void setRpcfmssStandard(String rpcfmssStandard) {
        this.rpcfmssStandard = rpcfmssStandard;
    }



    public String getFfmssStandard() {
        return ffmssStandard;
    }

    public void setFfmssStandard(String ffmssStandard) {
        this.ffmssStandard = ffmssStandard;
    }

    public String getRfmssStandard() {
        return rfmssStandard;
    }

    public void setRfmssStandard(String rfmssStandard) {
        this.rfmssStandard = rfmssStandard;
    }


    public String getFbvideo() {
        return fbvideo;
    }

    public void setFbvideo(String fbvideo) {
        this.fbvideo = fbvideo;
    }

    public String getFbvideocover() {
        return fbvideocover;
    }

    public void setFbvideocover(String fbvideocover) {
        this.fbvideocover = fbvideocover;
    }

    public String getRbvideo() {
        return rbvideo;
    }

    public void setRbvideo(String rbvideo) {
        this.rbvideo = rbvideo;
    }

    public String getRbvideocover() {
        return rbvideocover;
    }

    public void setRbvideocover(String rbvideocover) {
        this.rbvideocover = rbvideocover;
    }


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

    public int getFmsSerialnumber() {
        return fmsSerialnumber;
    }

    public void setFmsSerialnumber(int fmsSerialnumber) {
        this.fmsSerialnumber = fmsSerialnumber;
    }

    public int getFmsIsdelete() {
        return fmsIsdelete;
    }

    public void setFmsIsdelete(int fmsIsdelete) {
        this.fmsIsdelete = fmsIsdelete;
    }

    public String getFmsCreatetime() {
        return fmsCreatetime;
    }

    public void setFmsCreatetime(String fmsCreatetime) {
        this.fmsCreatetime = fmsCreatetime;
    }

    public String getFmsUpdatetime() {
        return fmsUpdatetime;
    }

    public void setFmsUpdatetime(String fmsUpdatetime) {
        this.fmsUpdatetime = fmsUpdatetime;
    }

    public String getFmsSystemid() {
        return fmsSystemid;
    }

    public void setFmsSystemid(String fmsSystemid) {
        this.fmsSystemid = fmsSystemid;
    }

    public String getFmsAgesUuid() {
        return fmsAgesUuid;
    }

    public void setFmsAgesUuid(String fmsAgesUuid) {
        this.fmsAgesUuid = fmsAgesUuid;
    }

    public String getFmsYuliu1() {
        return fmsYuliu1;
    }

    public void setFmsYuliu1(String fmsYuliu1) {
        this.fmsYuliu1 = fmsYuliu1;
    }

    public String getFmsYuliu2() {
        return fmsYuliu2;
    }

    public void setFmsYuliu2(String fmsYuliu2) {
        this.fmsYuliu2 = fmsYuliu2;
    }

    public String getFmsYuliu3() {
        return fmsYuliu3;
    }

    public void setFmsYuliu3(String fmsYuliu3) {
        this.fmsYuliu3 = fmsYuliu3;
    }

    public String getFmsYuliu4() {
        return fmsYuliu4;
    }

    public void setFmsYuliu4(String fmsYuliu4) {
        this.fmsYuliu4 = fmsYuliu4;
    }

    public String getFmsYuliu5() {
        return fmsYuliu5;
    }

    public void setFmsYuliu5(String fmsYuliu5) {
        this.fmsYuliu5 = fmsYuliu5;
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

    public String getIstest() {
        return istest;
    }

    public void setIstest(String istest) {
        this.istest = istest;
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

    public List<Bvideos> getFbvideos() {
        return fbvideos;
    }

    public void setFbvideos(List<Bvideos> fbvideos) {
        this.fbvideos = fbvideos;
    }

    public List<Bvideos> getRbvideos() {
        return rbvideos;
    }

    public void setRbvideos(List<Bvideos> rbvideos) {
        this.rbvideos = rbvideos;
    }

    /**
     * Returns the exact child list, so editing an element through it edits the objects this bean
     * holds.
     */
    public List<FmsScreSonsBean> getFmsScreSons() {
        return fmsScreSons;
    }

    /**
     * Passing null clears the children; a later getFmsScreSons then returns null, not an empty
     * list.
     */
    public void setFmsScreSons(List<FmsScreSonsBean> fmsScreSons) {
        this.fmsScreSons = fmsScreSons;
    }
}
