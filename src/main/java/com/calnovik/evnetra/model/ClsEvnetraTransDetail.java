/*
 * Holds one detail row returned by evnetra_list_trans_detail, mapped by Gson through exact field
 * names. It repeats the question fields of ClsEvnetraAktivitas (PDCA, KATEGORI, PERTANYAAN,
 * AKTIVITAS, NOURUT) and adds PID_TRANS, OK, TEKNIS and KETERANGAN. Every field is a string, so a
 * missing key gives null, never a default value.
 */
package com.calnovik.evnetra.model;

public class ClsEvnetraTransDetail {

    public String PID;
    /**
     * Named like the PIDTRANS column that the review screen uses to link local detail rows to
     * their header's PID.
     */
    public String PID_TRANS;
    public String PDCA;
    public String KATEGORI;
    public String PERTANYAAN;
    public String AKTIVITAS;
    /**
     * Stored as text, not boolean, so callers must compare against the exact string the server
     * sends.
     */
    public String OK;
    public String TEKNIS;
    public String NOURUT;
    public String KETERANGAN;

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getPID_TRANS() {
        return PID_TRANS;
    }

    public void setPID_TRANS(String PID_TRANS) {
        this.PID_TRANS = PID_TRANS;
    }

    public String getPDCA() {
        return PDCA;
    }

    public void setPDCA(String PDCA) {
        this.PDCA = PDCA;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public String getPERTANYAAN() {
        return PERTANYAAN;
    }

    public void setPERTANYAAN(String PERTANYAAN) {
        this.PERTANYAAN = PERTANYAAN;
    }

    public String getAKTIVITAS() {
        return AKTIVITAS;
    }

    public void setAKTIVITAS(String AKTIVITAS) {
        this.AKTIVITAS = AKTIVITAS;
    }

    public String getOK() {
        return OK;
    }

    public void setOK(String OK) {
        this.OK = OK;
    }

    public String getTEKNIS() {
        return TEKNIS;
    }

    public void setTEKNIS(String TEKNIS) {
        this.TEKNIS = TEKNIS;
    }

    public String getNOURUT() {
        return NOURUT;
    }

    public void setNOURUT(String NOURUT) {
        this.NOURUT = NOURUT;
    }

    public String getKETERANGAN() {
        return KETERANGAN;
    }

    public void setKETERANGAN(String KETERANGAN) {
        this.KETERANGAN = KETERANGAN;
    }
}
