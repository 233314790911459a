/*
 * Describes one delivery record. GetPengantaran returns it as list elements, and CreatePengantaran
 * sends it as the request body and gets one back. The date is kept twice: tanggal is a Joda
 * DateTime and tanggal_ is a String. The setters change only their own field, so the two never
 * stay in step on their own. Coordinates and all other data are plain Strings.
 */
package com.calnovik.onepama.indo.caroline.model;

import org.joda.time.DateTime;

public class ClsPengantaran {


    public String getDistrict() {
        return district;
    }

    public String getJenis() {
        return jenis;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPengantar() {
        return pengantar;
    }

    public String getPid() {
        return pid;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShift() {
        return shift;
    }

    public String getSupplier() {
        return supplier;
    }

    /**
     * Returns the Joda value, which is separate from the String kept in tanggal_.
     */
    public DateTime getTanggal() {
        return tanggal;
    }

    /**
     * Returns the String form of the date. setTanggal does not update it, so the caller must set
     * both if both are used.
     */
    public String getTanggal_() {
        return tanggal_;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPengantar(String pengantar) {
        this.pengantar = pengantar;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setTanggal(DateTime tanggal) {
        this.tanggal = tanggal;
    }

    public void setTanggal_(String tanggal_) {
        this.tanggal_ = tanggal_;
    }

    public String district;
    public String jenis;
    /**
     * latitude and longitude are Strings, so code must parse them, for example with
     * Double.parseDouble, before doing arithmetic. A null or non-numeric value would throw at that
     * point.
     */
    public String latitude;
    public String location;
    public String longitude;
    public String pengantar;
    public String pid;
    public String remarks;
    public String shift;
    public String supplier;
    public DateTime tanggal;
    public String tanggal_;
}
