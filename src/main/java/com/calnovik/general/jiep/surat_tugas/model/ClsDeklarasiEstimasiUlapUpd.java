/*
 * Holds an estimate with day counts as ints and amounts as floats, with the same shape as
 * ClsDataKalkulasi but with upper-case names and float precision.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsDeklarasiEstimasiUlapUpd {
    public int HARI_UPD;
    public int HARI_ULAP;
    /**
     * A float keeps about seven significant digits, so 12345678.9 is stored as 12345679.
     */
    public float AMOUNTULAP;
    public float AMOUNTUPD;
    public float ULAP;
    public float UPD;
    /**
     * Stored as given; it is not summed from ULAP and UPD here.
     */
    public float TOTAL;

    public int getHARI_UPD() {
        return HARI_UPD;
    }

    public int getHARI_ULAP() {
        return HARI_ULAP;
    }

    public float getAMOUNTULAP() {
        return AMOUNTULAP;
    }

    public float getAMOUNTUPD() {
        return AMOUNTUPD;
    }

    public float getULAP() {
        return ULAP;
    }

    public float getUPD() {
        return UPD;
    }

    public float getTOTAL() {
        return TOTAL;
    }

    public void setHARI_UPD(int HARI_UPD) {
        this.HARI_UPD = HARI_UPD;
    }

    public void setHARI_ULAP(int HARI_ULAP) {
        this.HARI_ULAP = HARI_ULAP;
    }

    public void setAMOUNTULAP(float AMOUNTULAP) {
        this.AMOUNTULAP = AMOUNTULAP;
    }

    public void setAMOUNTUPD(float AMOUNTUPD) {
        this.AMOUNTUPD = AMOUNTUPD;
    }

    public void setULAP(float ULAP) {
        this.ULAP = ULAP;
    }

    public void setUPD(float UPD) {
        this.UPD = UPD;
    }

    public void setTOTAL(float TOTAL) {
        this.TOTAL = TOTAL;
    }
}
