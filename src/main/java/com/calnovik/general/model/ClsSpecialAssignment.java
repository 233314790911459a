/*
 * Holds one special-assignment row: fourteen String fields and six float target figures, three for
 * the current month and three suffixed _LAST_MONTH. String getters route their field through
 * ApiContainer.valueOrEmpty, whereas float getters return the stored number directly, and setters
 * of both kinds store what they receive. The fields are public, so reading one directly skips the
 * getter's processing. No method computes one figure from another; each is set on its own.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

/**
 * Special assignment POJO model
 *
 * <p>Holds one special-assignment data row for DTO mapping.
 */
public class ClsSpecialAssignment {

    /**
     * Strings default to null until set; their getters all go through ApiContainer.valueOrEmpty,
     * so the getter, not the field, is the route that applies that processing.
     */
    public String PID;
    public String DISTRIK;
    public String POSISI;
    public String NRP;
    public String NAME;
    public String MONTHS;
    public String YEARS;
    public String SPECIAL_ASSIGNMENT;
    public String TARGET_SELESAI;
    public String TARGET_AKHIR_TAHUN;
    public String CREATE_BY;
    public String CREATE_DATE;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;

    /**
     * Float figures default to 0.0f, so a target never set reads as zero rather than missing;
     * float also limits precision to about seven significant digits, so large values may round
     * when stored.
     */
    public float TARGET_VALUE;
    public float TARGET_ACTUAL;
    /**
     * TARGET_PERSENTASI is stored as given, not derived from TARGET_ACTUAL and TARGET_VALUE;
     * setting ACTUAL to 50 and VALUE to 100 leaves it at whatever it held, 0.0f on a fresh object.
     */
    public float TARGET_PERSENTASI;
    /**
     * The _LAST_MONTH trio mirrors the current-month trio field for field and is likewise
     * independent of it.
     */
    public float TARGET_VALUE_LAST_MONTH;
    public float TARGET_ACTUAL_LAST_MONTH;
    public float TARGET_PERSENTASI_LAST_MONTH;

    /**
     * Explicit no-argument constructor leaves every field at its default, so an instance can be
     * created empty and filled through setters or by field-based mapping.
     */
    public ClsSpecialAssignment() {
    }

    public String getPID() {
        return ApiContainer.valueOrEmpty(PID);
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getDISTRIK() {
        return ApiContainer.valueOrEmpty(DISTRIK);
    }

    public void setDISTRIK(String DISTRIK) {
        this.DISTRIK = DISTRIK;
    }

    public String getPOSISI() {
        return ApiContainer.valueOrEmpty(POSISI);
    }

    public void setPOSISI(String POSISI) {
        this.POSISI = POSISI;
    }

    public String getNRP() {
        return ApiContainer.valueOrEmpty(NRP);
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public String getNAME() {
        return ApiContainer.valueOrEmpty(NAME);
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getMONTHS() {
        return ApiContainer.valueOrEmpty(MONTHS);
    }

    public void setMONTHS(String MONTHS) {
        this.MONTHS = MONTHS;
    }

    public String getYEARS() {
        return ApiContainer.valueOrEmpty(YEARS);
    }

    public void setYEARS(String YEARS) {
        this.YEARS = YEARS;
    }

    public String getSPECIAL_ASSIGNMENT() {
        return ApiContainer.valueOrEmpty(SPECIAL_ASSIGNMENT);
    }

    public void setSPECIAL_ASSIGNMENT(String SPECIAL_ASSIGNMENT) {
        this.SPECIAL_ASSIGNMENT = SPECIAL_ASSIGNMENT;
    }

    /**
     * Returns the float unchanged; unlike the String getters there is no ApiContainer call, so
     * 0.0f comes back for an unset value.
     */
    public float getTARGET_VALUE() {
        return this.TARGET_VALUE;
    }

    public void setTARGET_VALUE(float TARGET_VALUE) {
        this.TARGET_VALUE = TARGET_VALUE;
    }

    public float getTARGET_ACTUAL() {
        return this.TARGET_ACTUAL;
    }

    public void setTARGET_ACTUAL(float TARGET_ACTUAL) {
        this.TARGET_ACTUAL = TARGET_ACTUAL;
    }

    public float getTARGET_PERSENTASI() {
        return this.TARGET_PERSENTASI;
    }

    public void setTARGET_PERSENTASI(float TARGET_PERSENTASI) {
        this.TARGET_PERSENTASI = TARGET_PERSENTASI;
    }

    public float getTARGET_VALUE_LAST_MONTH() {
        return this.TARGET_VALUE_LAST_MONTH;
    }

    public void setTARGET_VALUE_LAST_MONTH(float TARGET_VALUE_LAST_MONTH) {
        this.TARGET_VALUE_LAST_MONTH = TARGET_VALUE_LAST_MONTH;
    }

    public float getTARGET_ACTUAL_LAST_MONTH() {
        return this.TARGET_ACTUAL_LAST_MONTH;
    }

    public void setTARGET_ACTUAL_LAST_MONTH(float TARGET_ACTUAL_LAST_MONTH) {
        this.TARGET_ACTUAL_LAST_MONTH = TARGET_ACTUAL_LAST_MONTH;
    }

    public float getTARGET_PERSENTASI_LAST_MONTH() {
        return this.TARGET_PERSENTASI_LAST_MONTH;
    }

    public void setTARGET_PERSENTASI_LAST_MONTH(float TARGET_PERSENTASI_LAST_MONTH) {
        this.TARGET_PERSENTASI_LAST_MONTH = TARGET_PERSENTASI_LAST_MONTH;
    }

    /**
     * TARGET_SELESAI and TARGET_AKHIR_TAHUN are Strings, not floats, so they follow the same
     * valueOrEmpty path as the other text fields despite sitting with the target figures.
     */
    public String getTARGET_SELESAI() {
        return ApiContainer.valueOrEmpty(TARGET_SELESAI);
    }

    public void setTARGET_SELESAI(String TARGET_SELESAI) {
        this.TARGET_SELESAI = TARGET_SELESAI;
    }

    public String getTARGET_AKHIR_TAHUN() {
        return ApiContainer.valueOrEmpty(TARGET_AKHIR_TAHUN);
    }

    public void setTARGET_AKHIR_TAHUN(String TARGET_AKHIR_TAHUN) {
        this.TARGET_AKHIR_TAHUN = TARGET_AKHIR_TAHUN;
    }

    public String getCREATE_BY() {
        return ApiContainer.valueOrEmpty(CREATE_BY);
    }

    public void setCREATE_BY(String CREATE_BY) {
        this.CREATE_BY = CREATE_BY;
    }

    public String getCREATE_DATE() {
        return ApiContainer.valueOrEmpty(CREATE_DATE);
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getMODIFIED_BY() {
        return ApiContainer.valueOrEmpty(MODIFIED_BY);
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return ApiContainer.valueOrEmpty(MODIFIED_DATE);
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

}
