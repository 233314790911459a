/*
 * Plain holder of three String fields with a getter and setter each and no logic. All fields start
 * null, and the setters accept any value, including null.
 */
package com.calnovik.general.mtbu.times.model;

public class ClsTimesMooh {
    public String district;
    public String mooh;
    public String pid;

    public String getDistrict() {
        return district;
    }

    public String getMooh() {
        return mooh;
    }

    public String getPid() {
        return pid;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setMooh(String mooh) {
        this.mooh = mooh;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
