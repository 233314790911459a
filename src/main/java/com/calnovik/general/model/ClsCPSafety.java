/*
 * Holds one record of sixteen String columns plus a boolean flag, with a no-argument constructor
 * and a getter and setter for each field. Each String getter routes its field through
 * ApiContainer.valueOrEmpty, while each setter assigns its argument as given. Reading a public
 * field directly therefore skips that helper. The methods are independent of one another, with no
 * required order.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

public class ClsCPSafety {
    /**
     * All columns, SCORE, MONTHS, YEARS and the dates among them, are plain Strings, so callers
     * must parse any number or date themselves.
     */
    public String CP_ITEM_DESC;
    public String CP_ITEM_ID;
    public String CP_PERIJINAN_ID;
    public String CP_SAFETY_PID;
    public String CREATE_BY;
    public String CREATE_DATE;
    public String DISTRIK;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    public String MONTHS;
    public String PERIJINAN_PEMERIKSAAN_BERKALA;
    public String POSITION_ID;
    public String REMARKS;
    public String SCORE;
    public String VERIFIKASI;
    public String YEARS;

    /**
     * A primitive flag that starts false and cannot be null. It is read through isUsed and written
     * through setUsed.
     */
    public boolean IsUsed;

    public ClsCPSafety() {
    }

    /**
     * Every String getter below applies ApiContainer.valueOrEmpty to its field, so all reads share
     * that helper's behaviour.
     */
    public String getCP_ITEM_DESC() {
        return ApiContainer.valueOrEmpty(CP_ITEM_DESC);
    }

    public String getCP_ITEM_ID() {
        return ApiContainer.valueOrEmpty(CP_ITEM_ID);
    }

    public String getCP_PERIJINAN_ID() {
        return ApiContainer.valueOrEmpty(CP_PERIJINAN_ID);
    }

    public String getCP_SAFETY_PID() {
        return ApiContainer.valueOrEmpty(CP_SAFETY_PID);
    }

    public String getCREATE_BY() {
        return ApiContainer.valueOrEmpty(CREATE_BY);
    }

    public String getCREATE_DATE() {
        return ApiContainer.valueOrEmpty(CREATE_DATE);
    }

    public String getDISTRIK() {
        return ApiContainer.valueOrEmpty(DISTRIK);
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

    public String getPERIJINAN_PEMERIKSAAN_BERKALA() {
        return ApiContainer.valueOrEmpty(PERIJINAN_PEMERIKSAAN_BERKALA);
    }

    public String getPOSITION_ID() {
        return ApiContainer.valueOrEmpty(POSITION_ID);
    }

    public String getREMARKS() {
        return ApiContainer.valueOrEmpty(REMARKS);
    }

    public String getSCORE() {
        return ApiContainer.valueOrEmpty(SCORE);
    }

    public String getVERIFIKASI() {
        return ApiContainer.valueOrEmpty(VERIFIKASI);
    }

    public String getYEARS() {
        return ApiContainer.valueOrEmpty(YEARS);
    }

    /**
     * Returned as stored, without the ApiContainer call the String getters use.
     */
    public boolean isUsed() {
        return IsUsed;
    }

    /**
     * Setters perform no checks or trimming; a null argument is stored as null.
     */
    public void setCP_ITEM_DESC(String CP_ITEM_DESC) {
        this.CP_ITEM_DESC = CP_ITEM_DESC;
    }

    public void setCP_ITEM_ID(String CP_ITEM_ID) {
        this.CP_ITEM_ID = CP_ITEM_ID;
    }

    public void setCP_PERIJINAN_ID(String CP_PERIJINAN_ID) {
        this.CP_PERIJINAN_ID = CP_PERIJINAN_ID;
    }

    public void setCP_SAFETY_PID(String CP_SAFETY_PID) {
        this.CP_SAFETY_PID = CP_SAFETY_PID;
    }

    public void setCREATE_BY(String CREATE_BY) {
        this.CREATE_BY = CREATE_BY;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setDISTRIK(String DISTRIK) {
        this.DISTRIK = DISTRIK;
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

    public void setPERIJINAN_PEMERIKSAAN_BERKALA(String PERIJINAN_PEMERIKSAAN_BERKALA) {
        this.PERIJINAN_PEMERIKSAAN_BERKALA = PERIJINAN_PEMERIKSAAN_BERKALA;
    }

    public void setPOSITION_ID(String POSITION_ID) {
        this.POSITION_ID = POSITION_ID;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public void setSCORE(String SCORE) {
        this.SCORE = SCORE;
    }

    public void setUsed(boolean used) {
        IsUsed = used;
    }

    public void setVERIFIKASI(String VERIFIKASI) {
        this.VERIFIKASI = VERIFIKASI;
    }

    public void setYEARS(String YEARS) {
        this.YEARS = YEARS;
    }
}
