/*
 * Holds one record made entirely of public String fields, each with a getter and setter that read
 * or assign it unchanged. Because nominal and tanggal are Strings, any arithmetic or date
 * comparison needs parsing elsewhere, and a malformed value is kept as is.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsStatusBukuObat {
    public String pid;
    public String district;
    public String nrp;
    public String kategori;
    public String nama_klinik;
    public String tanggal;
    /**
     * As a String, two values compare by characters, so "900" sorts after "1000"; parse the values
     * before comparing amounts.
     */
    public String nominal;
    public String pasien;
    /**
     * Stored independently of pasien, and nothing here links the two.
     */
    public String hubungan;
    public String remark;
    /**
     * A free String with no set of allowed values enforced here; whatever the setter receives is
     * stored.
     */
    public String status;

    public String getDistrict() {
        return district;
    }

    public String getHubungan() {
        return hubungan;
    }

    public String getKategori() {
        return kategori;
    }

    public String getNama_klinik() {
        return nama_klinik;
    }

    public String getNominal() {
        return nominal;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPasien() {
        return pasien;
    }

    public String getPid() {
        return pid;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHubungan(String hubungan) {
        this.hubungan = hubungan;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public void setNama_klinik(String nama_klinik) {
        this.nama_klinik = nama_klinik;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPasien(String pasien) {
        this.pasien = pasien;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
