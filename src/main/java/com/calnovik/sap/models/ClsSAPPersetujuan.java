/*
 * Holds one ticket entry of seven String fields, among them PID, POSISI, STATUS and
 * TGL_PERSETUJUAN. Every getter passes its field through ApiContainer.orNotAvailable, while every
 * setter stores the argument as given, so direct reads of the public fields skip that helper.
 */
package com.calnovik.sap.models;

import app.util.ApiContainer;

public class ClsSAPPersetujuan {

    public String ID_TICKET, NAME, NRP, PID, POSISI, STATUS, TGL_PERSETUJUAN;

    public String getID_TICKET() {
        return ApiContainer.orNotAvailable(ID_TICKET);
    }

    public String getNAME() {
        return ApiContainer.orNotAvailable(NAME);
    }

    public String getNRP() {
        return ApiContainer.orNotAvailable(NRP);
    }

    public String getPID() {
        return ApiContainer.orNotAvailable(PID);
    }

    public String getPOSISI() {
        return ApiContainer.orNotAvailable(POSISI);
    }

    public String getSTATUS() {
        return ApiContainer.orNotAvailable(STATUS);
    }

    /**
     * TGL_PERSETUJUAN is text, not a parsed date, so sorting or comparing by it needs parsing by
     * the caller.
     */
    public String getTGL_PERSETUJUAN() {
        return ApiContainer.orNotAvailable(TGL_PERSETUJUAN);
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

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setPOSISI(String POSISI) {
        this.POSISI = POSISI;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setTGL_PERSETUJUAN(String TGL_PERSETUJUAN) {
        this.TGL_PERSETUJUAN = TGL_PERSETUJUAN;
    }

}
