/*
 * Holds one record of fourteen strings and four ints in public fields. It is filled either field
 * by field through setters on a no-argument instance, or all at once through the eighteen-argument
 * constructor. The getters and setters pass values through untouched, and no step here parses any
 * string or checks any of the int counts.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsCreateCuti {
    /**
     * All fourteen strings start null after the no-argument constructor, so code that reads them
     * before setting them must allow for null.
     */
    public String pid, district, nomor_st, nrp, tanggal_st, tujuan, keperluan, periode_tugas, alamat_cuti, keterangan, created_by, awal, akhir, created_date;
    /**
     * These ints start at 0 and accept any value, negatives included, because the setters copy the
     * argument as is. For example, setCuti_tahunan(-2) stores -2.
     */
    public int cuti_lapangan, cuti_tahunan, cuti_besar, cuti_perjalanan;

    /**
     * Leaves every field at its default: fourteen nulls and four zeros.
     */
    public ClsCreateCuti() {
    }

    public String getAkhir() {
        return akhir;
    }

    public String getAlamat_cuti() {
        return alamat_cuti;
    }

    public String getAwal() {
        return awal;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public int getCuti_besar() {
        return cuti_besar;
    }

    public int getCuti_lapangan() {
        return cuti_lapangan;
    }

    public int getCuti_perjalanan() {
        return cuti_perjalanan;
    }

    public int getCuti_tahunan() {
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

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setCuti_besar(int cuti_besar) {
        this.cuti_besar = cuti_besar;
    }

    public void setCuti_lapangan(int cuti_lapangan) {
        this.cuti_lapangan = cuti_lapangan;
    }

    public void setCuti_perjalanan(int cuti_perjalanan) {
        this.cuti_perjalanan = cuti_perjalanan;
    }

    public void setCuti_tahunan(int cuti_tahunan) {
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

    public void setTanggal_st(String tanggal_st) {
        this.tanggal_st = tanggal_st;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    /**
     * Arguments map by position. The fourteen strings come first in the same order as the field
     * declaration, then the four ints in the order cuti_lapangan, cuti_tahunan, cuti_besar,
     * cuti_perjalanan. Swapping two String arguments, say awal and akhir, compiles cleanly and
     * silently stores each value in the other's field, so callers must match this order exactly.
     */
    public ClsCreateCuti(String pid, String district, String nomor_st, String nrp, String tanggal_st, String tujuan, String keperluan, String periode_tugas, String alamat_cuti, String keterangan, String created_by, String awal, String akhir, String created_date, int cuti_lapangan, int cuti_tahunan, int cuti_besar, int cuti_perjalanan) {
        this.pid = pid;
        this.district = district;
        this.nomor_st = nomor_st;
        this.nrp = nrp;
        this.tanggal_st = tanggal_st;
        this.tujuan = tujuan;
        this.keperluan = keperluan;
        this.periode_tugas = periode_tugas;
        this.alamat_cuti = alamat_cuti;
        this.keterangan = keterangan;
        this.created_by = created_by;
        this.awal = awal;
        this.akhir = akhir;
        this.created_date = created_date;
        this.cuti_lapangan = cuti_lapangan;
        this.cuti_tahunan = cuti_tahunan;
        this.cuti_besar = cuti_besar;
        this.cuti_perjalanan = cuti_perjalanan;
    }
}
