/*
 * Bundles a status flag, a remarks text, a list of ClsUnitBa rows and a list of ClsLog entries,
 * all stored exactly as given.
 */
package com.calnovik.general.jiep.off_hire.model;

import java.util.List;

public class ClsDetaiMbaR {

    public boolean status;
    public String remarks;
    public List<ClsUnitBa> unit;
    public List<ClsLog> log;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object;
     * it stays null until set.
     */
    public List<ClsLog> getLog() {
        return log;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsUnitBa> getUnit() {
        return unit;
    }

    public boolean isStatus() {
        return status;
    }

    public void setLog(List<ClsLog> log) {
        this.log = log;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUnit(List<ClsUnitBa> unit) {
        this.unit = unit;
    }
}
