/*
 * Holds one attendance summary row with upper-case public fields. String getters return
 * ApiContainer.valueOrEmpty applied to the field instead of the field itself. The int getters and
 * all setters pass values through directly.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

public class ClsAbsensi {
    public String PID;
    public String NAME;
    public String NRP;
    public String DISTRIK;
    public String MONTHS;
    public String YEARS;
    public String DAYS;
    /**
     * ABSEN_CODE, HADIR, IJIN and ALFA are ints, so they default to 0 and are returned without the
     * valueOrEmpty step.
     */
    public int ABSEN_CODE;
    public String ABSEN_DATES;
    public int HADIR;
    public int IJIN;
    public int ALFA;

    public int getABSEN_CODE() {
        return ABSEN_CODE;
    }

    /**
     * Reading the public field directly skips valueOrEmpty, so ABSEN_DATES and getABSEN_DATES()
     * can differ for the same object. Use the getter wherever its result is expected.
     */
    public String getABSEN_DATES() {
        return ApiContainer.valueOrEmpty(ABSEN_DATES);
    }

    public int getALFA() {
        return ALFA;
    }

    public String getDAYS() {
        return ApiContainer.valueOrEmpty(DAYS);
    }

    public String getDISTRIK() {
        return ApiContainer.valueOrEmpty(DISTRIK);
    }

    public int getHADIR() {
        return HADIR;
    }

    public int getIJIN() {
        return IJIN;
    }

    public String getMONTHS() {
        return ApiContainer.valueOrEmpty(MONTHS);
    }

    public String getNAME() {
        return ApiContainer.valueOrEmpty(NAME);
    }

    public String getNRP() {
        return ApiContainer.valueOrEmpty(NRP);
    }

    public String getPID() {
        return ApiContainer.valueOrEmpty(PID);
    }

    public String getYEARS() {
        return ApiContainer.valueOrEmpty(YEARS);
    }

    public void setABSEN_CODE(int ABSEN_CODE) {
        this.ABSEN_CODE = ABSEN_CODE;
    }

    /**
     * Setters store the raw argument, null included; valueOrEmpty is applied only when a value is
     * read.
     */
    public void setABSEN_DATES(String ABSEN_DATES) {
        this.ABSEN_DATES = ABSEN_DATES;
    }

    public void setALFA(int ALFA) {
        this.ALFA = ALFA;
    }

    public void setDAYS(String DAYS) {
        this.DAYS = DAYS;
    }

    public void setDISTRIK(String DISTRIK) {
        this.DISTRIK = DISTRIK;
    }

    public void setHADIR(int HADIR) {
        this.HADIR = HADIR;
    }

    public void setIJIN(int IJIN) {
        this.IJIN = IJIN;
    }

    public void setMONTHS(String MONTHS) {
        this.MONTHS = MONTHS;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setYEARS(String YEARS) {
        this.YEARS = YEARS;
    }
}
