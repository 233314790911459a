/*
 * Holds one tasklist row of six String fields, each exposed both as a public field and through a
 * getter and setter pair.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

/**
 * SAP tasklist POJO model
 *
 * <p>Holds one SAP-related data row for DTO mapping.
 */
public class ClsSAPTasklist {

    public String ID_TICKET;
    public String CREATED_DATE;
    public String TEMUAN_KODE_BAHAYA;
    public String STATUS;
    public String SOURCE_DATA;
    /**
     * TIME is kept apart from CREATED_DATE as its own String; nothing joins or parses the two.
     */
    public String TIME;

    public String getID_TICKET() {
        return ID_TICKET;
    }

    public void setID_TICKET(String ID_TICKET) {
        this.ID_TICKET = ID_TICKET;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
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

    /**
     * Unlike the other getters, which hand back the field as stored, this one passes SOURCE_DATA
     * through ApiContainer.valueOrEmpty, so reading the public field directly and calling this
     * getter can give different results.
     */
    public String getSOURCE_DATA() {
        return ApiContainer.valueOrEmpty(SOURCE_DATA);
    }

    public void setSOURCE_DATA(String SOURCE_DATA) {
        this.SOURCE_DATA = SOURCE_DATA;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }
}
