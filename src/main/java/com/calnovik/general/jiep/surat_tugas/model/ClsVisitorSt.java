/*
 * Holds one entry's values as public fields with pass-through accessors: the strings NAMA, KTP_NO,
 * KTP_PATH, HP, tgl_lahir, JENIS_KELAMIN, PERUSAHAAN and JABATAN, the pair TGL_BERANGKAT and
 * TGL_KEMBALI, two groups of TIKET strings, two boolean flags and KETERANGAN. Instances go into
 * the arr_TBL_T_DOC_VISITOR list of ClsSubmitSt. No field is validated or converted here, so every
 * value keeps exactly the text the caller set.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsVisitorSt {

    public String NAMA;
    public String KTP_NO;
    /**
     * KTP_NO and KTP_PATH are independent strings, so setting one neither fills nor clears the
     * other.
     */
    public String KTP_PATH;
    public String HP;
    /**
     * tgl_lahir is the only lower-case field in the class, and its accessors are getTgl_lahir and
     * setTgl_lahir. A name-based mapping therefore sees a different spelling from its upper-case
     * neighbours.
     */
    public String tgl_lahir;
    public String JENIS_KELAMIN;
    public String PERUSAHAAN;
    public String JABATAN;
    public String TGL_BERANGKAT;
    public String TGL_KEMBALI;
    /**
     * The six TIKET fields form two parallel groups, BRGKT and KMBL, each with the suffixes
     * _TUJUAN, _DATE and _JAM_ID. They are stored separately from TGL_BERANGKAT and TGL_KEMBALI,
     * and nothing here keeps the two sets consistent.
     */
    public String TIKET_BRGKT_TUJUAN;
    public String TIKET_BRGKT_DATE;
    public String TIKET_BRGKT_JAM_ID;
    public String TIKET_KMBL_TUJUAN;
    public String TIKET_KMBL_DATE;
    public String TIKET_KMBL_JAM_ID;
    /**
     * Both flags are primitive booleans, so they read false until set, and an omitted value cannot
     * be told apart from an explicit false.
     */
    public boolean IS_MESS;
    public boolean IS_TRANSPORT;
    public String KETERANGAN;

    public String getNAMA() {
        return NAMA;
    }

    public void setNAMA(String NAMA) {
        this.NAMA = NAMA;
    }

    public String getKTP_NO() {
        return KTP_NO;
    }

    public void setKTP_NO(String KTP_NO) {
        this.KTP_NO = KTP_NO;
    }

    public String getKTP_PATH() {
        return KTP_PATH;
    }

    public void setKTP_PATH(String KTP_PATH) {
        this.KTP_PATH = KTP_PATH;
    }

    public String getHP() {
        return HP;
    }

    public void setHP(String HP) {
        this.HP = HP;
    }

    public String getTgl_lahir() {
        return tgl_lahir;
    }

    public void setTgl_lahir(String tgl_lahir) {
        this.tgl_lahir = tgl_lahir;
    }

    public String getJENIS_KELAMIN() {
        return JENIS_KELAMIN;
    }

    public void setJENIS_KELAMIN(String JENIS_KELAMIN) {
        this.JENIS_KELAMIN = JENIS_KELAMIN;
    }

    public String getPERUSAHAAN() {
        return PERUSAHAAN;
    }

    public void setPERUSAHAAN(String PERUSAHAAN) {
        this.PERUSAHAAN = PERUSAHAAN;
    }

    public String getJABATAN() {
        return JABATAN;
    }

    public void setJABATAN(String JABATAN) {
        this.JABATAN = JABATAN;
    }

    public String getTGL_BERANGKAT() {
        return TGL_BERANGKAT;
    }

    public void setTGL_BERANGKAT(String TGL_BERANGKAT) {
        this.TGL_BERANGKAT = TGL_BERANGKAT;
    }

    public String getTGL_KEMBALI() {
        return TGL_KEMBALI;
    }

    public void setTGL_KEMBALI(String TGL_KEMBALI) {
        this.TGL_KEMBALI = TGL_KEMBALI;
    }

    public String getTIKET_BRGKT_TUJUAN() {
        return TIKET_BRGKT_TUJUAN;
    }

    public void setTIKET_BRGKT_TUJUAN(String TIKET_BRGKT_TUJUAN) {
        this.TIKET_BRGKT_TUJUAN = TIKET_BRGKT_TUJUAN;
    }

    public String getTIKET_BRGKT_DATE() {
        return TIKET_BRGKT_DATE;
    }

    public void setTIKET_BRGKT_DATE(String TIKET_BRGKT_DATE) {
        this.TIKET_BRGKT_DATE = TIKET_BRGKT_DATE;
    }

    public String getTIKET_BRGKT_JAM_ID() {
        return TIKET_BRGKT_JAM_ID;
    }

    public void setTIKET_BRGKT_JAM_ID(String TIKET_BRGKT_JAM_ID) {
        this.TIKET_BRGKT_JAM_ID = TIKET_BRGKT_JAM_ID;
    }

    public String getTIKET_KMBL_TUJUAN() {
        return TIKET_KMBL_TUJUAN;
    }

    public void setTIKET_KMBL_TUJUAN(String TIKET_KMBL_TUJUAN) {
        this.TIKET_KMBL_TUJUAN = TIKET_KMBL_TUJUAN;
    }

    public String getTIKET_KMBL_DATE() {
        return TIKET_KMBL_DATE;
    }

    public void setTIKET_KMBL_DATE(String TIKET_KMBL_DATE) {
        this.TIKET_KMBL_DATE = TIKET_KMBL_DATE;
    }

    public String getTIKET_KMBL_JAM_ID() {
        return TIKET_KMBL_JAM_ID;
    }

    public void setTIKET_KMBL_JAM_ID(String TIKET_KMBL_JAM_ID) {
        this.TIKET_KMBL_JAM_ID = TIKET_KMBL_JAM_ID;
    }

    public boolean isIS_MESS() {
        return IS_MESS;
    }

    public void setIS_MESS(boolean IS_MESS) {
        this.IS_MESS = IS_MESS;
    }

    public boolean isIS_TRANSPORT() {
        return IS_TRANSPORT;
    }

    public void setIS_TRANSPORT(boolean IS_TRANSPORT) {
        this.IS_TRANSPORT = IS_TRANSPORT;
    }

    public String getKETERANGAN() {
        return KETERANGAN;
    }

    public void setKETERANGAN(String KETERANGAN) {
        this.KETERANGAN = KETERANGAN;
    }
}
