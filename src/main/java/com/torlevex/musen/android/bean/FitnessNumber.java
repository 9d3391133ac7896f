/*
 * Wraps one fitness value, kept as text rather than a number.
 */
package com.torlevex.musen.android.bean;

/**
 * 体适能数值
 */
public class FitnessNumber {

    private String value; //数值

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
