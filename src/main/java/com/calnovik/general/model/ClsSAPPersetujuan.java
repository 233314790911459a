/*
 * Holds seven String fields, ID_TICKET through TGL_PERSETUJUAN. Each getter returns
 * ApiContainer.textOrNa of its field, and each setter stores the argument unchanged. So for the
 * same entry, the public field and its getter can report different values.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

public class ClsSAPPersetujuan {
    public String ID_TICKET;
    public String PID;
    public String POSISI;
    public String NRP;
    public String NAME;
    public String STATUS;
    /**
     * TGL_PERSETUJUAN is plain text; no date is parsed or validated here.
     */
    public String TGL_PERSETUJUAN;

    public String getID_TICKET() {
        return ApiContainer.textOrNa(ID_TICKET);
    }

    public void setID_TICKET(String ID_TICKET) {

        this.ID_TICKET = ID_TICKET;
    }

    public String getPID() {
        return ApiContainer.textOrNa(PID);
    }

    public void setPID(String PID) {

        this.PID = PID;
    }

    public String getPOSISI() {
        return ApiContainer.textOrNa(POSISI);
    }

    public void setPOSISI(String POSISI) {

        this.POSISI = POSISI;
    }

    public String getNRP() {
        return ApiContainer.textOrNa(NRP);
    }

    public void setNRP(String NRP) {

        this.NRP = NRP;
    }

    public String getNAME() {
        return ApiContainer.textOrNa(NAME);
    }

    public void setNAME(String NAME) {

        this.NAME = NAME;
    }

    public String getSTATUS() {
        return ApiContainer.textOrNa(STATUS);
    }

    public void setSTATUS(String STATUS) {

        this.STATUS = STATUS;
    }

    public String getTGL_PERSETUJUAN() {
        return ApiContainer.textOrNa(TGL_PERSETUJUAN);
    }

    public void setTGL_PERSETUJUAN(String TGL_PERSETUJUAN) {
        this.TGL_PERSETUJUAN = TGL_PERSETUJUAN;
    }

}
