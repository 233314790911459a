/*
 * Holds one per-DEPT total from get_sidak_report_dept. JUM is a boxed Float that is null when the
 * key is absent, so unboxing it may throw.
 */
package com.calnovik.optrack.model;

public class ClsSidameSummaryDept {
    public String DEPT;
    public Float JUM;

    public String getDEPT() {
        return DEPT;
    }

    public Float getJUM() {
        return JUM;
    }

    public void setDEPT(String DEPT) {
        this.DEPT = DEPT;
    }

    public void setJUM(Float JUM) {
        this.JUM = JUM;
    }
}
