/*
 * Pairs one CtBean with one CtrBean plus an int istest. Both beans are held by reference and read
 * null until set, while istest reads 0.
 */
package com.torlevex.musen.android.bean;

public class FitnessTestBean {
    private int istest;
    private CtBean ct;
    private CtrBean ctr;

    public int getIstest() {
        return istest;
    }

    public void setIstest(int istest) {
        this.istest = istest;
    }

    public CtrBean getCtr() {
        return ctr;
    }

    public void setCtr(CtrBean ctr) {
        this.ctr = ctr;
    }

    public CtBean getCt() {
        return ct;
    }

    public void setCt(CtBean ct) {
        this.ct = ct;
    }
}
