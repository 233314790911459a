/*
 * Holds six String values in uppercase public fields. Every getter returns its field passed
 * through ApiContainer.valueOrEmpty, while every setter stores the given value unchanged. A getter
 * can therefore return something other than the raw field content.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

public class ClsIPPABawahan {
    /**
     * Reading these public fields directly skips the valueOrEmpty call that every getter makes, so
     * direct reads see exactly what was stored.
     */
    public String DISTRICT;
    public String EMP_NAME;
    public String FINAL_RESULTS;
    public String NRP;
    public String POSITION_DESC;
    public String PREDIKAT;

    public ClsIPPABawahan() {
    }

    public String getDISTRICT() {
        // valueOrEmpty runs on each call, and its result is neither cached nor written back into
        // DISTRICT. The field keeps the original value.
        return ApiContainer.valueOrEmpty(DISTRICT);
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public String getEMP_NAME() {
        return ApiContainer.valueOrEmpty(EMP_NAME);
    }

    public void setEMP_NAME(String EMP_NAME) {
        this.EMP_NAME = EMP_NAME;
    }

    public String getFINAL_RESULTS() {
        return ApiContainer.valueOrEmpty(FINAL_RESULTS);
    }

    public void setFINAL_RESULTS(String FINAL_RESULTS) {
        this.FINAL_RESULTS = FINAL_RESULTS;
    }

    public String getNRP() {
        return ApiContainer.valueOrEmpty(NRP);
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public String getPOSITION_DESC() {
        return ApiContainer.valueOrEmpty(POSITION_DESC);
    }

    public void setPOSITION_DESC(String POSITION_DESC) {
        this.POSITION_DESC = POSITION_DESC;
    }

    public String getPREDIKAT() {
        return ApiContainer.valueOrEmpty(PREDIKAT);
    }

    public void setPREDIKAT(String PREDIKAT) {
        this.PREDIKAT = PREDIKAT;
    }
}
