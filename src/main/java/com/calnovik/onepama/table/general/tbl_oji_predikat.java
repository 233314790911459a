/*
 * Stores PREDIKAT_OJI labels as a Sugar ORM table, each with NILAI_MIN and NILAI_MAX bounds kept
 * as doubles and an IS_ACTIVE int. The class neither checks that NILAI_MIN is at most NILAI_MAX
 * nor prevents rows whose ranges overlap.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_oji_predikat extends SugarRecord {
    public String PID;
    public String PREDIKAT_OJI;
    public double NILAI_MIN;
    public double NILAI_MAX;
    /**
     * IS_ACTIVE is a plain int that defaults to 0 rather than a boolean, so any integer value can
     * be stored in it.
     */
    public int IS_ACTIVE;

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getPREDIKAT_OJI() {
        return PREDIKAT_OJI;
    }

    public void setPREDIKAT_OJI(String PREDIKAT_OJI) {
        this.PREDIKAT_OJI = PREDIKAT_OJI;
    }

    public double getNILAI_MIN() {
        return NILAI_MIN;
    }

    public void setNILAI_MIN(double NILAI_MIN) {
        this.NILAI_MIN = NILAI_MIN;
    }

    public double getNILAI_MAX() {
        return NILAI_MAX;
    }

    public void setNILAI_MAX(double NILAI_MAX) {
        this.NILAI_MAX = NILAI_MAX;
    }

    public int getIS_ACTIVE() {
        return IS_ACTIVE;
    }

    public void setIS_ACTIVE(int IS_ACTIVE) {
        this.IS_ACTIVE = IS_ACTIVE;
    }
}
