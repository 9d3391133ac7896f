/*
 * Pairs two Strings, testcontent and testid, behind plain getters and setters; both stay null
 * until they are set.
 */
package com.torlevex.musen.android.bean;

public class TestContentBean {
    private String testcontent;
    private String testid;

    public String getTestcontent() {
        return testcontent;
    }

    public void setTestcontent(String testcontent) {
        this.testcontent = testcontent;
    }

    public String getTestid() {
        return testid;
    }

    public void setTestid(String testid) {
        this.testid = testid;
    }
}
