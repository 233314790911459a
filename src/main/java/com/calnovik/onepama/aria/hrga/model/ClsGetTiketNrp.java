/*
 * Bundles ten String values as public fields, each with a getter and setter that pass the value
 * through unchanged. With only the implicit no-argument constructor, a new instance starts with
 * every field null.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsGetTiketNrp {
    public String for_tiket;
    /**
     * This field is spelled nomor_st with an underscore, unlike the nomorst field of ClsHrgaCuti.
     * Code that copies values between the two classes must map the name by hand.
     */
    public String nomor_st;
    public String nama;
    public String nrp;
    public String dari;
    public String tujuan;
    public String maskapai;
    /**
     * berangkat and tanggal are free-form Strings, and nothing here parses, checks or orders them.
     */
    public String berangkat;
    public String tanggal;
    /**
     * keterangan accepts any String including null, since the setter at the end of the class
     * stores it unchanged.
     */
    public String keterangan;

    public String getFor_tiket() {
        return for_tiket;
    }

    public void setFor_tiket(String for_tiket) {
        this.for_tiket = for_tiket;
    }

    public String getNomor_st() {
        return nomor_st;
    }

    public void setNomor_st(String nomor_st) {
        this.nomor_st = nomor_st;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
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

    public String getMaskapai() {
        return maskapai;
    }

    public void setMaskapai(String maskapai) {
        this.maskapai = maskapai;
    }

    public String getBerangkat() {
        return berangkat;
    }

    public void setBerangkat(String berangkat) {
        this.berangkat = berangkat;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }
}
