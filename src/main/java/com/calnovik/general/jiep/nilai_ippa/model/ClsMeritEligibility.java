/*
 * Has the same shape as ClsDataIppa: an ITEM_NAME string and four doubles, read and written
 * through plain getters and setters. ClsNilaiAkhir keeps two separate lists of it, under
 * eligibility and merit.
 */
package com.calnovik.general.jiep.nilai_ippa.model;

public class ClsMeritEligibility {
    public String ITEM_NAME;
    /**
     * Unset doubles read as 0.0, which can't be told apart from a stored zero.
     */
    public double PERF_RESULT_VALUE,BOBOT,PERF_ACHIEVEMENT,PERF_SCORE;

    public double getBOBOT() {
        return BOBOT;
    }

    public String getITEM_NAME() {
        return ITEM_NAME;
    }

    public double getPERF_ACHIEVEMENT() {
        return PERF_ACHIEVEMENT;
    }

    public double getPERF_RESULT_VALUE() {
        return PERF_RESULT_VALUE;
    }

    public double getPERF_SCORE() {
        return PERF_SCORE;
    }

    public void setBOBOT(double BOBOT) {
        this.BOBOT = BOBOT;
    }

    public void setITEM_NAME(String ITEM_NAME) {
        this.ITEM_NAME = ITEM_NAME;
    }

    public void setPERF_ACHIEVEMENT(double PERF_ACHIEVEMENT) {
        this.PERF_ACHIEVEMENT = PERF_ACHIEVEMENT;
    }

    public void setPERF_RESULT_VALUE(double PERF_RESULT_VALUE) {
        this.PERF_RESULT_VALUE = PERF_RESULT_VALUE;
    }

    public void setPERF_SCORE(double PERF_SCORE) {
        this.PERF_SCORE = PERF_SCORE;
    }
}
