/*
 * Holds seventeen public string fields and one int, istakeup, each with a matching getter and
 * setter. It declares no constructor, so every string starts null and istakeup starts at 0 until
 * something sets it. It does not implement Parcelable. There is no logic between fields, so
 * setting nrp_takeup, no_lambung_takeup or tanggal_takeup does not change istakeup, and setting
 * istakeup does not change them.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsReportTakeupBd {
    /**
     * All fields are public, so they can be assigned directly as well as through the setters.
     */
    public String pid;
    public String district;
    public String nrp;
    public String name;
    public String posisi;
    public String tanggal;
    public String no_lambung;
    public String breakdown;
    public String driver;
    public String no_telp_driver;
    public String keterangan;
    public String nrp_takeup;
    public String no_lambung_takeup;
    public String tanggal_takeup;
    public String kode_supplier;
    public String nama_supplier;
    public String sources;
    /**
     * A primitive int, so it cannot be null and reads 0 when nothing has set it.
     */
    public int istakeup;

    public String getBreakdown() {
        return breakdown;
    }

    public String getDistrict() {
        return district;
    }

    public String getDriver() {
        return driver;
    }

    /**
     * Returns the stored int as it is, or 0 if it was never set.
     */
    public int getIstakeup() {
        return istakeup;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getKode_supplier() {
        return kode_supplier;
    }

    public String getNama_supplier() {
        return nama_supplier;
    }

    public String getName() {
        return name;
    }

    public String getNo_lambung() {
        return no_lambung;
    }

    public String getNo_lambung_takeup() {
        return no_lambung_takeup;
    }

    public String getNo_telp_driver() {
        return no_telp_driver;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrp_takeup() {
        return nrp_takeup;
    }

    public String getPid() {
        return pid;
    }

    public String getPosisi() {
        return posisi;
    }

    public String getSources() {
        return sources;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTanggal_takeup() {
        return tanggal_takeup;
    }

    public void setBreakdown(String breakdown) {
        this.breakdown = breakdown;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    /**
     * Stores any int without a range check. The class does nothing else with this value.
     */
    public void setIstakeup(int istakeup) {
        this.istakeup = istakeup;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setKode_supplier(String kode_supplier) {
        this.kode_supplier = kode_supplier;
    }

    public void setNama_supplier(String nama_supplier) {
        this.nama_supplier = nama_supplier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo_lambung(String no_lambung) {
        this.no_lambung = no_lambung;
    }

    public void setNo_lambung_takeup(String no_lambung_takeup) {
        this.no_lambung_takeup = no_lambung_takeup;
    }

    public void setNo_telp_driver(String no_telp_driver) {
        this.no_telp_driver = no_telp_driver;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrp_takeup(String nrp_takeup) {
        this.nrp_takeup = nrp_takeup;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    /**
     * Only assigns the field. The other takeup fields and istakeup stay as they were.
     */
    public void setTanggal_takeup(String tanggal_takeup) {
        this.tanggal_takeup = tanggal_takeup;
    }
}
