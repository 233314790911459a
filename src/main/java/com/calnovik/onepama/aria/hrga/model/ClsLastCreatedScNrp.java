/*
 * Holds eight String values for one record: nrp, nama, a start pair (awal, awal_tanggal), an end
 * pair (akhir, akhir_tanggal), nomor_st and tanggal_st. All are public and start as null, and each
 * getter or setter reads or writes exactly one field.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsLastCreatedScNrp {
    /**
     * All eight fields share one declaration, so changing the type here changes all of them at
     * once.
     */
    public String nrp, nama, awal, awal_tanggal, akhir, akhir_tanggal, nomor_st, tanggal_st;

    public String getAkhir() {
        return akhir;
    }

    public String getAkhir_tanggal() {
        return akhir_tanggal;
    }

    public String getAwal() {
        return awal;
    }

    public String getAwal_tanggal() {
        return awal_tanggal;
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

    public String getTanggal_st() {
        return tanggal_st;
    }

    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public void setAkhir_tanggal(String akhir_tanggal) {
        this.akhir_tanggal = akhir_tanggal;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public void setAwal_tanggal(String awal_tanggal) {
        this.awal_tanggal = awal_tanggal;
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

    public void setTanggal_st(String tanggal_st) {
        this.tanggal_st = tanggal_st;
    }
}
