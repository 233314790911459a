/*
 * Holds a district's pid and name as two plain strings, the same shape as ClsDistrict but without
 * the response wrapper.
 */
package com.calnovik.weather_forecast.model;

public class District {

    public String pid;
    public String district;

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
}
