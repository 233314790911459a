/*
 * Holds one step record as public fields with plain getters and setters; nothing is computed or
 * checked.
 */
package com.calnovik.new_points.model;

public class ClsLangkah {

    public String getSTART_DATE() {
        return START_DATE;
    }

    public String getEND_DATE() {
        return END_DATE;
    }

    public String getPDCA_LANGKAH() {
        return PDCA_LANGKAH;
    }

    public String getPID_8LANGKAH() {
        return PID_8LANGKAH;
    }

    public String getPDCA() {
        return PDCA;
    }

    public int getPDCA_NO() {
        return PDCA_NO;
    }

    public int getTAHUN_REGISTER() {
        return TAHUN_REGISTER;
    }

    public int getBULAN_REGISTER() {
        return BULAN_REGISTER;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }

    public void setEND_DATE(String END_DATE) {
        this.END_DATE = END_DATE;
    }

    public void setPDCA_LANGKAH(String PDCA_LANGKAH) {
        this.PDCA_LANGKAH = PDCA_LANGKAH;
    }

    public void setPID_8LANGKAH(String PID_8LANGKAH) {
        this.PID_8LANGKAH = PID_8LANGKAH;
    }

    public void setPDCA(String PDCA) {
        this.PDCA = PDCA;
    }

    public void setPDCA_NO(int PDCA_NO) {
        this.PDCA_NO = PDCA_NO;
    }

    public void setTAHUN_REGISTER(int TAHUN_REGISTER) {
        this.TAHUN_REGISTER = TAHUN_REGISTER;
    }

    public void setBULAN_REGISTER(int BULAN_REGISTER) {
        this.BULAN_REGISTER = BULAN_REGISTER;
    }

    /**
     * Dates are kept as plain strings and are never parsed here, so their format is whatever the
     * supplier used, and comparing them as strings only orders them correctly if that format sorts
     * that way.
     */
    public String START_DATE,END_DATE,PDCA_LANGKAH,PID_8LANGKAH,PDCA;
    /**
     * These ints read as 0 until set, so a step with no number, year or month cannot be told apart
     * from one stored as 0.
     */
    public int PDCA_NO,TAHUN_REGISTER,BULAN_REGISTER;
}
