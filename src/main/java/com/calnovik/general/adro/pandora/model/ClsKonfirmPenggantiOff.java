/*
 * Holds six String fields with direct getters and setters and no checks or conversion; a new
 * instance has all six null.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsKonfirmPenggantiOff {

    public String district;
    /**
     * Date-like fields such as inserted_date and tanggal are plain strings, so their format is
     * whatever the caller stores.
     */
    public String inserted_date;
    public String konfirmasi;
    public String nrp;
    public String pid;
    public String tanggal;

    public String getDistrict() {
        return district;
    }

    public String getInserted_date() {
        return inserted_date;
    }

    public String getKonfirmasi() {
        return konfirmasi;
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

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setInserted_date(String inserted_date) {
        this.inserted_date = inserted_date;
    }

    /**
     * Like every setter here, this one accepts null and empty values unchanged.
     */
    public void setKonfirmasi(String konfirmasi) {
        this.konfirmasi = konfirmasi;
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

}
