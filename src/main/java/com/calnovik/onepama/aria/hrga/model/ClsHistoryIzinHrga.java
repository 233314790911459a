/*
 * Holds fourteen String fields, an int potongcuti and a list of the same type in history_izin. An
 * instance can therefore stand alone or act as a wrapper around many entries. Getters and setters
 * pass values straight through with no validation or copying, and every field is null or 0 until
 * assigned.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

public class ClsHistoryIzinHrga {
    public String tanggal;
    public String akhir;
    public String awal;
    public String jabatan;
    public String district;
    public String departemen;
    public String keperluan;
    public String kategori;
    /**
     * status is a String here, not a Boolean as in ClsHrgaCuti and ClsHrgaDinas, so it holds
     * whatever text the producer sends.
     */
    public String status;
    public String pid;
    public String nama;
    public String nrp;
    /**
     * As a primitive int, potongcuti reads 0 when never set, and the class accepts any int,
     * including negatives.
     */
    public int potongcuti;
    public String modified_by;
    public String modified_date;
    /**
     * Because this list has the same type as the class, each entry can carry its own history_izin.
     * It stays null until set, so a caller looping over it must check for null first.
     */
    public List<ClsHistoryIzinHrga> history_izin;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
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

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getAkhir() {
        return akhir;
    }

    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public String getAwal() {
        return awal;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public String getJabatan() {
        return jabatan;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDepartemen() {
        return departemen;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public String getKategori() {
        return kategori;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPotongcuti() {
        return potongcuti;
    }

    public void setPotongcuti(int potongcuti) {
        this.potongcuti = potongcuti;
    }

    /**
     * Returns the stored list reference itself, so changes made through the result alter this
     * object's contents.
     */
    public List<ClsHistoryIzinHrga> getHistory_izin() {
        return history_izin;
    }

    /**
     * Stores the caller's list reference, so this object and the caller share one list.
     */
    public void setHistory_izin(List<ClsHistoryIzinHrga> history_izin) {
        this.history_izin = history_izin;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }
}
