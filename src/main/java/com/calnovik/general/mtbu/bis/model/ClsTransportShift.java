/*
 * Holds three string values in public fields with plain getters and setters, with no checks.
 * ClsTransportShiftDomisili uses this class as the element type of its shift list.
 */
package com.calnovik.general.mtbu.bis.model;

public class ClsTransportShift {
    public String pid;
    public String shift;
    public String district;

    public String getDistrict() {
        return district;
    }

    public String getPid() {
        return pid;
    }

    public String getShift() {
        return shift;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }
}
