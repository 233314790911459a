/*
 * Holds four String values, pid, district, company and polashift, as public fields with matching
 * getters and setters; nothing is validated, so an unset field reads as null.
 */
package com.calnovik.general.model;

public class ClsShiftGeofence {

    public String pid, district, company, polashift;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPolashift() {
        return polashift;
    }

    public void setPolashift(String polashift) {
        this.polashift = polashift;
    }
}
