/*
 * Holds one task row in six uppercase public String fields with plain getters and setters, except
 * getSOURCE_DATA, which passes the field through ApiContainer.textOrEmpty instead of returning it
 * directly. The getter's result is therefore whatever that helper returns for the stored value,
 * while reading the public field gives the raw value.
 */
package com.calnovik.omas.model;

import app.util.ApiContainer;

public class ClsSAPTasklistOmas {

    /**
     * The uppercase field names match getters such as getID_TICKET; if a reflection mapper such as
     * Gson fills these fields by name, the source keys must be uppercase too.
     */
    public String ID_TICKET;
    public String SOURCE_DATA;
    public String CREATED_DATE;
    public String STATUS;
    public String TEMUAN_KODE_BAHAYA;
    public String TIME;

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getID_TICKET() {
        return ID_TICKET;
    }

    /**
     * This is the only getter that does not return its field unchanged, and the setter below still
     * stores the raw argument.
     */
    public String getSOURCE_DATA() {
        return ApiContainer.textOrEmpty(SOURCE_DATA);
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getTEMUAN_KODE_BAHAYA() {
        return TEMUAN_KODE_BAHAYA;
    }

    public String getTIME() {
        return TIME;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setID_TICKET(String ID_TICKET) {
        this.ID_TICKET = ID_TICKET;
    }

    public void setSOURCE_DATA(String SOURCE_DATA) {
        this.SOURCE_DATA = SOURCE_DATA;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setTEMUAN_KODE_BAHAYA(String TEMUAN_KODE_BAHAYA) {
        this.TEMUAN_KODE_BAHAYA = TEMUAN_KODE_BAHAYA;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }
}
