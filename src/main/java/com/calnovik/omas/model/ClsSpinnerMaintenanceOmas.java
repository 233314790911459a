/*
 * Carries seven String values as a mutable bean: a public no-argument constructor, one getter and
 * one setter per field, and public fields, so reads and writes may skip the accessors entirely. No
 * setter checks its argument, so any field may hold null or an empty string, and every field is
 * null until set.
 */
package com.calnovik.omas.model;

public class ClsSpinnerMaintenanceOmas {
    public String activity, catagory, core, departemen, district, pid,unit;

    /**
     * Declared explicitly so argument-free construction still works if another constructor is ever
     * added.
     */
    public ClsSpinnerMaintenanceOmas() {
    }

    public String getActivity() {
        return activity;
    }

    public String getCatagory() {
        return catagory;
    }

    public String getCore() {
        return core;
    }

    public String getDepartemen() {
        return departemen;
    }

    public String getDistrict() {
        return district;
    }

    public String getPid() {
        return pid;
    }

    public String getUnit() {
        return unit;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setCatagory(String catagory) {
        this.catagory = catagory;
    }

    public void setCore(String core) {
        this.core = core;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
