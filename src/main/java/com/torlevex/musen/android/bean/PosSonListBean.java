/*
 * Represents one child entry as a plain bean: identifiers linking it to other records, content and
 * result strings, an int serial number and delete flag, timestamps kept as text, five spare String
 * slots, and the same listing fields that HomeHistoryBean has. The class has no logic, so getters
 * return exactly what the setters stored, with null for unset Strings and 0 for unset ints. The
 * two classes share their listing fields by copy only, with no common base type, so a change to
 * one does not carry over to the other.
 */
package com.torlevex.musen.android.bean;

public class PosSonListBean {
	private String psUuid;
	/**
	 * psPacUuid and psCasuuid hold identifiers of other records as text; nothing here checks that
	 * those records exist.
	 */
	private String psPacUuid;
	private String psContent;
	/**
	 * psNormal and psAbnormal are independent strings, so both, either or neither may be set at
	 * the same time.
	 */
	private String psNormal;
	private String psAbnormal;
	private String psCasuuid;
	/**
	 * The report is one String and is not built from the other fields.
	 */
	private String psAnalysisReport;
	/**
	 * The serial number is neither generated nor checked for uniqueness here; two entries can
	 * share a value, and an unset one reads 0.
	 */
	private int psSerialnumber;
	/**
	 * This delete flag is only stored and reads 0 until set.
	 */
	private int psIsdelete;
	private String psCreatetime;
	private String psUpdatetime;
	private String psSystemid;
	/**
	 * Spare String slots with no meaning assigned in this class.
	 */
	private String psYuliu1;
	private String psYuliu2;
	private String psYuliu3;
	private String psYuliu4;
	private String psYuliu5;
	/**
	 * These listing fields have the same names and types as in HomeHistoryBean but are declared
	 * separately, so changing them in one class leaves the other as it is.
	 */
	private int startIndex;
	private int pageSize;
	private String orderBy;
	private String fieldName;
	private String startDate;
	private String endDate;
	private String myId;
	
	public String getPsUuid() {
		return psUuid;
	}
	public void setPsUuid(String psUuid) {
		this.psUuid = psUuid;
	}
	public String getPsPacUuid() {
		return psPacUuid;
	}
	public void setPsPacUuid(String psPacUuid) {
		this.psPacUuid = psPacUuid;
	}
	public String getPsContent() {
		return psContent;
	}
	public void setPsContent(String psContent) {
		this.psContent = psContent;
	}
	public String getPsNormal() {
		return psNormal;
	}
	public void setPsNormal(String psNormal) {
		this.psNormal = psNormal;
	}
	public String getPsAbnormal() {
		return psAbnormal;
	}
	public void setPsAbnormal(String psAbnormal) {
		this.psAbnormal = psAbnormal;
	}
	public String getPsCasuuid() {
		return psCasuuid;
	}
	public void setPsCasuuid(String psCasuuid) {
		this.psCasuuid = psCasuuid;
	}
	public String getPsAnalysisReport() {
		return psAnalysisReport;
	}
	public void setPsAnalysisReport(String psAnalysisReport) {
		this.psAnalysisReport = psAnalysisReport;
	}
	public int getPsSerialnumber() {
		return psSerialnumber;
	}
	public void setPsSerialnumber(int psSerialnumber) {
		this.psSerialnumber = psSerialnumber;
	}
	public int getPsIsdelete() {
		return psIsdelete;
	}
	public void setPsIsdelete(int psIsdelete) {
		this.psIsdelete = psIsdelete;
	}
	public String getPsCreatetime() {
		return psCreatetime;
	}
	public void setPsCreatetime(String psCreatetime) {
		this.psCreatetime = psCreatetime;
	}
	public String getPsUpdatetime() {
		return psUpdatetime;
	}
	public void setPsUpdatetime(String psUpdatetime) {
		this.psUpdatetime = psUpdatetime;
	}
	public String getPsSystemid() {
		return psSystemid;
	}
	public void setPsSystemid(String psSystemid) {
		this.psSystemid = psSystemid;
	}
	public String getPsYuliu1() {
		return psYuliu1;
	}
	public void setPsYuliu1(String psYuliu1) {
		this.psYuliu1 = psYuliu1;
	}
	public String getPsYuliu2() {
		return psYuliu2;
	}
	public void setPsYuliu2(String psYuliu2) {
		this.psYuliu2 = psYuliu2;
	}
	public String getPsYuliu3() {
		return psYuliu3;
	}
	public void setPsYuliu3(String psYuliu3) {
		this.psYuliu3 = psYuliu3;
	}
	public String getPsYuliu4() {
		return psYuliu4;
	}
	public void setPsYuliu4(String psYuliu4) {
		this.psYuliu4 = psYuliu4;
	}
	public String getPsYuliu5() {
		return psYuliu5;
	}
	public void setPsYuliu5(String psYuliu5) {
		this.psYuliu5 = psYuliu5;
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
