/*
 * Stores one geofenced attendance row as thirteen String fields with getters and setters that do
 * no checks. checkin, checkout, masuk and keluar are four independent fields, so writing one never
 * updates another. All values, times included, stay as text and are never parsed here.
 */
package com.calnovik.general.model;

public class ClsAbsenGeofencing {

    public String checkout;
    public String dept;
    /**
     * direction is a free String; no set of allowed values is enforced.
     */
    public String direction;
    public String nama;
    public String nrp;
    public String keluar;
    public String masuk;

    public String district;
    public String jabatan;
    public String lokasi;
    public String checkin;
    public String pid;
    public String tanggal;

    public String getCheckout() {
        return checkout;
    }

    public String getDept() {
        return dept;
    }

    public String getDirection() {
        return direction;
    }

    public String getDistrict() {
        return district;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getKeluar() {
        return keluar;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getMasuk() {
        return masuk;
    }

    public String getNama() {
        return nama;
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

    /**
     * This getter and its setter are spelled getcheckin and setcheckin with a lowercase c, unlike
     * getCheckout. Callers and any name-based mapping must use that exact case.
     */
    public String getcheckin() {
        return checkin;
    }

    public void setCheckout(String checkout) {
        this.checkout = checkout;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setKeluar(String keluar) {
        this.keluar = keluar;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setMasuk(String masuk) {
        this.masuk = masuk;
    }

    public void setNama(String nama) {
        this.nama = nama;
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

    public void setcheckin(String checkin) {
        this.checkin = checkin;
    }
}
