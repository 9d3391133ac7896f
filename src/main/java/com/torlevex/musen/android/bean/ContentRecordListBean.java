/*
 * Plain mutable holder for one content record together with listing and filter values. Every
 * private field has a matching getter and setter that read or assign it directly, with no
 * validation, conversion or derived state. Setting one field never changes another. Unset String
 * fields stay null and unset int fields stay 0, so a 0 read back can mean either never set or set
 * to zero.
 */
package com.torlevex.musen.android.bean;

public class ContentRecordListBean {
    /**
     * Identifier of this record, held as an unparsed string; neither its format nor its uniqueness
     * is checked here.
     */
    private String crUuid;
    private String crPsUuid ;
    private String crPsContent ;
    /**
     * crType, crIsnormal and crIsdelete are ints, so they read 0 until set, and the class gives no
     * meaning to any particular value.
     */
    private int crType;
    private String crParUuid ;
    private int crIsnormal;
    private int crIsdelete;
    /**
     * Creation time is kept as text exactly as set; this class does no date parsing or format
     * check.
     */
    private String crCreatetime ;
    private String crYuliu1 ;
    private String crYuliu2;
    private String crYuliu3 ;
    private String crYuliu4 ;
    private String crYuliu5;

    /**
     * startIndex and pageSize are plain ints with no bounds check, so zero or negative values are
     * stored as given. With pageSize 20 and startIndex 40, the bean simply holds those two numbers
     * and computes no offset or page from them.
     */
    private int startIndex ;
    private int pageSize  ;
    private String orderBy;
    private String fieldName  ;
    /**
     * startDate and endDate are independent strings; the class does not check that one precedes
     * the other or that either parses as a date.
     */
    private String startDate;
    private String endDate;

    /**
     * crNormal, crAbnormal and crAbnormal1 are strings stored separately from the int crIsnormal
     * above, and setting one never updates the others.
     */
    private String crNormal;
    private String crAbnormal;
    private String crAbnormal1;

    private String crAnalysisReport;//检测报告解析
    private String myId;

    public String getCrAbnormal1() {
        return crAbnormal1;
    }

    public void setCrAbnormal1(String crAbnormal1) {
        this.crAbnormal1 = crAbnormal1;
    }

    public String getCrUuid() {
        return crUuid;
    }

    public void setCrUuid(String crUuid) {
        this.crUuid = crUuid;
    }

    public String getCrPsUuid() {
        return crPsUuid;
    }

    public void setCrPsUuid(String crPsUuid) {
        this.crPsUuid = crPsUuid;
    }

    public String getCrPsContent() {
        return crPsContent;
    }

    public void setCrPsContent(String crPsContent) {
        this.crPsContent = crPsContent;
    }

    public int getCrType() {
        return crType;
    }

    public void setCrType(int crType) {
        this.crType = crType;
    }

    public String getCrParUuid() {
        return crParUuid;
    }

    public void setCrParUuid(String crParUuid) {
        this.crParUuid = crParUuid;
    }

    public int getCrIsnormal() {
        return crIsnormal;
    }

    public void setCrIsnormal(int crIsnormal) {
        this.crIsnormal = crIsnormal;
    }

    public int getCrIsdelete() {
        return crIsdelete;
    }

    public void setCrIsdelete(int crIsdelete) {
        this.crIsdelete = crIsdelete;
    }

    public String getCrCreatetime() {
        return crCreatetime;
    }

    public void setCrCreatetime(String crCreatetime) {
        this.crCreatetime = crCreatetime;
    }

    public String getCrYuliu1() {
        return crYuliu1;
    }

    public void setCrYuliu1(String crYuliu1) {
        this.crYuliu1 = crYuliu1;
    }

    public String getCrYuliu2() {
        return crYuliu2;
    }

    public void setCrYuliu2(String crYuliu2) {
        this.crYuliu2 = crYuliu2;
    }

    public String getCrYuliu3() {
        return crYuliu3;
    }

    public void setCrYuliu3(String crYuliu3) {
        this.crYuliu3 = crYuliu3;
    }

    public String getCrYuliu4() {
        return crYuliu4;
    }

    public void setCrYuliu4(String crYuliu4) {
        this.crYuliu4 = crYuliu4;
    }

    public String getCrYuliu5() {
        return crYuliu5;
    }

    public void setCrYuliu5(String crYuliu5) {
        this.crYuliu5 = crYuliu5;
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

    public String getCrNormal() {
        return crNormal;
    }

    public void setCrNormal(String crNormal) {
        this.crNormal = crNormal;
    }

    public String getCrAbnormal() {
        return crAbnormal;
    }

    public void setCrAbnormal(String crAbnormal) {
        this.crAbnormal = crAbnormal;
    }

    public String getCrAnalysisReport() {
        return crAnalysisReport;
    }

    public void setCrAnalysisReport(String crAnalysisReport) {
        this.crAnalysisReport = crAnalysisReport;
    }

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }
}
