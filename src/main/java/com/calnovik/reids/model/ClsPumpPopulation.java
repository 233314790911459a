/*
 * Plain holder for one pump population record: string identifiers and audit fields beside a single
 * integer count. Each value is reachable as a public field or through its getter and setter, with
 * no validation.
 */
package com.calnovik.reids.model;

public class ClsPumpPopulation {
    public String pid;
    public String district;
    public String egi;
    /**
     * A primitive int, so an unset count reads as 0 rather than null, and a missing value cannot
     * be told apart from a real zero.
     */
    public int total_pump_egi;
    public String update_by;
    public String last_update;

    public String getDistrict() {
        return district;
    }

    public String getEgi() {
        return egi;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getPid() {
        return pid;
    }

    public int getTotal_pump_egi() {
        return total_pump_egi;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTotal_pump_egi(int total_pump_egi) {
        this.total_pump_egi = total_pump_egi;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }
}
