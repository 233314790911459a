/*
 * Holds six String fields, ID_TICKET through DESKRIPSI, with getters and setters that pass values
 * through unchanged. Unlike ClsSAPPersetujuan and the Deskripsi getters, nothing here goes through
 * ApiContainer, so a null field is returned as null.
 */
package com.calnovik.general.model;

public class ClsSAPKomentar {
    public String ID_TICKET;
    public String NRP;
    public String NAME;
    /**
     * CREATED_DATE is plain text; no date format is parsed or checked here.
     */
    public String CREATED_DATE;
    public String DSTRCT_CODE;
    public String DESKRIPSI;

    public String getID_TICKET() {
        return ID_TICKET;
    }

    public void setID_TICKET(String ID_TICKET) {
        this.ID_TICKET = ID_TICKET;
    }

    public String getNRP() {
        return NRP;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public String getDESKRIPSI() {
        return DESKRIPSI;
    }

    public void setDESKRIPSI(String DESKRIPSI) {
        this.DESKRIPSI = DESKRIPSI;
    }
}
