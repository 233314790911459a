/*
 * Represents a ticket record that Sugar ORM can persist. Because the class extends SugarRecord, it
 * inherits that library's save, find and delete operations along with a generated id. Nineteen
 * string fields hold the trip, booking and person details, and a list field can hold further
 * ClsTiket objects. The getters and setters only read and assign the public fields, so they add
 * nothing over direct access.
 */
package com.calnovik.general.mtbu.impage.model;

import com.orm.SugarRecord;

import java.util.List;

public class ClsTiket extends SugarRecord {

    /**
     * All nineteen fields are declared in one statement as plain strings, including umur and
     * tanggal. Ages and dates are therefore neither parsed nor checked here, and each field is
     * null until set.
     */
    public String tanggal,
            berangkat,
            class_pesawat,
            maskapai,
            dari,
            tujuan,
            kode_booking,
            ga_non_ga,
            area,
            nama,
            nrp,
            pid,
            site,
            district,
            umur,
            for_tiket,
            status_tiket,
            nomor_st,
            keterangan;

    /**
     * Holds other instances of this same class by reference. The setter stores the given list
     * without copying it, so the caller's later changes are visible here.
     */
    public List<ClsTiket> tiket;

    /**
     * Sugar ORM builds instances through a no-argument constructor when it loads records, so this
     * constructor must stay.
     */
    public ClsTiket() {
    }

    public String getArea() {
        return area;
    }

    public String getBerangkat() {
        return berangkat;
    }

    public String getClass_pesawat() {
        return class_pesawat;
    }

    public String getDari() {
        return dari;
    }

    public String getDistrict() {
        return district;
    }

    public String getFor_tiket() {
        return for_tiket;
    }

    public String getGa_non_ga() {
        return ga_non_ga;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getKode_booking() {
        return kode_booking;
    }

    public String getMaskapai() {
        return maskapai;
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

    public String getSite() {
        return site;
    }

    public String getStatus_tiket() {
        return status_tiket;
    }

    public String getTanggal() {
        return tanggal;
    }

    public List<ClsTiket> getTiket() {
        return tiket;
    }

    public String getTujuan() {
        return tujuan;
    }

    public String getUmur() {
        return umur;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBerangkat(String berangkat) {
        this.berangkat = berangkat;
    }

    public void setClass_pesawat(String class_pesawat) {
        this.class_pesawat = class_pesawat;
    }

    public void setDari(String dari) {
        this.dari = dari;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFor_tiket(String for_tiket) {
        this.for_tiket = for_tiket;
    }

    public void setGa_non_ga(String ga_non_ga) {
        this.ga_non_ga = ga_non_ga;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setKode_booking(String kode_booking) {
        this.kode_booking = kode_booking;
    }

    public void setMaskapai(String maskapai) {
        this.maskapai = maskapai;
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

    public void setSite(String site) {
        this.site = site;
    }

    public void setStatus_tiket(String status_tiket) {
        this.status_tiket = status_tiket;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTiket(List<ClsTiket> tiket) {
        this.tiket = tiket;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public void setUmur(String umur) {
        this.umur = umur;
    }
}
