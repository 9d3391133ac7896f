/*
 * Holds one BMI picture record as private fields reached through plain getters and setters, with
 * no checks or defaults of its own.
 */
package com.torlevex.musen.android.bean;

/**
 * BMI 图片
 */
public class BMIInfoPicBean {

    private String birUuid; //主键
    private String birImage; //图片地址
    private String time; //时间
    private String birYuliu1; //学员id
    /**
     * A primitive int, so it reads 0 when never set, which looks the same as a real 0.
     */
    private int birNumber; //第几次

    public String getBirUuid() {
        return birUuid;
    }

    public void setBirUuid(String birUuid) {
        this.birUuid = birUuid;
    }

    public String getBirImage() {
        return birImage;
    }

    public void setBirImage(String birImage) {
        this.birImage = birImage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBirYuliu1() {
        return birYuliu1;
    }

    public void setBirYuliu1(String birYuliu1) {
        this.birYuliu1 = birYuliu1;
    }

    public int getBirNumber() {
        return birNumber;
    }

    public void setBirNumber(int birNumber) {
        this.birNumber = birNumber;
    }
}
