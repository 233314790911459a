/*
 * Holds one tasklist entry as public String fields with getters and setters. CREATED_DATE and TIME
 * are kept as separate, unparsed strings.
 */
package com.calnovik.sap.models;

import app.util.ApiContainer;

public class ClsSAPTasklist {
    public String ID_TICKET;

    public String getID_TICKET() {
        return ID_TICKET;
    }

    public void setID_TICKET(String ID_TICKET) {
        this.ID_TICKET = ID_TICKET;
    }

    public String getTEMUAN_KODE_BAHAYA() {
        return TEMUAN_KODE_BAHAYA;
    }

    public void setTEMUAN_KODE_BAHAYA(String TEMUAN_KODE_BAHAYA) {
        this.TEMUAN_KODE_BAHAYA = TEMUAN_KODE_BAHAYA;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String TEMUAN_KODE_BAHAYA;
    public String STATUS;

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public String CREATED_DATE;
    public String TIME;

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    /**
     * Unlike the other getters in this class, this one returns
     * ApiContainer.textOrEmpty(SOURCE_DATA) instead of the raw field. Callers get that helper's
     * result, while the public SOURCE_DATA field still holds whatever was set, including null.
     */
    public String getSOURCE_DATA() {
        return ApiContainer.textOrEmpty(SOURCE_DATA);
    }

    public void setSOURCE_DATA(String SOURCE_DATA) {
        this.SOURCE_DATA = SOURCE_DATA;
    }

    public String SOURCE_DATA;
}
