/*
 * Holds six strings, TANGGAL, JAM_ID, DARI, KE, AIRLINEP and KETERANGAN, with accessors that read
 * or assign them unchanged.
 */
package com.calnovik.general.jiep.surat_tugas.model;

/**
 * Shares TANGGAL, JAM_ID, DARI, KE and KETERANGAN with ClsDetailZalveViaTiket and adds AIRLINEP.
 * It has no PID, PID_DOC, JAM_DESC or audit fields, so only those five names line up between the
 * two classes.
 */
public class ClsTiketSt {

    public String TANGGAL;
    public String JAM_ID;
    public String DARI;
    public String KE;
    public String AIRLINEP;
    public String KETERANGAN;

    public String getTANGGAL() {
        return TANGGAL;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public String getJAM_ID() {
        return JAM_ID;
    }

    public void setJAM_ID(String JAM_ID) {
        this.JAM_ID = JAM_ID;
    }

    public String getDARI() {
        return DARI;
    }

    public void setDARI(String DARI) {
        this.DARI = DARI;
    }

    public String getKE() {
        return KE;
    }

    public void setKE(String KE) {
        this.KE = KE;
    }

    public String getAIRLINEP() {
        return AIRLINEP;
    }

    public void setAIRLINEP(String AIRLINEP) {
        this.AIRLINEP = AIRLINEP;
    }

    public String getKETERANGAN() {
        return KETERANGAN;
    }

    public void setKETERANGAN(String KETERANGAN) {
        this.KETERANGAN = KETERANGAN;
    }
}
