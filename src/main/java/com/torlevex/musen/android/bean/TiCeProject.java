/*
 * Holds one record's String ids, texts and picture values together with three int counters, all
 * behind plain getters and setters. No constructor, validation or computed value exists, so ints
 * start at 0 and Strings start at null. Each accessor touches only its own field, which means no
 * field is kept consistent with another by this class.
 */
package com.torlevex.musen.android.bean;

public class TiCeProject {

    private String posUuid;
    private String posCreatetime;
    private String myId;
    /**
     * posType and posIsdelete are Strings, unlike the int isTest, so test them with equals and
     * allow for null.
     */
    private String posType;
    private String posIsdelete;
    private String posObjective;
    private String posStandard;
    private String posTitle;
    private int isTest;
    /**
     * testcount and totalcount are set independently, so nothing here keeps testcount at or below
     * totalcount.
     */
    private int testcount;
    private int totalcount;
    private String posYuliu1;
    /**
     * posBacpicture and posPicture are plain Strings; nothing here loads or checks what they refer
     * to.
     */
    private String posBacpicture;
    private String posPicture;



    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public int getTestcount() {
        return testcount;
    }

    public void setTestcount(int testcount) {
        this.testcount = testcount;
    }

    public String getPosBacpicture() {
        return posBacpicture;
    }

    public void setPosBacpicture(String posBacpicture) {
        this.posBacpicture = posBacpicture;
    }

    public String getPosPicture() {
        return posPicture;
    }

    public void setPosPicture(String posPicture) {
        this.posPicture = posPicture;
    }

    public String getPosYuliu1() {
        return posYuliu1;
    }

    public void setPosYuliu1(String posYuliu1) {
        this.posYuliu1 = posYuliu1;
    }

    public String getPosTitle() {
        return posTitle;
    }

    public void setPosTitle(String posTitle) {
        this.posTitle = posTitle;
    }

    /**
     * Returns 0 when setIsTest was never called, the same value as an explicit 0.
     */
    public int getIsTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public String getPosUuid() {
        return posUuid;
    }

    public void setPosUuid(String posUuid) {
        this.posUuid = posUuid;
    }

    public String getPosCreatetime() {
        return posCreatetime;
    }

    public void setPosCreatetime(String posCreatetime) {
        this.posCreatetime = posCreatetime;
    }

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public String getPosType() {
        return posType;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    public String getPosObjective() {
        return posObjective;
    }

    public void setPosObjective(String posObjective) {
        this.posObjective = posObjective;
    }

    public String getPosIsdelete() {
        return posIsdelete;
    }

    public void setPosIsdelete(String posIsdelete) {
        this.posIsdelete = posIsdelete;
    }

    public String getPosStandard() {
        return posStandard;
    }

    public void setPosStandard(String posStandard) {
        this.posStandard = posStandard;
    }

}
