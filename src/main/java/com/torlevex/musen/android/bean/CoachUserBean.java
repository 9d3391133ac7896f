/*
 * Holds a coach's login fields as strings, set and read through plain getters and setters with no
 * checks.
 */
package com.torlevex.musen.android.bean;

/**
 * 教练登录信息（login 返回）
 */
public class CoachUserBean {

    private String uid; //教练id
    private String account; //账号
    /**
     * Kept as a string, so a role check must compare text such as "4" rather than a number.
     */
    private String guanliyuan; //身份（"4"可分配教练）
    private String imgurl; //头像
    private String name; //姓名
    /**
     * Phone is kept as text, so leading zeros and symbols survive.
     */
    private String phone; //电话

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getGuanliyuan() {
        return guanliyuan;
    }

    public void setGuanliyuan(String guanliyuan) {
        this.guanliyuan = guanliyuan;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
