/*
 * Gathers one declaration under pid_doc, with two nested single objects, pelaksana and
 * estimate_ulap_upd, and eleven lists of related rows. The lists jenis_ulap, status_st,
 * upload_desc and curr_pengeluaran all reuse ClsDeklarasiJenis. The class has no logic: no list is
 * initialized, so each is null until it is set, and total_libur is 0 by default. The getters
 * return the stored references, so a change made through a returned list is seen by this object
 * too.
 */
package com.calnovik.general.jiep.surat_tugas.model;

import java.util.List;

public class ClsDeklarasi {
    public String pid_doc;
    public String curr_ulap;
    /**
     * Held apart from libur_st; nothing in this class ties this count to that list's size.
     */
    public int total_libur;
    public ClsDeklarasiPelaksana pelaksana;
    /**
     * Same element type as status_st, upload_desc and curr_pengeluaran; only the field name tells
     * them apart.
     */
    public List<ClsDeklarasiJenis> jenis_ulap;
    public List<ClsDeklarasiUlapUpd> ulap_upd;
    /**
     * Its element type is Serializable, so single evidence rows can be passed on their own.
     */
    public List<ClsDeklarasiEvidence> evidence;
    public List<ClsDeklarasiLiburST> libur_st;
    public List<ClsDeklarasiTujuan> tujuan;
    public List<ClsDeklarasiJenis> status_st;
    public List<ClsDeklarasiPengeluaran> pengeluaran;
    public List<ClsDeklarasiJenis> upload_desc;
    public List<ClsDeklarasiJenis> curr_pengeluaran;
    /**
     * A single object, not a list; its amounts are floats, unlike the doubles in ClsDataKalkulasi.
     */
    public ClsDeklarasiEstimasiUlapUpd estimate_ulap_upd;
    public List<ClsDeklarasiPerhitunganPengeluaran> perhitungan_pengeluaran;

    public String getPid_doc() {
        return pid_doc;
    }

    public String getCurr_ulap() {
        return curr_ulap;
    }

    public int getTotal_libur() {
        return total_libur;
    }

    public ClsDeklarasiPelaksana getPelaksana() {
        return pelaksana;
    }

    public List<ClsDeklarasiJenis> getJenis_ulap() {
        return jenis_ulap;
    }

    public List<ClsDeklarasiUlapUpd> getUlap_upd() {
        return ulap_upd;
    }

    public List<ClsDeklarasiEvidence> getEvidence() {
        return evidence;
    }

    public List<ClsDeklarasiLiburST> getLibur_st() {
        return libur_st;
    }

    public List<ClsDeklarasiTujuan> getTujuan() {
        return tujuan;
    }

    public List<ClsDeklarasiJenis> getStatus_st() {
        return status_st;
    }

    public List<ClsDeklarasiPengeluaran> getPengeluaran() {
        return pengeluaran;
    }

    public List<ClsDeklarasiJenis> getUpload_desc() {
        return upload_desc;
    }

    public List<ClsDeklarasiJenis> getCurr_pengeluaran() {
        return curr_pengeluaran;
    }

    public ClsDeklarasiEstimasiUlapUpd getEstimate_ulap_upd() {
        return estimate_ulap_upd;
    }

    public List<ClsDeklarasiPerhitunganPengeluaran> getPerhitungan_pengeluaran() {
        return perhitungan_pengeluaran;
    }

    public void setPid_doc(String pid_doc) {
        this.pid_doc = pid_doc;
    }

    public void setCurr_ulap(String curr_ulap) {
        this.curr_ulap = curr_ulap;
    }

    public void setTotal_libur(int total_libur) {
        this.total_libur = total_libur;
    }

    public void setPelaksana(ClsDeklarasiPelaksana pelaksana) {
        this.pelaksana = pelaksana;
    }

    public void setJenis_ulap(List<ClsDeklarasiJenis> jenis_ulap) {
        this.jenis_ulap = jenis_ulap;
    }

    public void setUlap_upd(List<ClsDeklarasiUlapUpd> ulap_upd) {
        this.ulap_upd = ulap_upd;
    }

    public void setEvidence(List<ClsDeklarasiEvidence> evidence) {
        this.evidence = evidence;
    }

    public void setLibur_st(List<ClsDeklarasiLiburST> libur_st) {
        this.libur_st = libur_st;
    }

    public void setTujuan(List<ClsDeklarasiTujuan> tujuan) {
        this.tujuan = tujuan;
    }

    public void setStatus_st(List<ClsDeklarasiJenis> status_st) {
        this.status_st = status_st;
    }

    public void setPengeluaran(List<ClsDeklarasiPengeluaran> pengeluaran) {
        this.pengeluaran = pengeluaran;
    }

    public void setUpload_desc(List<ClsDeklarasiJenis> upload_desc) {
        this.upload_desc = upload_desc;
    }

    public void setCurr_pengeluaran(List<ClsDeklarasiJenis> curr_pengeluaran) {
        this.curr_pengeluaran = curr_pengeluaran;
    }

    public void setEstimate_ulap_upd(ClsDeklarasiEstimasiUlapUpd estimate_ulap_upd) {
        this.estimate_ulap_upd = estimate_ulap_upd;
    }

    public void setPerhitungan_pengeluaran(List<ClsDeklarasiPerhitunganPengeluaran> perhitungan_pengeluaran) {
        this.perhitungan_pengeluaran = perhitungan_pengeluaran;
    }
}
