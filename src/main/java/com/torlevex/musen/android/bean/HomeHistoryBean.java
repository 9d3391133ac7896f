/*
 * Describes one record as a Serializable bean, mixing record fields with listing parameters such
 * as startIndex, pageSize, orderBy, fieldName, a start and end date, and myId. Every member is a
 * plain field with a getter and setter, and no value is checked or derived. Unset Strings stay
 * null and unset ints stay 0.
 */
package com.torlevex.musen.android.bean;

import java.io.Serializable;

/**
 * Every field is a String or an int, so standard Java serialization handles an instance without
 * any extra code.
 */
public class HomeHistoryBean implements Serializable{
	/**
	 * grade and its accessors appear before birthDate's declaration; field order has no effect on
	 * behaviour or on serialization compatibility.
	 */
	private int grade;
	public int getGrade() {
		return grade;
	}
	public void setGrade(int grade) {
		this.grade = grade;
	}
	public String getBirthDate() {
		return birthDate;
	}
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}
	private String birthDate;

	/**
	 * Keeping this constant fixed lets streams written before a compatible field change still be
	 * read, while changing it makes earlier streams fail to deserialize.
	 */
	private static final long serialVersionUID = -395679710528033301L;
	private String terUuid;
	private String terStuuuid;
	private String terStuname;
	private String terStuimage;
	/**
	 * Stored as an int code with no range check; it reads 0 when never set.
	 */
	private int terStusex;
	/**
	 * Age is kept as a String rather than a number, so any arithmetic needs the caller to parse it
	 * first.
	 */
	private String terAge;
	private String terJlid;
	private String terJlname;
	/**
	 * This flag is only stored here; nothing in this class filters records by it, and it reads 0
	 * until set.
	 */
	private int terIsdelete;
	private String terCreatetime;
	private String terUpdatetime;
	private String terSystemid;
	/**
	 * These five String slots have no meaning assigned in this class and hold whatever the caller
	 * puts in.
	 */
	private String terYuliu1;
	private String terYuliu2;
	private String terYuliu3;
	private String terYuliu4;
	private String terYuliu5;
	private int terNumber;
	/**
	 * startIndex and pageSize are plain ints that both read 0 when unset; no bound or relation
	 * between them is enforced.
	 */
	private int startIndex;
	private int pageSize;
	/**
	 * orderBy and fieldName are free-form strings passed through without any check against a known
	 * set of names.
	 */
	private String orderBy;
	private String fieldName;
	/**
	 * Dates are kept as text with no parsing, so this class does not ensure that startDate comes
	 * before endDate.
	 */
	private String startDate;
	private String endDate;
	private String myId;

	public String getTerUuid() {
		return terUuid;
	}
	public void setTerUuid(String terUuid) {
		this.terUuid = terUuid;
	}
	public String getTerStuuuid() {
		return terStuuuid;
	}
	public void setTerStuuuid(String terStuuuid) {
		this.terStuuuid = terStuuuid;
	}
	public String getTerStuname() {
		return terStuname;
	}
	public void setTerStuname(String terStuname) {
		this.terStuname = terStuname;
	}
	public String getTerStuimage() {
		return terStuimage;
	}
	public void setTerStuimage(String terStuimage) {
		this.terStuimage = terStuimage;
	}
	public int getTerStusex() {
		return terStusex;
	}
	public void setTerStusex(int terStusex) {
		this.terStusex = terStusex;
	}
	public String getTerAge() {
		return terAge;
	}
	public void setTerAge(String terAge) {
		this.terAge = terAge;
	}
	public String getTerJlid() {
		return terJlid;
	}
	public void setTerJlid(String terJlid) {
		this.terJlid = terJlid;
	}
	public String getTerJlname() {
		return terJlname;
	}
	public void setTerJlname(String terJlname) {
		this.terJlname = terJlname;
	}
	public int getTerIsdelete() {
		return terIsdelete;
	}
	public void setTerIsdelete(int terIsdelete) {
		this.terIsdelete = terIsdelete;
	}
	public String getTerCreatetime() {
		return terCreatetime;
	}
	public void setTerCreatetime(String terCreatetime) {
		this.terCreatetime = terCreatetime;
	}
	public String getTerUpdatetime() {
		return terUpdatetime;
	}
	public void setTerUpdatetime(String terUpdatetime) {
		this.terUpdatetime = terUpdatetime;
	}
	public String getTerSystemid() {
		return terSystemid;
	}
	public void setTerSystemid(String terSystemid) {
		this.terSystemid = terSystemid;
	}
	public String getTerYuliu1() {
		return terYuliu1;
	}
	public void setTerYuliu1(String terYuliu1) {
		this.terYuliu1 = terYuliu1;
	}
	public String getTerYuliu2() {
		return terYuliu2;
	}
	public void setTerYuliu2(String terYuliu2) {
		this.terYuliu2 = terYuliu2;
	}
	public String getTerYuliu3() {
		return terYuliu3;
	}
	public void setTerYuliu3(String terYuliu3) {
		this.terYuliu3 = terYuliu3;
	}
	public String getTerYuliu4() {
		return terYuliu4;
	}
	public void setTerYuliu4(String terYuliu4) {
		this.terYuliu4 = terYuliu4;
	}
	public String getTerYuliu5() {
		return terYuliu5;
	}
	public void setTerYuliu5(String terYuliu5) {
		this.terYuliu5 = terYuliu5;
	}
	public int getTerNumber() {
		return terNumber;
	}
	public void setTerNumber(int terNumber) {
		this.terNumber = terNumber;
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
