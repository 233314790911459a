/*
 * Holds three string values, pid, lokasi and district, in public fields with plain getters and
 * setters. No checks are made, and each field starts null.
 */
package com.calnovik.general.mtbu.bis.model;

public class ClsTransportLokasi {
    public String pid;
    public String lokasi;
    public String district;

    public String getDistrict() {
        return district;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getPid() {
        return pid;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
