/*
 * Carries a set of String identifiers and type codes with plain getters and setters and no
 * behaviour. Every field, including those documented as taking numeric codes, is a String, so an
 * unset field is null and a code must be compared by its text value.
 */
package com.torlevex.musen.android.bean;

public class H5js {

	private String stuid;
	
	private String number;
	
	private String pacUuid; //穿戴设备uuid
	
	private String psuuid; //体检记录姿势uuid
	
	/**
	 * Because the code is held as text, a check should use equals on a value such as "1", not ==,
	 * and any value outside the documented codes is stored without complaint.
	 */
	private String yichangtypes; //1为异常为0为正常
	
	private String detailtype;  //1为摄像头2为视频
	
	/**
	 * Like detailtype, this code is not validated, so values other than 1 and 2 pass through
	 * unchanged.
	 */
	private String type;//1代表查看体检视频 2代表采集头部拍摄视频
	
	private String fmscuuid; //面试测试的uuid
	
	private String casuuid; //姿势uuid
	
	private String fmsuuid;//面试uuid
	
	private String ctsuuid;//身体状况测试结果uuid
	
	private String ctuuid;//身体状况测试uuid
	
	private String bmiid;//BMI -ID
	
	/**
	 * Kept as one raw String; no parsing or structure is applied here.
	 */
	private String jzContent;//肌酋的弓腰下蹲数据
	
	public String getStuid() {
		return stuid;
	}
	public void setStuid(String stuid) {
		this.stuid = stuid;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	
	public String getPacUuid() {
		return pacUuid;
	}
	public void setPacUuid(String pacUuid) {
		this.pacUuid = pacUuid;
	}
	public String getPsuuid() {
		return psuuid;
	}
	public void setPsuuid(String psuuid) {
		this.psuuid = psuuid;
	}
	public String getYichangtypes() {
		return yichangtypes;
	}
	public void setYichangtypes(String yichangtypes) {
		this.yichangtypes = yichangtypes;
	}
	public String getDetailtype() {
		return detailtype;
	}
	public void setDetailtype(String detailtype) {
		this.detailtype = detailtype;
	}
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getFmscuuid() {
		return fmscuuid;
	}
	public void setFmscuuid(String fmscuuid) {
		this.fmscuuid = fmscuuid;
	}
	
	public String getCasuuid() {
		return casuuid;
	}
	public void setCasuuid(String casuuid) {
		this.casuuid = casuuid;
	}
	public String getFmsuuid() {
		return fmsuuid;
	}
	public void setFmsuuid(String fmsuuid) {
		this.fmsuuid = fmsuuid;
	}
	public String getCtsuuid() {
		return ctsuuid;
	}
	public void setCtsuuid(String ctsuuid) {
		this.ctsuuid = ctsuuid;
	}
	public String getCtuuid() {
		return ctuuid;
	}
	public void setCtuuid(String ctuuid) {
		this.ctuuid = ctuuid;
	}
	public String getBmiid() {
		return bmiid;
	}
	public void setBmiid(String bmiid) {
		this.bmiid = bmiid;
	}
	public String getJzContent() {
		return jzContent;
	}
	public void setJzContent(String jzContent) {
		this.jzContent = jzContent;
	}
	
}
