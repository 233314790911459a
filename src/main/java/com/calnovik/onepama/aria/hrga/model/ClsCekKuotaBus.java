/*
 * Holds a status, a remark and eight values that the eight-argument constructor sets together, all
 * in public fields with pass-through getters and setters. status and kursi use the wrapper types
 * Boolean and Integer, so they read null until set rather than false or 0.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsCekKuotaBus {
    /**
     * Boolean rather than boolean, so getStatus can return null. Unboxing that null straight into
     * a boolean throws NullPointerException.
     */
    public Boolean status;
    public String remark;
    /**
     * Integer rather than int, so an unset value reads back as null. Arithmetic on getKursi
     * without a null check throws NullPointerException.
     */
    public Integer kursi;
    public String tanggal;
    public String distrik;
    public String nomor_st;
    public String nrp;
    public String nama;
    public String keperluan;
    public String keterangan;

    public ClsCekKuotaBus() {
    }

    public Integer getKursi() {
        return kursi;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getNama() {
        return nama;
    }

    public String getNomor_st() {
        return nomor_st;
    }

    public String getNrp() {
        return nrp;
    }

    public String getRemark() {
        return remark;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setKursi(Integer kursi) {
        this.kursi = kursi;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNomor_st(String nomor_st) {
        this.nomor_st = nomor_st;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    /**
     * Fills every field except status and remark, which stay null. The seven String parameters are
     * positional, so swapping two of them compiles without error and stores each value in the
     * other's field.
     */
    public ClsCekKuotaBus(Integer kursi, String tanggal, String distrik, String nomor_st, String nrp, String nama, String keperluan, String keterangan) {
        this.kursi = kursi;
        this.tanggal = tanggal;
        this.distrik = distrik;
        this.nomor_st = nomor_st;
        this.nrp = nrp;
        this.nama = nama;
        this.keperluan = keperluan;
        this.keterangan = keterangan;
    }
}
