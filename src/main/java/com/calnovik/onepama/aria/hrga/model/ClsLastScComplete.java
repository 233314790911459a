/*
 * Holds one record's text fields, an int umur and a java.util.Date last_updated. It can also point
 * to another ClsLastScComplete through sc_complete, so one instance may wrap another. Fields are
 * public, and the accessors only read or write them.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.Date;

public class ClsLastScComplete {
    public String nrp;
    public String nama;
    public String awal;
    public String awal_tanggal;
    public String akhir;
    public String akhir_tanggal;
    public String dept_code;
    public String nomor_st;
    /**
     * Transpor starts with a capital letter, unlike the other fields. Its accessors are
     * getTranspor and setTranspor.
     */
    public String Transpor;
    public String tujuan;
    /**
     * As an int, umur reads 0 when never set, which cannot be told apart from a stored 0.
     */
    public int umur;
    /**
     * setLast_updated keeps the caller's Date instance, and Date is mutable. Changing that Date
     * afterwards therefore also changes this record.
     */
    public Date last_updated;

    /**
     * sc_complete is null unless set, so code that follows it down must check for null at each
     * level.
     */
    public ClsLastScComplete sc_complete;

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

    public String getDept_code() {
        return dept_code;
    }

    public Date getLast_updated() {
        return last_updated;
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

    public ClsLastScComplete getSc_complete() {
        return sc_complete;
    }

    public String getTranspor() {
        return Transpor;
    }

    public String getTujuan() {
        return tujuan;
    }

    public int getUmur() {
        return umur;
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

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setLast_updated(Date last_updated) {
        this.last_updated = last_updated;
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

    public void setSc_complete(ClsLastScComplete sc_complete) {
        this.sc_complete = sc_complete;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment writes the field
     * without needing this.
     */
    public void setTranspor(String transpor) {
        Transpor = transpor;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public void setUmur(int umur) {
        this.umur = umur;
    }
}
