/*
 * Holds a coach's id and name as two strings with plain accessors.
 */
package com.torlevex.musen.android.bean;

/**
 * 教练
 */
public class JLbean {

    private String uid; //教练id
    private String name; //教练姓名

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
