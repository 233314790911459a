/*
 * Holds two strings, APPROVAL_REGIS_SEL and APPROVAL_RISALAH_SEL, in public fields with matching
 * accessors. Nothing is parsed, so any string or null passes through unchanged.
 */
package com.calnovik.cdo.model.tasklist;

public class OutstandingApproval {
    public String APPROVAL_REGIS_SEL;
    public String APPROVAL_RISALAH_SEL;

    public String getAPPROVAL_REGIS_SEL() {
        return APPROVAL_REGIS_SEL;
    }

    public String getAPPROVAL_RISALAH_SEL() {
        return APPROVAL_RISALAH_SEL;
    }

    public void setAPPROVAL_REGIS_SEL(String APPROVAL_REGIS_SEL) {
        this.APPROVAL_REGIS_SEL = APPROVAL_REGIS_SEL;
    }

    public void setAPPROVAL_RISALAH_SEL(String APPROVAL_RISALAH_SEL) {
        this.APPROVAL_RISALAH_SEL = APPROVAL_RISALAH_SEL;
    }
}
