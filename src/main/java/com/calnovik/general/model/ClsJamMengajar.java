/*
 * Holds one record of fifteen String fields, each with a getter and a setter. All fifteen getters
 * pass their field through ApiContainer.valueOrEmpty, while the setters store values unchanged, so
 * reading a public field directly can give a different result from calling its getter. It is a
 * top-level class and needs no enclosing instance, unlike the types in ClsGarlefen.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

/**
 * Every field is a String, including COUNT_OF_DAY, MONTHS, YEARS and the date fields, so no
 * parsing or validation happens in this class.
 */
public class ClsJamMengajar {
    public String COUNT_OF_DAY;
    public String CREATE_BY;
    public String CREATE_DATE;
    public String DISTRIK;
    public String IMPLEMENTATION_DATE;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    public String MONTHS;
    public String NAME;
    public String NRP;
    public String PID;
    /**
     * Stored as text, so summing it across records needs Integer.parseInt or similar, which throws
     * NumberFormatException on non-numeric text.
     */
    public String TEACHING_HOURS_IN_MINUTE;
    public String TRAINING_MATERI;
    public String TRAINING_NAME;
    public String YEARS;

    public String getCOUNT_OF_DAY() {
        return ApiContainer.valueOrEmpty(COUNT_OF_DAY);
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

    public String getIMPLEMENTATION_DATE() {
        return ApiContainer.valueOrEmpty(IMPLEMENTATION_DATE);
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

    public String getNRP() {
        return ApiContainer.valueOrEmpty(NRP);
    }

    public String getPID() {
        return ApiContainer.valueOrEmpty(PID);
    }

    public String getTEACHING_HOURS_IN_MINUTE() {
        return ApiContainer.valueOrEmpty(TEACHING_HOURS_IN_MINUTE);
    }

    public String getTRAINING_MATERI() {
        return ApiContainer.valueOrEmpty(TRAINING_MATERI);
    }

    public String getTRAINING_NAME() {
        return ApiContainer.valueOrEmpty(TRAINING_NAME);
    }

    public String getYEARS() {
        return ApiContainer.valueOrEmpty(YEARS);
    }

    /**
     * Setters keep whatever they receive, null included. The valueOrEmpty call applies only when a
     * value is read through a getter.
     */
    public void setCOUNT_OF_DAY(String COUNT_OF_DAY) {
        this.COUNT_OF_DAY = COUNT_OF_DAY;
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

    public void setIMPLEMENTATION_DATE(String IMPLEMENTATION_DATE) {
        this.IMPLEMENTATION_DATE = IMPLEMENTATION_DATE;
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

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setTEACHING_HOURS_IN_MINUTE(String TEACHING_HOURS_IN_MINUTE) {
        this.TEACHING_HOURS_IN_MINUTE = TEACHING_HOURS_IN_MINUTE;
    }

    public void setTRAINING_MATERI(String TRAINING_MATERI) {
        this.TRAINING_MATERI = TRAINING_MATERI;
    }

    public void setTRAINING_NAME(String TRAINING_NAME) {
        this.TRAINING_NAME = TRAINING_NAME;
    }

    public void setYEARS(String YEARS) {
        this.YEARS = YEARS;
    }
}
