/*
 * Persists one row of fourteen string fields, from district through dari, through Sugar ORM's
 * SugarRecord. It has no pid field, so the id that SugarRecord supplies is the only key on the
 * row. Each getter returns one public field and each setter replaces it, with no checks,
 * conversion or derived values.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * No constructor is declared, so Sugar ORM creates rows through the implicit no-argument
 * constructor. Declaring a constructor with parameters would remove it unless an empty one were
 * added.
 */
public class tbl_vw_hrga_flight extends SugarRecord {
    /**
     * tanggal and jam_berangkat are plain strings that this class never parses. Sorting or
     * comparing rows by them orders text, not time, unless the stored format happens to sort the
     * same way.
     */
    public String district, nrp, nama, nomor_st, kode_boking, tujuan, tanggal, jam_berangkat, kode_maskapai,
            pesawat, status, bandara_dari, bandara_tujuan, dari;

    public String getDistrict() {
        return district;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getNomor_st() {
        return nomor_st;
    }

    public String getKode_boking() {
        return kode_boking;
    }

    public String getTujuan() {
        return tujuan;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getJam_berangkat() {
        return jam_berangkat;
    }

    public String getKode_maskapai() {
        return kode_maskapai;
    }

    public String getPesawat() {
        return pesawat;
    }

    public String getStatus() {
        return status;
    }

    public String getBandara_dari() {
        return bandara_dari;
    }

    public String getBandara_tujuan() {
        return bandara_tujuan;
    }

    public String getDari() {
        return dari;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNomor_st(String nomor_st) {
        this.nomor_st = nomor_st;
    }

    public void setKode_boking(String kode_boking) {
        this.kode_boking = kode_boking;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setJam_berangkat(String jam_berangkat) {
        this.jam_berangkat = jam_berangkat;
    }

    public void setKode_maskapai(String kode_maskapai) {
        this.kode_maskapai = kode_maskapai;
    }

    public void setPesawat(String pesawat) {
        this.pesawat = pesawat;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBandara_dari(String bandara_dari) {
        this.bandara_dari = bandara_dari;
    }

    public void setBandara_tujuan(String bandara_tujuan) {
        this.bandara_tujuan = bandara_tujuan;
    }

    public void setDari(String dari) {
        this.dari = dari;
    }
}
