/*
 * Plain holder for one ST row: nine public String fields, each with a matching getter and setter
 * that only read or assign the field. Nothing is validated or converted, every field is null until
 * set, and the public fields can be written without going through the setters.
 */
package com.calnovik.general.mtbu.appin.model;

public class ClsListST {

    public String nama;
    public String jabatan;
    public String departemen;
    /**
     * date_awal and date_akhir are independent strings; nothing here checks their format or that
     * one comes before the other.
     */
    public String date_awal;
    public String date_akhir;
    /**
     * Held as a String, so any counting or comparison needs parsing by the caller.
     */
    public String harike;
    public String keperluan;
    public String nomor_st;
    public String nrp;

    public String getNama() {
        return nama;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getDate_akhir() {
        return date_akhir;
    }

    public String getDate_awal() {
        return date_awal;
    }

    public String getDepartemen() {
        return departemen;
    }

    public String getHarike() {
        return harike;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getNomor_st() {
        return nomor_st;
    }

    public void setDate_akhir(String date_akhir) {
        this.date_akhir = date_akhir;
    }

    public void setDate_awal(String date_awal) {
        this.date_awal = date_awal;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setHarike(String harike) {
        this.harike = harike;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNomor_st(String nomor_st) {
        this.nomor_st = nomor_st;
    }

    /**
     * Accessors for nrp follow the same direct read and write pattern as the others.
     */
    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }
}
