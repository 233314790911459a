/*
 * Holds one flat entry of thirteen String fields, from pid and nrp through dari, tujuan, berangkat
 * and umur, each with a getter and setter and no other logic.
 */
package com.calnovik.onepama.aria.hrga.model;

/**
 * Has only the implicit no-argument constructor, so every field starts null.
 */
public class ClsPengajuanTiket {
    public String pid;
    public String nrp;
    public String nama;
    public String dept;
    public String district;
    public String keterangan;
    public String maskapai;
    /**
     * tanggal and berangkat are Strings; no date or time format is parsed or checked here.
     */
    public String tanggal;
    public String nomor_st;
    public String dari;
    public String tujuan;
    public String berangkat;
    /**
     * umur is a String, so numeric use needs parsing by the caller. For example, Integer.parseInt
     * throws NumberFormatException on empty or non-digit text.
     */
    public String umur;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getMaskapai() {
        return maskapai;
    }

    public void setMaskapai(String maskapai) {
        this.maskapai = maskapai;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getNomor_st() {
        return nomor_st;
    }

    public void setNomor_st(String nomor_st) {
        this.nomor_st = nomor_st;
    }

    public String getDari() {
        return dari;
    }

    public void setDari(String dari) {
        this.dari = dari;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public String getBerangkat() {
        return berangkat;
    }

    public void setBerangkat(String berangkat) {
        this.berangkat = berangkat;
    }

    public String getUmur() {
        return umur;
    }

    public void setUmur(String umur) {
        this.umur = umur;
    }
}
