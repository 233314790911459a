/*
 * Holds one record's district, nomor_st, nrp, keperluan, departemen, nomor_induksi, awal_dinas and
 * akhir_dinas as text, plus keterangan, pid, two int balances and a last_updated Date. It can be
 * built empty and filled by setters, or built in one call with the thirteen-argument constructor.
 * Fields are public, and no value is checked or derived.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.Date;

public class ClsLastSdComplete {

    public String district;
    public String nomor_st;
    public String nrp;
    public String keperluan;
    public String departemen;
    public String nomor_induksi;
    public String awal_dinas;
    public String akhir_dinas;
    public String keterangan;
    public String pid;
    /**
     * sisa_tahunan and sisa_besar are ints, so an empty-constructed instance reports 0 for both
     * rather than a missing value.
     */
    public int sisa_tahunan;
    public int sisa_besar;
    /**
     * The Date reference is stored as passed, so the caller and this object share one mutable
     * Date.
     */
    public Date last_updated;

    public String getAkhir_dinas() {
        return akhir_dinas;
    }

    public String getAwal_dinas() {
        return awal_dinas;
    }

    public String getDepartemen() {
        return departemen;
    }

    public String getDistrict() {
        return district;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public Date getLast_updated() {
        return last_updated;
    }

    public String getNomor_induksi() {
        return nomor_induksi;
    }

    public String getNomor_st() {
        return nomor_st;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public int getSisa_besar() {
        return sisa_besar;
    }

    public int getSisa_tahunan() {
        return sisa_tahunan;
    }

    public void setAkhir_dinas(String akhir_dinas) {
        this.akhir_dinas = akhir_dinas;
    }

    public void setAwal_dinas(String awal_dinas) {
        this.awal_dinas = awal_dinas;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setLast_updated(Date last_updated) {
        this.last_updated = last_updated;
    }

    public void setNomor_induksi(String nomor_induksi) {
        this.nomor_induksi = nomor_induksi;
    }

    public void setNomor_st(String nomor_st) {
        this.nomor_st = nomor_st;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSisa_besar(int sisa_besar) {
        this.sisa_besar = sisa_besar;
    }

    public void setSisa_tahunan(int sisa_tahunan) {
        this.sisa_tahunan = sisa_tahunan;
    }

    /**
     * Leaves the Strings and last_updated null and the two ints at 0.
     */
    public ClsLastSdComplete() {
    }

    /**
     * The parameter order differs from the field order: pid comes first, then district through
     * keterangan, then the two ints and the Date. Most arguments are Strings, so swapping two of
     * them still compiles, and call sites must follow this order exactly. For example, the third
     * String argument lands in nomor_st.
     */
    public ClsLastSdComplete(String pid, String district, String nomor_st, String nrp, String keperluan, String departemen, String nomor_induksi, String awal_dinas, String akhir_dinas, String keterangan, int sisa_tahunan, int sisa_besar, Date last_updated) {
        this.pid = pid;
        this.district = district;
        this.nomor_st = nomor_st;
        this.nrp = nrp;
        this.keperluan = keperluan;
        this.departemen = departemen;
        this.nomor_induksi = nomor_induksi;
        this.awal_dinas = awal_dinas;
        this.akhir_dinas = akhir_dinas;
        this.keterangan = keterangan;
        this.sisa_tahunan = sisa_tahunan;
        this.sisa_besar = sisa_besar;
        this.last_updated = last_updated;
    }

}
