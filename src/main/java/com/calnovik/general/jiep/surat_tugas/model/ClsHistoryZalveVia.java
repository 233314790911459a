/*
 * Gathers summary values for one document record, mostly as strings, together with a list of
 * ClsHSTListTiket entries and the strings PATH_TIKET and path_pdf. Fields are public and mirrored
 * by plain accessors with no checks and no copying. Nothing sets a default beyond Java's, so unset
 * strings and the list stay null.
 */
package com.calnovik.general.jiep.surat_tugas.model;

import com.calnovik.general.model.ClsHSTListTiket;

import java.util.List;

public class ClsHistoryZalveVia {

    /**
     * ID_DOKUMEN, STATUS_DOC and KEPUTUSAN are free strings, and no allowed set of values is
     * enforced, so the class accepts any text for them.
     */
    public String ID_DOKUMEN;
    public String TGL_BERANGKAT;
    public String TGL_KEMBALI;
    public String BERANGKAT_DARI;
    public String BERANGKAT_TUJUAN;
    public String TUJUAN;
    public String KEPERLUAN;
    public String STATUS_DOC;
    public String KEPUTUSAN;
    public String KODE_BOOKING;
    /**
     * list_tiket and path_pdf are lower case while the other fields are upper case, and their
     * accessors follow suit as getList_tiket and getPath_pdf. Any name-based mapping sees these
     * spellings, so renaming one changes its key.
     */
    public List<ClsHSTListTiket> list_tiket;
    public String PATH_TIKET;
    /**
     * UANG_MUKA is kept as a String, so no numeric parsing, rounding or overflow happens here, and
     * arithmetic on it needs an explicit conversion first.
     */
    public String UANG_MUKA;
    public String path_pdf;

    public String getID_DOKUMEN() {
        return ID_DOKUMEN;
    }

    public void setID_DOKUMEN(String ID_DOKUMEN) {
        this.ID_DOKUMEN = ID_DOKUMEN;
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

    public String getBERANGKAT_DARI() {
        return BERANGKAT_DARI;
    }

    public void setBERANGKAT_DARI(String BERANGKAT_DARI) {
        this.BERANGKAT_DARI = BERANGKAT_DARI;
    }

    public String getBERANGKAT_TUJUAN() {
        return BERANGKAT_TUJUAN;
    }

    public void setBERANGKAT_TUJUAN(String BERANGKAT_TUJUAN) {
        this.BERANGKAT_TUJUAN = BERANGKAT_TUJUAN;
    }

    public String getTUJUAN() {
        return TUJUAN;
    }

    public void setTUJUAN(String TUJUAN) {
        this.TUJUAN = TUJUAN;
    }

    public String getKEPERLUAN() {
        return KEPERLUAN;
    }

    public void setKEPERLUAN(String KEPERLUAN) {
        this.KEPERLUAN = KEPERLUAN;
    }

    public String getSTATUS_DOC() {
        return STATUS_DOC;
    }

    public void setSTATUS_DOC(String STATUS_DOC) {
        this.STATUS_DOC = STATUS_DOC;
    }

    public String getKEPUTUSAN() {
        return KEPUTUSAN;
    }

    public void setKEPUTUSAN(String KEPUTUSAN) {
        this.KEPUTUSAN = KEPUTUSAN;
    }

    public String getKODE_BOOKING() {
        return KODE_BOOKING;
    }

    public void setKODE_BOOKING(String KODE_BOOKING) {
        this.KODE_BOOKING = KODE_BOOKING;
    }

    public List<ClsHSTListTiket> getList_tiket() {
        return list_tiket;
    }

    public void setList_tiket(List<ClsHSTListTiket> list_tiket) {
        this.list_tiket = list_tiket;
    }

    public String getPATH_TIKET() {
        return PATH_TIKET;
    }

    public void setPATH_TIKET(String PATH_TIKET) {
        this.PATH_TIKET = PATH_TIKET;
    }

    public String getUANG_MUKA() {
        return UANG_MUKA;
    }

    public void setUANG_MUKA(String UANG_MUKA) {
        this.UANG_MUKA = UANG_MUKA;
    }

    public String getPath_pdf() {
        return path_pdf;
    }

    public void setPath_pdf(String path_pdf) {
        this.path_pdf = path_pdf;
    }
}
