/*
 * Stores and returns values without logic: each private field has a getter and setter that only
 * read or assign it, with no validation or derived values. Fields cover identifiers, a standard
 * and score pair, four numbered comment and Casuuid pairs, image and video strings, a serial
 * number, a delete flag, timestamps, five fmssYuliu strings and listing parameters ending with
 * myId. FmsScrBean keeps instances of this class in its fmsScreSons list, and nothing here refers
 * back to that owner. Equality is by identity because equals and hashCode are not overridden.
 */
package com.torlevex.musen.android.bean;

/**
 * No constructor is declared, so a new instance has all String fields null and all int fields 0.
 */
public class FmsScreSonsBean {

    private String fmssUuid;
    /**
     * fmssFmsUuid is stored independently: setting it does not add this object to any FmsScrBean's
     * fmsScreSons list, and adding the object there does not fill this field.
     */
    private String fmssFmsUuid;


    private String fmssStringive;


    private String fmssStandard;


    /**
     * fmssScoreStandard is an int while fmssScore below is a String; the bean never converts
     * between them, so a caller comparing a score with this value must parse the text and handle
     * null or non-numeric input itself.
     */
    private int fmssScoreStandard;


    private String fmssScore;


    /**
     * The numbered pairs run 0 to 3, each a comment string plus a Casuuid string, and their
     * spellings differ (fmssTota1Casuuid, ffmssTotal3Comment). The accessors repeat those
     * spellings exactly, for example getFfmssTotal3Comment, so callers must use them as written.
     */
    private String fmssTotal0Comment;


    private String fmssTotal0Casuuid;


    private String fmssTotal1Comment;


    private String fmssTota1Casuuid;


    private String fmssTotal2Comment;


    private String fmssTota2Casuuid;


    private String ffmssTotal3Comment;


    private String fmssTota3Casuuid;


    /**
     * fmssImage, fmssVideo, fmssVideolong and fmssVideocover are free text; fmssVideolong is a
     * String, so no numeric length is enforced or computed here.
     */
    private String fmssImage;


    private String fmssVideo;

    private String fmssVideolong;

    private String fmssVideocover;


    /**
     * The accessors keep this spelling too, getFmssSeralnumber and setFmssSeralnumber; as an int
     * it reads 0 until set, and nothing here keeps values unique or ordered across sibling objects
     * in the owner's list.
     */
    private int fmssSeralnumber;


    /**
     * fmssIsdelete is an int rather than a boolean, so any value can be stored, and no code here
     * treats particular values specially.
     */
    private int fmssIsdelete;


    /**
     * Timestamps are stored as given text with no parsing, so whether the format is consistent
     * depends only on whoever calls the setters.
     */
    private String fmssCreatetime;


    private String fmssUpdatetime;


    private String fmssSystemid;


    private String fmssYuliu1;


    private String fmssYuliu2;


    private String fmssYuliu3;


    private String fmssYuliu4;


    private String fmssYuliu5;

    /**
     * Listing parameters sit beside the record fields without checks: a negative startIndex or a
     * zero pageSize is accepted, and startDate is never compared with endDate.
     */
    private int startIndex;

    private int pageSize;

    private String orderBy;

    private String fieldName;

    private String startDate;

    private String endDate;

    /**
     * myId is a separate string; nothing here compares it with fmssUuid or fmssFmsUuid.
     */
    private String myId;

    public String getFmssUuid() {
        return fmssUuid;
    }

    public void setFmssUuid(String fmssUuid) {
        this.fmssUuid = fmssUuid;
    }

    public String getFmssFmsUuid() {
        return fmssFmsUuid;
    }

    public void setFmssFmsUuid(String fmssFmsUuid) {
        this.fmssFmsUuid = fmssFmsUuid;
    }

    public String getFmssStringive() {
        return fmssStringive;
    }

    public void setFmssStringive(String fmssStringive) {
        this.fmssStringive = fmssStringive;
    }

    public String getFmssStandard() {
        return fmssStandard;
    }

    public void setFmssStandard(String fmssStandard) {
        this.fmssStandard = fmssStandard;
    }

    public int getFmssScoreStandard() {
        return fmssScoreStandard;
    }

    public void setFmssScoreStandard(int fmssScoreStandard) {
        this.fmssScoreStandard = fmssScoreStandard;
    }

    public String getFmssScore() {
        return fmssScore;
    }

    public void setFmssScore(String fmssScore) {
        this.fmssScore = fmssScore;
    }

    public String getFmssTotal0Comment() {
        return fmssTotal0Comment;
    }

    public void setFmssTotal0Comment(String fmssTotal0Comment) {
        this.fmssTotal0Comment = fmssTotal0Comment;
    }

    public String getFmssTotal0Casuuid() {
        return fmssTotal0Casuuid;
    }

    public void setFmssTotal0Casuuid(String fmssTotal0Casuuid) {
        this.fmssTotal0Casuuid = fmssTotal0Casuuid;
    }

    public String getFmssTotal1Comment() {
        return fmssTotal1Comment;
    }

    public void setFmssTotal1Comment(String fmssTotal1Comment) {
        this.fmssTotal1Comment = fmssTotal1Comment;
    }

    public String getFmssTota1Casuuid() {
        return fmssTota1Casuuid;
    }

    public void setFmssTota1Casuuid(String fmssTota1Casuuid) {
        this.fmssTota1Casuuid = fmssTota1Casuuid;
    }

    public String getFmssTotal2Comment() {
        return fmssTotal2Comment;
    }

    public void setFmssTotal2Comment(String fmssTotal2Comment) {
        this.fmssTotal2Comment = fmssTotal2Comment;
    }

    public String getFmssTota2Casuuid() {
        return fmssTota2Casuuid;
    }

    public void setFmssTota2Casuuid(String fmssTota2Casuuid) {
        this.fmssTota2Casuuid = fmssTota2Casuuid;
    }

    public String getFfmssTotal3Comment() {
        return ffmssTotal3Comment;
    }

    public void setFfmssTotal3Comment(String ffmssTotal3Comment) {
        this.ffmssTotal3Comment = ffmssTotal3Comment;
    }

    public String getFmssTota3Casuuid() {
        return fmssTota3Casuuid;
    }

    public void setFmssTota3Casuuid(String fmssTota3Casuuid) {
        this.fmssTota3Casuuid = fmssTota3Casuuid;
    }

    public String getFmssImage() {
        return fmssImage;
    }

    public void setFmssImage(String fmssImage) {
        this.fmssImage = fmssImage;
    }

    public String getFmssVideo() {
        return fmssVideo;
    }

    public void setFmssVideo(String fmssVideo) {
        this.fmssVideo = fmssVideo;
    }

    public String getFmssVideolong() {
        return fmssVideolong;
    }

    public void setFmssVideolong(String fmssVideolong) {
        this.fmssVideolong = fmssVideolong;
    }

    public String getFmssVideocover() {
        return fmssVideocover;
    }

    public void setFmssVideocover(String fmssVideocover) {
        this.fmssVideocover = fmssVideocover;
    }

    public int getFmssSeralnumber() {
        return fmssSeralnumber;
    }

    public void setFmssSeralnumber(int fmssSeralnumber) {
        this.fmssSeralnumber = fmssSeralnumber;
    }

    public int getFmssIsdelete() {
        return fmssIsdelete;
    }

    public void setFmssIsdelete(int fmssIsdelete) {
        this.fmssIsdelete = fmssIsdelete;
    }

    public String getFmssCreatetime() {
        return fmssCreatetime;
    }

    public void setFmssCreatetime(String fmssCreatetime) {
        this.fmssCreatetime = fmssCreatetime;
    }

    public String getFmssUpdatetime() {
        return fmssUpdatetime;
    }

    public void setFmssUpdatetime(String fmssUpdatetime) {
        this.fmssUpdatetime = fmssUpdatetime;
    }

    public String getFmssSystemid() {
        return fmssSystemid;
    }

    public void setFmssSystemid(String fmssSystemid) {
        this.fmssSystemid = fmssSystemid;
    }

    public String getFmssYuliu1() {
        return fmssYuliu1;
    }

    public void setFmssYuliu1(String fmssYuliu1) {
        this.fmssYuliu1 = fmssYuliu1;
    }

    public String getFmssYuliu2() {
        return fmssYuliu2;
    }

    public void setFmssYuliu2(String fmssYuliu2) {
        this.fmssYuliu2 = fmssYuliu2;
    }

    public String getFmssYuliu3() {
        return fmssYuliu3;
    }

    public void setFmssYuliu3(String fmssYuliu3) {
        this.fmssYuliu3 = fmssYuliu3;
    }

    public String getFmssYuliu4() {
        return fmssYuliu4;
    }

    public void setFmssYuliu4(String fmssYuliu4) {
        this.fmssYuliu4 = fmssYuliu4;
    }

    public String getFmssYuliu5() {
        return fmssYuliu5;
    }

    public void setFmssYuliu5(String fmssYuliu5) {
        this.fmssYuliu5 = fmssYuliu5;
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

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }
}
