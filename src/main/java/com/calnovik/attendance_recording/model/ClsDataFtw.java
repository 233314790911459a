/*
 * Carries the values that arrive nested as data_ftw in ClsAttMaster, with plain accessors over
 * public fields. Gson matches the upper-case field names to upper-case JSON keys, so changing
 * their case would leave them unfilled.
 */
package com.calnovik.attendance_recording.model;

public class ClsDataFtw {
    /**
     * SCORE is an int, so a missing key reads as 0. is_ftw, by contrast, is a String rather than a
     * boolean and is returned exactly as the server sent it.
     */
    public int SCORE;
    public String DISTRIK;
    public String TANGGAL;
    public String SUMBER;
    public String NRP;
    public String class_name;
    public String is_ftw;

    public int getSCORE() {
        return SCORE;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getDISTRIK() {
        return DISTRIK;
    }

    public String getIs_ftw() {
        return is_ftw;
    }

    public String getNRP() {
        return NRP;
    }

    public String getSUMBER() {
        return SUMBER;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setDISTRIK(String DISTRIK) {
        this.DISTRIK = DISTRIK;
    }

    public void setIs_ftw(String is_ftw) {
        this.is_ftw = is_ftw;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setSCORE(int SCORE) {
        this.SCORE = SCORE;
    }

    public void setSUMBER(String SUMBER) {
        this.SUMBER = SUMBER;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }
}
