/*
 * Keeps one record of twenty string columns that Sugar ORM stores through SugarRecord. It is built
 * empty and filled by setters, or filled all at once by the positional constructor. Every value is
 * stored exactly as given. No method derives, validates or links one field to another, so any
 * relation between awal and akhir, or among the cuti_ fields, is up to callers. sync_flag and
 * sync_date are only stored and returned; nothing here changes them on its own.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_t_hrga_sc extends SugarRecord {

    public String pid;
    public String district;
    public String nomor_st;
    public String nrp;
    /**
     * tanggal_st is text, so no date format or range is enforced when it is set.
     */
    public String tanggal_st;
    public String tujuan;
    public String keperluan;
    /**
     * awal and akhir are separate strings with no check that one comes before the other. Comparing
     * them as text only orders them correctly if both use a fixed-width, most-significant-first
     * layout such as yyyy-MM-dd.
     */
    public String awal;
    public String akhir;
    /**
     * The four cuti_ fields and periode_tugas are text. If callers keep numbers here, they must
     * parse before doing arithmetic: "3" + "2" gives "32", not 5, and Integer.parseInt throws
     * NumberFormatException on null or an empty string.
     */
    public String cuti_lapangan;
    public String cuti_tahunan;
    public String cuti_besar;
    public String cuti_perjalanan;
    public String periode_tugas;
    public String alamat_cuti;
    public String keterangan;
    public String modified_by;
    public String modified_date;
    public String sync_flag;
    public String sync_date;

    /**
     * Sugar ORM builds instances through this no-argument constructor when it loads rows; every
     * field starts as null.
     */
    public tbl_t_hrga_sc() {
    }

    /**
     * Takes twenty Strings by position in field order, so the compiler cannot catch a mix-up.
     * Passing keperluan where tujuan is expected stores each value in the other's column without
     * any error.
     */
    public tbl_t_hrga_sc(String pid, String district, String nomor_st, String nrp, String tanggal_st, String tujuan, String keperluan, String awal, String akhir, String cuti_lapangan, String cuti_tahunan, String cuti_besar, String cuti_perjalanan, String periode_tugas, String alamat_cuti, String keterangan, String modified_by, String modified_date, String sync_flag, String sync_date) {
        this.pid = pid;
        this.district = district;
        this.nomor_st = nomor_st;
        this.nrp = nrp;
        this.tanggal_st = tanggal_st;
        this.tujuan = tujuan;
        this.keperluan = keperluan;
        this.awal = awal;
        this.akhir = akhir;
        this.cuti_lapangan = cuti_lapangan;
        this.cuti_tahunan = cuti_tahunan;
        this.cuti_besar = cuti_besar;
        this.cuti_perjalanan = cuti_perjalanan;
        this.periode_tugas = periode_tugas;
        this.alamat_cuti = alamat_cuti;
        this.keterangan = keterangan;
        this.modified_by = modified_by;
        this.modified_date = modified_date;
        this.sync_flag = sync_flag;
        this.sync_date = sync_date;
    }

    /**
     * Accessors only return or assign the field, with no validation. Because the fields are
     * public, callers can also write them directly, and null is kept as is.
     */
    public String getAkhir() {
        return akhir;
    }

    public String getAlamat_cuti() {
        return alamat_cuti;
    }

    public String getAwal() {
        return awal;
    }

    public String getCuti_besar() {
        return cuti_besar;
    }

    public String getCuti_lapangan() {
        return cuti_lapangan;
    }

    public String getCuti_perjalanan() {
        return cuti_perjalanan;
    }

    public String getCuti_tahunan() {
        return cuti_tahunan;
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

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getNomor_st() {
        return nomor_st;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPeriode_tugas() {
        return periode_tugas;
    }

    public String getPid() {
        return pid;
    }

    public String getSync_date() {
        return sync_date;
    }

    public String getSync_flag() {
        return sync_flag;
    }

    public String getTanggal_st() {
        return tanggal_st;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public void setAlamat_cuti(String alamat_cuti) {
        this.alamat_cuti = alamat_cuti;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public void setCuti_besar(String cuti_besar) {
        this.cuti_besar = cuti_besar;
    }

    public void setCuti_lapangan(String cuti_lapangan) {
        this.cuti_lapangan = cuti_lapangan;
    }

    public void setCuti_perjalanan(String cuti_perjalanan) {
        this.cuti_perjalanan = cuti_perjalanan;
    }

    public void setCuti_tahunan(String cuti_tahunan) {
        this.cuti_tahunan = cuti_tahunan;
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

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNomor_st(String nomor_st) {
        this.nomor_st = nomor_st;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPeriode_tugas(String periode_tugas) {
        this.periode_tugas = periode_tugas;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(String sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setTanggal_st(String tanggal_st) {
        this.tanggal_st = tanggal_st;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }
}
