/*
 * Holds one record of nineteen String columns plus a boolean flag, with a no-argument constructor
 * and a getter and setter for each field. Every String getter passes its field to
 * ApiContainer.valueOrEmpty and returns that result, while every setter stores its argument
 * unchanged. Writes therefore keep the raw value, and reads see whatever valueOrEmpty produces.
 * The fields are also public, so code that reads them directly never goes through valueOrEmpty. No
 * method calls another, and no call order is required.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

public class ClsCPEnvironment {
    /**
     * Every field here is typed String, including SCORE, MONTHS, YEARS and the two date columns.
     * Any numeric or date handling is left to whoever reads them, because nothing in this class
     * parses or checks a format.
     */
    public String CP_CRITICAL_CONTROL_ID;
    public String CP_KATEGORI_DESC;
    public String CP_KATEGORI_ID;
    public String CP_LINGKUNGAN_PID;
    public String CP_PERFORMANCE_STANDARD_ID;
    public String CREATE_BY;
    public String CREATE_DATE;
    public String CRITICAL_CONTROL_DESC;
    public String DISTRIK;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    public String MONTHS;
    public String NOTES;
    public String PERFORMANCE_STANDARD_DESC;
    public String POSITION_ID;
    public String SCORE;
    public String SH_VERIFIKASI_DESC;
    public String VERIFIKASI_PROSES;
    public String YEARS;

    /**
     * Unlike the String fields, this is a primitive, so it starts as false and can never be null.
     * Its accessors are named isUsed and setUsed, not names built from the field's own spelling.
     */
    public boolean IsUsed;

    /**
     * Leaves every field at its Java default: null for each String and false for IsUsed.
     */
    public ClsCPEnvironment() {
    }

    /**
     * Every String getter from here on follows one pattern: the field goes through
     * ApiContainer.valueOrEmpty and that result is returned. A change to that helper therefore
     * changes what all of them return at once.
     */
    public String getCP_CRITICAL_CONTROL_ID() {
        return ApiContainer.valueOrEmpty(CP_CRITICAL_CONTROL_ID);
    }

    public String getCP_KATEGORI_DESC() {
        return ApiContainer.valueOrEmpty(CP_KATEGORI_DESC);
    }

    public String getCP_KATEGORI_ID() {
        return ApiContainer.valueOrEmpty(CP_KATEGORI_ID);
    }

    public String getCP_LINGKUNGAN_PID() {
        return ApiContainer.valueOrEmpty(CP_LINGKUNGAN_PID);
    }

    public String getCP_PERFORMANCE_STANDARD_ID() {
        return ApiContainer.valueOrEmpty(CP_PERFORMANCE_STANDARD_ID);
    }

    public String getCREATE_BY() {
        return ApiContainer.valueOrEmpty(CREATE_BY);
    }

    public String getCREATE_DATE() {
        return ApiContainer.valueOrEmpty(CREATE_DATE);
    }

    public String getCRITICAL_CONTROL_DESC() {
        return ApiContainer.valueOrEmpty(CRITICAL_CONTROL_DESC);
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

    public String getNOTES() {
        return ApiContainer.valueOrEmpty(NOTES);
    }

    public String getPERFORMANCE_STANDARD_DESC() {
        return ApiContainer.valueOrEmpty(PERFORMANCE_STANDARD_DESC);
    }

    public String getPOSITION_ID() {
        return ApiContainer.valueOrEmpty(POSITION_ID);
    }

    public String getSCORE() {
        return ApiContainer.valueOrEmpty(SCORE);
    }

    public String getSH_VERIFIKASI_DESC() {
        return ApiContainer.valueOrEmpty(SH_VERIFIKASI_DESC);
    }

    public String getVERIFIKASI_PROSES() {
        return ApiContainer.valueOrEmpty(VERIFIKASI_PROSES);
    }

    public String getYEARS() {
        return ApiContainer.valueOrEmpty(YEARS);
    }

    /**
     * Returns the flag as stored; unlike the String getters, it does not go through ApiContainer.
     */
    public boolean isUsed() {
        return IsUsed;
    }

    /**
     * Setters store the argument as given, null included, with no trimming or checks. The value
     * only meets valueOrEmpty later, when a getter reads it.
     */
    public void setCP_CRITICAL_CONTROL_ID(String CP_CRITICAL_CONTROL_ID) {
        this.CP_CRITICAL_CONTROL_ID = CP_CRITICAL_CONTROL_ID;
    }

    public void setCP_KATEGORI_DESC(String CP_KATEGORI_DESC) {
        this.CP_KATEGORI_DESC = CP_KATEGORI_DESC;
    }

    public void setCP_KATEGORI_ID(String CP_KATEGORI_ID) {
        this.CP_KATEGORI_ID = CP_KATEGORI_ID;
    }

    public void setCP_LINGKUNGAN_PID(String CP_LINGKUNGAN_PID) {
        this.CP_LINGKUNGAN_PID = CP_LINGKUNGAN_PID;
    }

    public void setCP_PERFORMANCE_STANDARD_ID(String CP_PERFORMANCE_STANDARD_ID) {
        this.CP_PERFORMANCE_STANDARD_ID = CP_PERFORMANCE_STANDARD_ID;
    }

    public void setCREATE_BY(String CREATE_BY) {
        this.CREATE_BY = CREATE_BY;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setCRITICAL_CONTROL_DESC(String CRITICAL_CONTROL_DESC) {
        this.CRITICAL_CONTROL_DESC = CRITICAL_CONTROL_DESC;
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

    public void setNOTES(String NOTES) {
        this.NOTES = NOTES;
    }

    public void setPERFORMANCE_STANDARD_DESC(String PERFORMANCE_STANDARD_DESC) {
        this.PERFORMANCE_STANDARD_DESC = PERFORMANCE_STANDARD_DESC;
    }

    public void setPOSITION_ID(String POSITION_ID) {
        this.POSITION_ID = POSITION_ID;
    }

    public void setSCORE(String SCORE) {
        this.SCORE = SCORE;
    }

    public void setSH_VERIFIKASI_DESC(String SH_VERIFIKASI_DESC) {
        this.SH_VERIFIKASI_DESC = SH_VERIFIKASI_DESC;
    }

    /**
     * Writes IsUsed. The parameter name differs from the field, so no this. qualifier is needed.
     */
    public void setUsed(boolean used) {
        IsUsed = used;
    }

    public void setVERIFIKASI_PROSES(String VERIFIKASI_PROSES) {
        this.VERIFIKASI_PROSES = VERIFIKASI_PROSES;
    }

    public void setYEARS(String YEARS) {
        this.YEARS = YEARS;
    }
}
