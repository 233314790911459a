package com.calnovik.general.jiep.surat_tugas.model;

/**
 * One step of a surat tugas document's approval history, as text columns.
 */
public class ClsDetailZalveViaHistory {
    public String TANGGAL;
    public String POSISI_FORM;
    public String JOB_OWNER;
    public String AKSI;
    public String CATATAN;
    public String LEAD_TIME;

    public String getTANGGAL() {
        return TANGGAL;
    }

    public String getPOSISI_FORM() {
        return POSISI_FORM;
    }

    public String getJOB_OWNER() {
        return JOB_OWNER;
    }

    public String getAKSI() {
        return AKSI;
    }

    public String getCATATAN() {
        return CATATAN;
    }

    public String getLEAD_TIME() {
        return LEAD_TIME;
    }
}
