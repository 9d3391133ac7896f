/*
 * Holds two Strings, psUuid and crIsnormal, each null until its setter runs; no method checks or
 * converts them.
 */
package com.torlevex.musen.android.bean;

public class PosturalBean {
    private String psUuid;
    private String crIsnormal;


    public String getPsUuid() {
        return psUuid;
    }

    public void setPsUuid(String psUuid) {
        this.psUuid = psUuid;
    }

    public String getCrIsnormal() {
        return crIsnormal;
    }

    public void setCrIsnormal(String crIsnormal) {
        this.crIsnormal = crIsnormal;
    }
}
