/*
 * Carries one record as six public String fields, each with a getter and setter and no validation,
 * and all start as null. Unlike the classes beside it, this one has no field named pid; its pid
 * field is pid_no_driver, so code that maps fields by name must use that exact name.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsTakeupNoDriver {

    public String pid_no_driver;
    public String district;
    public String nrp;
    public String driver;
    /**
     * Kept as text, so any leading zeros or symbols pass through unchanged.
     */
    public String no_telp;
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

    public String getNo_telp() {
        return no_telp;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid_no_driver() {
        return pid_no_driver;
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

    public void setNo_telp(String no_telp) {
        this.no_telp = no_telp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid_no_driver(String pid_no_driver) {
        this.pid_no_driver = pid_no_driver;
    }
}
