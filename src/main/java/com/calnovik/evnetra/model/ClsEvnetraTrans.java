/*
 * Holds one transaction header as returned by getListPdcaRange, getListPdca and
 * evnetra_list_trans, with fields mapped by Gson through exact names. Its date, observer and GL
 * fields carry the same names as the getters on the local tbl_t_evnetra_trans table that the
 * review screen reads.
 */
package com.calnovik.evnetra.model;

public class ClsEvnetraTrans {
    public String PID;
    /**
     * A plain string with no parsing here, so its format is whatever the server sends.
     */
    public String TANGGAL;
    public String NRP_OBSERVER;
    public String NAMA_OBSERVER;
    public String POSISI_OBSERVER;
    public String NRP_GL;
    public String NAMA_GL;
    public String POSISI_GL;
    /**
     * An int, unlike the string fields, so it reads as 0 when the JSON omits it.
     */
    public int PREDIKAT_OJI;
    /**
     * A string, so callers must parse it before doing any numeric work.
     */
    public String NILAI;

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public String getNRP_OBSERVER() {
        return NRP_OBSERVER;
    }

    public void setNRP_OBSERVER(String NRP_OBSERVER) {
        this.NRP_OBSERVER = NRP_OBSERVER;
    }

    public String getNAMA_OBSERVER() {
        return NAMA_OBSERVER;
    }

    public void setNAMA_OBSERVER(String NAMA_OBSERVER) {
        this.NAMA_OBSERVER = NAMA_OBSERVER;
    }

    public String getPOSISI_OBSERVER() {
        return POSISI_OBSERVER;
    }

    public void setPOSISI_OBSERVER(String POSISI_OBSERVER) {
        this.POSISI_OBSERVER = POSISI_OBSERVER;
    }

    public String getNRP_GL() {
        return NRP_GL;
    }

    public void setNRP_GL(String NRP_GL) {
        this.NRP_GL = NRP_GL;
    }

    public String getNAMA_GL() {
        return NAMA_GL;
    }

    public void setNAMA_GL(String NAMA_GL) {
        this.NAMA_GL = NAMA_GL;
    }

    public String getPOSISI_GL() {
        return POSISI_GL;
    }

    public void setPOSISI_GL(String POSISI_GL) {
        this.POSISI_GL = POSISI_GL;
    }

    public int getPREDIKAT_OJI() {
        return PREDIKAT_OJI;
    }

    public void setPREDIKAT_OJI(int PREDIKAT_OJI) {
        this.PREDIKAT_OJI = PREDIKAT_OJI;
    }

    public String getNILAI() {
        return NILAI;
    }

    public void setNILAI(String NILAI) {
        this.NILAI = NILAI;
    }
}
