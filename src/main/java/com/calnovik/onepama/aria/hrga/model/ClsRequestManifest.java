/*
 * Holds one request record of ten String fields, each with a getter and setter. The fields are
 * also public, so values can be written directly, and no setter checks or converts its input.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsRequestManifest {
    /**
     * No rule here requires pid to be set or unique. Like every other field, it stays null until
     * assigned.
     */
    public String pid;
    public String created_by;
    public String nrp;
    public String nama;
    /**
     * tanggal and created_date are plain strings, so they keep whatever format the producer
     * supplied. Nothing in this class parses, compares or validates them.
     */
    public String tanggal;
    public String keperluan;
    public String nomor_st;
    public String created_date;
    public String keterangan;
    /**
     * This field is spelled district, while ClsProfileHrga calls its field distrik. Code that
     * copies values between the two must map the names by hand.
     */
    public String district;

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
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

    public String getNama() {
        return nama;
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

    public String getTanggal() {
        return tanggal;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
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

    public void setNama(String nama) {
        this.nama = nama;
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

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

}
