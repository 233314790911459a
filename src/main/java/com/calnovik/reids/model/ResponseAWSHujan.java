/*
 * Carries one weather reading for a location: numeric rain and wind values, location and sensor
 * strings, and a nested list named hujan of ClsDataAWSHujan entries. All fields are public, and
 * each getter or setter only returns or replaces its field, so callers may use either path
 * interchangeably. No value is checked, converted or derived from another.
 */
package com.calnovik.reids.model;

import java.util.List;

public class ResponseAWSHujan {
    /**
     * An int that defaults to 0 when unset, just as the double fields below default to 0.0, so a
     * missing value and a measured zero look the same.
     */
    public int rain_indicator;
    public String intgl;
    public double rain_hour_mm;
    public double rain_day;
    public double wind;
    public String district;
    public String status_sensor;
    public String pid;
    public String module_id;
    public String loc;
    /**
     * Coordinates are kept as strings, not numbers, so any caller that needs to plot or compare
     * them must parse them itself. A null or non-numeric value fails at that later point, not
     * here.
     */
    public String latitude;
    public String longitude;
    public String cuaca;
    public double rfall;
    public String remarks;


    /**
     * setHujan stores the given list reference without copying it, so later changes to the
     * caller's list show through getHujan.
     */
    public List<ClsDataAWSHujan> hujan;



    public String getCuaca() {
        return cuaca;
    }

    public String getDistrict() {
        return district;
    }

    public List<ClsDataAWSHujan> getHujan() {
        return hujan;
    }

    public String getIntgl() {
        return intgl;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLoc() {
        return loc;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModule_id() {
        return module_id;
    }

    public String getPid() {
        return pid;
    }

    public double getRain_day() {
        return rain_day;
    }

    public double getRain_hour_mm() {
        return rain_hour_mm;
    }

    public int getRain_indicator() {
        return rain_indicator;
    }

    public String getRemarks() {
        return remarks;
    }

    public double getRfall() {
        return rfall;
    }

    public String getStatus_sensor() {
        return status_sensor;
    }

    public double getWind() {
        return wind;
    }

    public void setCuaca(String cuaca) {
        this.cuaca = cuaca;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHujan(List<ClsDataAWSHujan> hujan) {
        this.hujan = hujan;
    }

    public void setIntgl(String intgl) {
        this.intgl = intgl;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRain_day(double rain_day) {
        this.rain_day = rain_day;
    }

    public void setRain_hour_mm(double rain_hour_mm) {
        this.rain_hour_mm = rain_hour_mm;
    }

    public void setRain_indicator(int rain_indicator) {
        this.rain_indicator = rain_indicator;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRfall(double rfall) {
        this.rfall = rfall;
    }

    public void setStatus_sensor(String status_sensor) {
        this.status_sensor = status_sensor;
    }

    public void setWind(double wind) {
        this.wind = wind;
    }
}
