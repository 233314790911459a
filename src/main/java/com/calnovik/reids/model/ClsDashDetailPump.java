/*
 * Carries one record's values, such as district, pump_name, pump_status, actual_pa and actual_ua,
 * as public fields mirrored by getters and setters that apply no checks.
 */
package com.calnovik.reids.model;

public class ClsDashDetailPump {
    /**
     * A double defaults to 0.0 when its key is absent from the JSON, so an absent value and a real
     * 0 cannot be told apart.
     */
    public double actual_pa;
    public double actual_ua;
    public String district;
    public String egi;
    public String line_booster;
    public String pid;
    public String pump_name;
    /**
     * Stored as free text; nothing here limits it to a fixed set of values.
     */
    public String pump_status;

    public double getActual_pa() {
        return actual_pa;
    }

    public void setActual_pa(double actual_pa) {
        this.actual_pa = actual_pa;
    }

    public double getActual_ua() {
        return actual_ua;
    }

    public void setActual_ua(double actual_ua) {
        this.actual_ua = actual_ua;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getEgi() {
        return egi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public String getLine_booster() {
        return line_booster;
    }

    public void setLine_booster(String line_booster) {
        this.line_booster = line_booster;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPump_name() {
        return pump_name;
    }

    public void setPump_name(String pump_name) {
        this.pump_name = pump_name;
    }

    public String getPump_status() {
        return pump_status;
    }

    public void setPump_status(String pump_status) {
        this.pump_status = pump_status;
    }
}
