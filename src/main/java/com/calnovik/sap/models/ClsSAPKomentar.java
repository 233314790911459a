/*
 * Holds six String fields for one ticket entry: CREATED_DATE, DESKRIPSI, DSTRCT_CODE, ID_TICKET,
 * NAME and NRP. Unlike ClsSAPPersetujuan or ClsSAPGL, no getter here goes through ApiContainer, so
 * each returns its field exactly as stored, null included, and CREATED_DATE stays unparsed text.
 */
package com.calnovik.sap.models;

public class ClsSAPKomentar {

    public String CREATED_DATE, DESKRIPSI, DSTRCT_CODE, ID_TICKET, NAME, NRP;

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getDESKRIPSI() {
        return DESKRIPSI;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getID_TICKET() {
        return ID_TICKET;
    }

    public String getNAME() {
        return NAME;
    }

    public String getNRP() {
        return NRP;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setDESKRIPSI(String DESKRIPSI) {
        this.DESKRIPSI = DESKRIPSI;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setID_TICKET(String ID_TICKET) {
        this.ID_TICKET = ID_TICKET;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }
}
