/*
 * Holds only an age, kept as a string, with a plain getter and setter.
 */
package com.torlevex.musen.android.bean;

/**
 * 修改学员信息后返回的学员
 */
public class StudentBean {

    private String ages; //年龄

    public String getAges() {
        return ages;
    }

    public void setAges(String ages) {
        this.ages = ages;
    }
}
