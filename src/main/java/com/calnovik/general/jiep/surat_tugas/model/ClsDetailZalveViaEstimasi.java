/*
 * Holds seven int counts and amounts with plain getters and setters, and does no arithmetic
 * between them.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsDetailZalveViaEstimasi {

    /**
     * Each field starts at 0 and can hold no more than 2,147,483,647. TOTAL is not recomputed when
     * ULAP, UPD or the amount fields change, so it keeps whatever value was last set.
     */
    public int AMOUNTULAP, AMOUNTUPD, HARI_ULAP, HARI_UPD, TOTAL, ULAP, UPD;

    public int getAMOUNTULAP() {
        return AMOUNTULAP;
    }

    public int getAMOUNTUPD() {
        return AMOUNTUPD;
    }

    public int getHARI_ULAP() {
        return HARI_ULAP;
    }

    public int getHARI_UPD() {
        return HARI_UPD;
    }

    public int getTOTAL() {
        return TOTAL;
    }

    public int getULAP() {
        return ULAP;
    }

    public int getUPD() {
        return UPD;
    }

    public void setAMOUNTULAP(int AMOUNTULAP) {
        this.AMOUNTULAP = AMOUNTULAP;
    }

    public void setAMOUNTUPD(int AMOUNTUPD) {
        this.AMOUNTUPD = AMOUNTUPD;
    }

    public void setHARI_ULAP(int HARI_ULAP) {
        this.HARI_ULAP = HARI_ULAP;
    }

    public void setHARI_UPD(int HARI_UPD) {
        this.HARI_UPD = HARI_UPD;
    }

    public void setTOTAL(int TOTAL) {
        this.TOTAL = TOTAL;
    }

    public void setULAP(int ULAP) {
        this.ULAP = ULAP;
    }

    public void setUPD(int UPD) {
        this.UPD = UPD;
    }
}
