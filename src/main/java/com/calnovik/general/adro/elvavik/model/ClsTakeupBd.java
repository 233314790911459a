/*
 * Groups seven public String fields for one record, each read and written through a plain getter
 * and setter with no checks. Every field starts as null, so a caller must set any value it later
 * expects to be non-null.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsTakeupBd {
    public String district;
    public String pid_breakdown;
    public String nrp;
    public String no_lambung;
    public String driver;
    /**
     * Stored as text rather than as a number, so any leading zeros or symbols in the value are
     * kept exactly as given.
     */
    public String no_telp_driver;
    public String keterangan;

    public String getDistrict() {
        return district;
    }

    public String getDriver() {
        return driver;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getNo_lambung() {
        return no_lambung;
    }

    public String getNo_telp_driver() {
        return no_telp_driver;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid_breakdown() {
        return pid_breakdown;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNo_lambung(String no_lambung) {
        this.no_lambung = no_lambung;
    }

    public void setNo_telp_driver(String no_telp_driver) {
        this.no_telp_driver = no_telp_driver;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid_breakdown(String pid_breakdown) {
        this.pid_breakdown = pid_breakdown;
    }
}
