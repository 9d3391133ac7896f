/*
 * Holds one record's values as private fields, each with a getter and setter and nothing else: no
 * declared constructor, no checks, no conversions. Numbers come in mixed forms. brBmivalue is a
 * double, and brStuage, brNumber, brSex, brStusex, brType and brIsdelete are ints. brWeight and
 * brHeight are strings that callers must parse themselves. Unset ints read 0, brBmivalue reads
 * 0.0, and strings read null.
 */
package com.torlevex.musen.android.bean;

public class BMIHistoryBean {

    private int brIsdelete; //删除
    private String brOptimum; //最佳范围
    private String brBirthdate; //生日
    private int brType; //标记儿童或成人
    private String brStuname; //学生名字
    private String brYuliu2;
    private String brRange; //范围
    /**
     * As an int, a record with no count set reads 0 rather than null.
     */
    private int brNumber; //第几次
    /**
     * Kept at the precision it was set with. Any rounding for display is left to the caller, so
     * 21.456 stays 21.456.
     */
    private double brBmivalue; //体魄指数
    private int brStuage; //年龄
    /**
     * Held as text like brHeight below, so arithmetic needs parsing first, and a null or
     * non-numeric value has to be handled by the caller.
     */
    private String brWeight; //体重
    private String brJlname;
    private String brJluuid;
    private String brStuuuid;
    private String brUuid;
    /**
     * brSex and brStusex are separate fields with separate accessors. Setting one leaves the other
     * at its own value, which is 0 if never set.
     */
    private int brSex; //老人的性别
    private String brStuimage; //图片
    private int brStusex;
    private String brCreatetime;
    private String brHeight;  //身高
    private String testtime; //时间

    public int getBrNumber() {
        return brNumber;
    }

    public void setBrNumber(int brNumber) {
        this.brNumber = brNumber;
    }

    public double getBrBmivalue() {
        return brBmivalue;
    }

    public void setBrBmivalue(double brBmivalue) {
        this.brBmivalue = brBmivalue;
    }

    public int getBrStuage() {
        return brStuage;
    }

    public void setBrStuage(int brStuage) {
        this.brStuage = brStuage;
    }

    public String getBrWeight() {
        return brWeight;
    }

    public void setBrWeight(String brWeight) {
        this.brWeight = brWeight;
    }

    public String getBrJlname() {
        return brJlname;
    }

    public void setBrJlname(String brJlname) {
        this.brJlname = brJlname;
    }

    public String getBrJluuid() {
        return brJluuid;
    }

    public void setBrJluuid(String brJluuid) {
        this.brJluuid = brJluuid;
    }

    public String getBrStuuuid() {
        return brStuuuid;
    }

    public void setBrStuuuid(String brStuuuid) {
        this.brStuuuid = brStuuuid;
    }

    public String getBrUuid() {
        return brUuid;
    }

    public void setBrUuid(String brUuid) {
        this.brUuid = brUuid;
    }

    public int getBrSex() {
        return brSex;
    }

    public void setBrSex(int brSex) {
        this.brSex = brSex;
    }

    public String getBrStuimage() {
        return brStuimage;
    }

    public void setBrStuimage(String brStuimage) {
        this.brStuimage = brStuimage;
    }

    public int getBrStusex() {
        return brStusex;
    }

    public void setBrStusex(int brStusex) {
        this.brStusex = brStusex;
    }

    public String getBrCreatetime() {
        return brCreatetime;
    }

    public void setBrCreatetime(String brCreatetime) {
        this.brCreatetime = brCreatetime;
    }

    /**
     * pageSize, startIndex and myId are declared among the accessors. Fields may appear anywhere
     * in the class body, so their placement changes nothing.
     */
    private int pageSize;

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    private int startIndex;

    public String getBrHeight() {
        return brHeight;
    }

    public void setBrHeight(String brHeight) {
        this.brHeight = brHeight;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTesttime() {
        return testtime;
    }

    public void setTesttime(String testtime) {
        this.testtime = testtime;
    }

    private String myId;

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public int getBrIsdelete() {
        return brIsdelete;
    }

    public void setBrIsdelete(int brIsdelete) {
        this.brIsdelete = brIsdelete;
    }

    public String getBrOptimum() {
        return brOptimum;
    }

    public void setBrOptimum(String brOptimum) {
        this.brOptimum = brOptimum;
    }

    public String getBrBirthdate() {
        return brBirthdate;
    }

    public void setBrBirthdate(String brBirthdate) {
        this.brBirthdate = brBirthdate;
    }

    public int getBrType() {
        return brType;
    }

    public void setBrType(int brType) {
        this.brType = brType;
    }

    public String getBrStuname() {
        return brStuname;
    }

    public void setBrStuname(String brStuname) {
        this.brStuname = brStuname;
    }

    public String getBrYuliu2() {
        return brYuliu2;
    }

    public void setBrYuliu2(String brYuliu2) {
        this.brYuliu2 = brYuliu2;
    }

    public String getBrRange() {
        return brRange;
    }

    public void setBrRange(String brRange) {
        this.brRange = brRange;
    }
}
