/*
 * Plain holder for one district-level sump record, exposing public fields plus getters and setters
 * that read and write them without any checks or conversion.
 */
package com.calnovik.reids.model;

public class ClsSumpDistrict {
    public String pid;
    public String status_sump;
    public String district;
    /**
     * A primitive double, so an unset value reads 0.0, while the other four fields are strings
     * that default to null.
     */
    public double ach_debit_pompa;
    public String last_update;

    public double getAch_debit_pompa() {
        return ach_debit_pompa;
    }

    public String getDistrict() {
        return district;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus_sump() {
        return status_sump;
    }

    public void setAch_debit_pompa(double ach_debit_pompa) {
        this.ach_debit_pompa = ach_debit_pompa;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus_sump(String status_sump) {
        this.status_sump = status_sump;
    }
}
