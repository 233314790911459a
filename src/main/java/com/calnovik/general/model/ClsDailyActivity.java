/*
 * Holds one daily activity record as public string fields plus an int SELECTED, with a getter and
 * setter for each. Every string getter returns its field passed through ApiContainer.valueOrEmpty
 * rather than the raw value, while every setter stores its argument unchanged. Code that reads the
 * public fields directly therefore skips that call and may not see what the getters return. No
 * method checks, converts or links fields, so dates, times, durations and scores stay as strings
 * in whatever form the caller supplied.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

public class ClsDailyActivity {
    /**
     * All of these fields are public and mutable, so any holder can bypass both getters and
     * setters, and each stays null until set. JAM_MULAI, JAM_SELESAI and DURASI_JAM are separate
     * strings, and nothing here recomputes one from the others or keeps them consistent.
     */
    public String ACTIVITY,ACTIVITY_DATE,ADDITIONAL,CREATE_BY,CREATE_DATE,DAILY_ACHIEVEMENT,DISTRIK,DURASI_JAM,HASIL,
    IS_ENABLE,JAM_MULAI,JAM_SELESAI,KETERANGAN,MODIFIED_BY,MODIFIED_DATE,MONTHS,NAME,NILAI_AKHIR,NRP,PID,PID_ACTIVITY_PLAN_DAILY,
    POSITION_DESC,STATUS_VERFIKASI_DESC,STATUS_VERIFIKASI_CODE,TARGET,YEARS;
    /**
     * As a primitive int this defaults to 0 rather than null, and it is the only field whose
     * getter makes no valueOrEmpty call.
     */
    public int SELECTED;

    /**
     * Like every string getter below, this returns the result of ApiContainer.valueOrEmpty applied
     * to the field, not the field itself, so reads through getters and reads of the public field
     * can differ.
     */
    public String getACTIVITY() {
        return ApiContainer.valueOrEmpty(ACTIVITY);
    }

    public String getACTIVITY_DATE() {
        return ApiContainer.valueOrEmpty(ACTIVITY_DATE);
    }

    public String getADDITIONAL() {
        return ApiContainer.valueOrEmpty(ADDITIONAL);
    }

    public String getCREATE_BY() {
        return ApiContainer.valueOrEmpty(CREATE_BY);
    }

    public String getCREATE_DATE() {
        return ApiContainer.valueOrEmpty(CREATE_DATE);
    }

    public String getDAILY_ACHIEVEMENT() {
        return ApiContainer.valueOrEmpty(DAILY_ACHIEVEMENT);
    }

    public String getDISTRIK() {
        return ApiContainer.valueOrEmpty(DISTRIK);
    }

    public String getDURASI_JAM() {
        return ApiContainer.valueOrEmpty(DURASI_JAM);
    }

    public String getHASIL() {
        return ApiContainer.valueOrEmpty(HASIL);
    }

    public String getIS_ENABLE() {
        return ApiContainer.valueOrEmpty(IS_ENABLE);
    }

    public String getJAM_MULAI() {
        return ApiContainer.valueOrEmpty(JAM_MULAI);
    }

    public String getJAM_SELESAI() {
        return ApiContainer.valueOrEmpty(JAM_SELESAI);
    }

    public String getKETERANGAN() {
        return ApiContainer.valueOrEmpty(KETERANGAN);
    }

    public String getMODIFIED_BY() {
        return ApiContainer.valueOrEmpty(MODIFIED_BY);
    }

    public String getMODIFIED_DATE() {
        return ApiContainer.valueOrEmpty(MODIFIED_DATE);
    }

    public String getMONTHS() {
        return ApiContainer.valueOrEmpty(MONTHS);
    }

    public String getNAME() {
        return ApiContainer.valueOrEmpty(NAME);
    }

    public String getNILAI_AKHIR() {
        return ApiContainer.valueOrEmpty(NILAI_AKHIR);
    }

    public String getNRP() {
        return ApiContainer.valueOrEmpty(NRP);
    }

    public String getPID() {
        return ApiContainer.valueOrEmpty(PID);
    }

    public String getPID_ACTIVITY_PLAN_DAILY() {
        return ApiContainer.valueOrEmpty(PID_ACTIVITY_PLAN_DAILY);
    }

    public String getPOSITION_DESC() {
        return ApiContainer.valueOrEmpty(POSITION_DESC);
    }

    /**
     * Returns the raw int unchanged, unlike the string getters.
     */
    public int getSELECTED() {
        return SELECTED;
    }

    /**
     * Anything that binds by name must use this exact spelling, STATUS_VERFIKASI_DESC, which
     * differs from the STATUS_VERIFIKASI_CODE pair below.
     */
    public String getSTATUS_VERFIKASI_DESC() {
        return ApiContainer.valueOrEmpty(STATUS_VERFIKASI_DESC);
    }

    public String getSTATUS_VERIFIKASI_CODE() {
        return ApiContainer.valueOrEmpty(STATUS_VERIFIKASI_CODE);
    }

    public String getTARGET() {
        return ApiContainer.valueOrEmpty(TARGET);
    }

    public String getYEARS() {
        return ApiContainer.valueOrEmpty(YEARS);
    }

    /**
     * Like every setter here, this assigns the argument as given, including null or empty, with no
     * trimming or checks; valueOrEmpty is applied only on read.
     */
    public void setACTIVITY(String ACTIVITY) {
        this.ACTIVITY = ACTIVITY;
    }

    public void setACTIVITY_DATE(String ACTIVITY_DATE) {
        this.ACTIVITY_DATE = ACTIVITY_DATE;
    }

    public void setADDITIONAL(String ADDITIONAL) {
        this.ADDITIONAL = ADDITIONAL;
    }

    public void setCREATE_BY(String CREATE_BY) {
        this.CREATE_BY = CREATE_BY;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setDAILY_ACHIEVEMENT(String DAILY_ACHIEVEMENT) {
        this.DAILY_ACHIEVEMENT = DAILY_ACHIEVEMENT;
    }

    public void setDISTRIK(String DISTRIK) {
        this.DISTRIK = DISTRIK;
    }

    public void setDURASI_JAM(String DURASI_JAM) {
        this.DURASI_JAM = DURASI_JAM;
    }

    public void setHASIL(String HASIL) {
        this.HASIL = HASIL;
    }

    public void setIS_ENABLE(String IS_ENABLE) {
        this.IS_ENABLE = IS_ENABLE;
    }

    public void setJAM_MULAI(String JAM_MULAI) {
        this.JAM_MULAI = JAM_MULAI;
    }

    public void setJAM_SELESAI(String JAM_SELESAI) {
        this.JAM_SELESAI = JAM_SELESAI;
    }

    public void setKETERANGAN(String KETERANGAN) {
        this.KETERANGAN = KETERANGAN;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public void setMONTHS(String MONTHS) {
        this.MONTHS = MONTHS;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNILAI_AKHIR(String NILAI_AKHIR) {
        this.NILAI_AKHIR = NILAI_AKHIR;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setPID_ACTIVITY_PLAN_DAILY(String PID_ACTIVITY_PLAN_DAILY) {
        this.PID_ACTIVITY_PLAN_DAILY = PID_ACTIVITY_PLAN_DAILY;
    }

    public void setPOSITION_DESC(String POSITION_DESC) {
        this.POSITION_DESC = POSITION_DESC;
    }

    /**
     * Any int is accepted, and no range or allowed set of values is enforced here.
     */
    public void setSELECTED(int SELECTED) {
        this.SELECTED = SELECTED;
    }

    public void setSTATUS_VERFIKASI_DESC(String STATUS_VERFIKASI_DESC) {
        this.STATUS_VERFIKASI_DESC = STATUS_VERFIKASI_DESC;
    }

    public void setSTATUS_VERIFIKASI_CODE(String STATUS_VERIFIKASI_CODE) {
        this.STATUS_VERIFIKASI_CODE = STATUS_VERIFIKASI_CODE;
    }

    public void setTARGET(String TARGET) {
        this.TARGET = TARGET;
    }

    /**
     * YEARS, like MONTHS, is stored as text, so no numeric range or format is checked when it is
     * set.
     */
    public void setYEARS(String YEARS) {
        this.YEARS = YEARS;
    }
}
