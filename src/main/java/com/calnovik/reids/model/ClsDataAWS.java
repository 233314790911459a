/*
 * Holds one record of the listed fields as public fields with matching getters and setters that
 * store values unchanged.
 */
package com.calnovik.reids.model;

public class ClsDataAWS {
    public String cuaca;
    public String district;
    public String intgl;
    /**
     * latitude and longitude are Strings, so a map or distance calculation must parse them first.
     * For example, Double.parseDouble throws NumberFormatException on empty or non-numeric text.
     */
    public String latitude;
    public String loc;
    public String longitude;
    public String module_id;
    public String pid;
    /**
     * rain_day, rain_hour_mm and rfall are three separate doubles from the JSON. Nothing here
     * computes one from another, and each reads 0.0 when its key is absent.
     */
    public double rain_day;
    public double rain_hour_mm;
    /**
     * An int, so a value such as 2 binds while 2.5 makes Gson reject the whole response.
     */
    public int rain_indicator;
    public String remarks;
    public double rfall;
    /**
     * Free text, read from the same key name that ClsDashDetailPumpAll and ClsFlowUnder use.
     */
    public String status_sensor;
    /**
     * No range is enforced, so a negative value is stored as given.
     */
    public double wind;

    public String getCuaca() {
        return cuaca;
    }

    public void setCuaca(String cuaca) {
        this.cuaca = cuaca;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getIntgl() {
        return intgl;
    }

    public void setIntgl(String intgl) {
        this.intgl = intgl;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public double getRain_day() {
        return rain_day;
    }

    public void setRain_day(double rain_day) {
        this.rain_day = rain_day;
    }

    public double getRain_hour_mm() {
        return rain_hour_mm;
    }

    public void setRain_hour_mm(double rain_hour_mm) {
        this.rain_hour_mm = rain_hour_mm;
    }

    public int getRain_indicator() {
        return rain_indicator;
    }

    public void setRain_indicator(int rain_indicator) {
        this.rain_indicator = rain_indicator;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public double getRfall() {
        return rfall;
    }

    public void setRfall(double rfall) {
        this.rfall = rfall;
    }

    public String getStatus_sensor() {
        return status_sensor;
    }

    public void setStatus_sensor(String status_sensor) {
        this.status_sensor = status_sensor;
    }

    public double getWind() {
        return wind;
    }

    public void setWind(double wind) {
        this.wind = wind;
    }
}
