/*
 * Holds twenty-three public String fields, with one setter for each that stores its argument
 * unchanged and one getter for each that returns the field passed through
 * ApiContainer.valueOrEmpty instead of the raw value. Reading through a getter and reading the
 * public field directly can therefore give different results for the same instance, so callers
 * should pick one path and keep to it. No constructor is declared and no field is derived from
 * another, so every value is null until a setter or a direct write fills it.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

public class ClsInspeksi {
    /**
     * Field names are upper case with underscores, CORECTIVE_ACTION included as spelled; code that
     * maps values to these fields by name must use the exact spelling, and renaming a field means
     * renaming its getter and setter to match.
     */
    public String CORECTIVE_ACTION;
    public String CORECTIVE_ACTION_DATE;
    public String CREATE_BY;
    public String CREATE_DATE;
    public String DEVIASI;
    public String DISTRIK;
    public String DUE_DATE;
    /**
     * FOTO_BEFORE and FOTO_AFTER are separate text fields with nothing linking them; setting one
     * leaves the other unchanged.
     */
    public String FOTO_AFTER;
    public String FOTO_BEFORE;
    public String INSPECTION_DATE;
    public String INSPECTION_STATUS;
    public String LOKASI;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    /**
     * MONTHS and YEARS, like every field named with DATE, are kept as text; nothing parses or
     * range-checks them, so arithmetic or sorting needs a conversion in the caller.
     */
    public String MONTHS;
    public String NAME;
    public String NO_INSPECTION;
    public String NRP;
    public String PIC_DEPT_NAMA;
    public String PIC_DEPT_NRP;
    public String PID;
    public String VERIFICATION_STATUS;
    public String YEARS;
    /**
     * Each getter hands its field to ApiContainer.valueOrEmpty and returns that result; all
     * twenty-three getters use the same helper, so a new getter should call it too to keep reads
     * consistent.
     */
    public String getCORECTIVE_ACTION() {
        return ApiContainer.valueOrEmpty(CORECTIVE_ACTION);
    }
    public String getCORECTIVE_ACTION_DATE() {
        return ApiContainer.valueOrEmpty(CORECTIVE_ACTION_DATE);
    }
    public String getCREATE_BY() {
        return ApiContainer.valueOrEmpty(CREATE_BY);
    }
    public String getCREATE_DATE() {
        return ApiContainer.valueOrEmpty(CREATE_DATE);
    }
    public String getDEVIASI() {
        return ApiContainer.valueOrEmpty(DEVIASI);
    }
    public String getDISTRIK() {
        return ApiContainer.valueOrEmpty(DISTRIK);
    }
    public String getDUE_DATE() {
        return ApiContainer.valueOrEmpty(DUE_DATE);
    }
    public String getFOTO_AFTER() {
        return ApiContainer.valueOrEmpty(FOTO_AFTER);
    }
    public String getFOTO_BEFORE() {
        return ApiContainer.valueOrEmpty(FOTO_BEFORE);
    }
    public String getINSPECTION_DATE() {
        return ApiContainer.valueOrEmpty(INSPECTION_DATE);
    }
    public String getINSPECTION_STATUS() {
        return ApiContainer.valueOrEmpty(INSPECTION_STATUS);
    }
    public String getLOKASI() {
        return ApiContainer.valueOrEmpty(LOKASI);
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
    public String getNO_INSPECTION() {
        return ApiContainer.valueOrEmpty(NO_INSPECTION);
    }
    public String getNRP() {
        return ApiContainer.valueOrEmpty(NRP);
    }
    public String getPIC_DEPT_NAMA() {
        return ApiContainer.valueOrEmpty(PIC_DEPT_NAMA);
    }
    public String getPIC_DEPT_NRP() {
        return ApiContainer.valueOrEmpty(PIC_DEPT_NRP);
    }
    public String getPID() {
        return ApiContainer.valueOrEmpty(PID);
    }
    public String getVERIFICATION_STATUS() {
        return ApiContainer.valueOrEmpty(VERIFICATION_STATUS);
    }
    public String getYEARS() {
        return ApiContainer.valueOrEmpty(YEARS);
    }



    /**
     * Setters bypass the helper and store the argument as given, null included; the parameter
     * shadows the field, so this. is needed, or the assignment would only rewrite the parameter.
     */
    public void setCORECTIVE_ACTION(String CORECTIVE_ACTION) {
        this.CORECTIVE_ACTION = CORECTIVE_ACTION;
    }

    public void setCORECTIVE_ACTION_DATE(String CORECTIVE_ACTION_DATE) {
        this.CORECTIVE_ACTION_DATE = CORECTIVE_ACTION_DATE;
    }

    public void setCREATE_BY(String CREATE_BY) {
        this.CREATE_BY = CREATE_BY;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setDEVIASI(String DEVIASI) {
        this.DEVIASI = DEVIASI;
    }

    public void setDISTRIK(String DISTRIK) {
        this.DISTRIK = DISTRIK;
    }

    public void setDUE_DATE(String DUE_DATE) {
        this.DUE_DATE = DUE_DATE;
    }

    public void setFOTO_AFTER(String FOTO_AFTER) {
        this.FOTO_AFTER = FOTO_AFTER;
    }

    public void setFOTO_BEFORE(String FOTO_BEFORE) {
        this.FOTO_BEFORE = FOTO_BEFORE;
    }

    public void setINSPECTION_DATE(String INSPECTION_DATE) {
        this.INSPECTION_DATE = INSPECTION_DATE;
    }

    public void setINSPECTION_STATUS(String INSPECTION_STATUS) {
        this.INSPECTION_STATUS = INSPECTION_STATUS;
    }

    public void setLOKASI(String LOKASI) {
        this.LOKASI = LOKASI;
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

    public void setNO_INSPECTION(String NO_INSPECTION) {
        this.NO_INSPECTION = NO_INSPECTION;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setPIC_DEPT_NAMA(String PIC_DEPT_NAMA) {
        this.PIC_DEPT_NAMA = PIC_DEPT_NAMA;
    }

    public void setPIC_DEPT_NRP(String PIC_DEPT_NRP) {
        this.PIC_DEPT_NRP = PIC_DEPT_NRP;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setVERIFICATION_STATUS(String VERIFICATION_STATUS) {
        this.VERIFICATION_STATUS = VERIFICATION_STATUS;
    }

    public void setYEARS(String YEARS) {
        this.YEARS = YEARS;
    }
}
