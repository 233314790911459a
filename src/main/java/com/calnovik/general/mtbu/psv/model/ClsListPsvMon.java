/*
 * Plain mutable record of twenty string fields, each with one getter and one setter. Nothing is
 * parsed, checked or derived, so every value, including ones that look numeric, is kept exactly as
 * the caller sets it.
 */
package com.calnovik.general.mtbu.psv.model;

/**
 * Has only the implicit no-argument constructor, so a new instance holds null in every field; a
 * getter returns null, not an empty string, for any field never assigned.
 */
public class ClsListPsvMon {
    /**
     * The fields are public, so other code may read or write them directly and skip the accessors;
     * both routes reach the same storage and neither checks the value.
     */
    public String pid;
    public String tanggal;
    public String shift;
    public String kategori;
    public String unit;
    public String lokasi;
    public String hm;
    public String district;
    public String panjang;
    public String diameter;
    public String gorong2;
    public String tebal;
    public String keterangan;
    public String insertby;
    public String insertat;
    /**
     * lon and lat are kept as text. Any conversion to numbers is left to whoever reads them, and a
     * null or non-numeric string is stored unchanged.
     */
    public String lon;
    public String lat;
    public String status;
    public String jumlah;
    public String lokasi_detail;

    public String getLokasi_detail() {
        return lokasi_detail;
    }

    /**
     * Setters store the reference they are given, with no trimming, null check or format check.
     */
    public void setLokasi_detail(String lokasi_detail) {
        this.lokasi_detail = lokasi_detail;
    }

    public String getPid() {
        return pid;
    }

    /**
     * The jumlah setter sits apart from its getter, which is further down just above getKategori.
     */
    public void setJumlah(String jumlah) {
        this.jumlah = jumlah;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }


    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getJumlah() {
        return jumlah;
    }

    public String getKategori() {
        return kategori;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getHm() {
        return hm;
    }

    public void setHm(String hm) {
        this.hm = hm;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPanjang() {
        return panjang;
    }

    public void setPanjang(String panjang) {
        this.panjang = panjang;
    }

    public String getDiameter() {
        return diameter;
    }

    public void setDiameter(String diameter) {
        this.diameter = diameter;
    }

    public String getGorong2() {
        return gorong2;
    }

    public void setGorong2(String gorong2) {
        this.gorong2 = gorong2;
    }

    public String getTebal() {
        return tebal;
    }

    public void setTebal(String tebal) {
        this.tebal = tebal;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getInsertby() {
        return insertby;
    }

    public void setInsertby(String insertby) {
        this.insertby = insertby;
    }

    public String getInsertat() {
        return insertat;
    }

    public void setInsertat(String insertat) {
        this.insertat = insertat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
