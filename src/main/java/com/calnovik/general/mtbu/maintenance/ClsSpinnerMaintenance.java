/*
 * Holds one option row that MaintenanceMyJob.getSpinnerCategory fetches. That method reads only
 * getCatagory from each row, to build a de-duplicated category list for its spinner.
 */
package com.calnovik.general.mtbu.maintenance;

public class ClsSpinnerMaintenance {

    public String pid;
    public String unit;
    public String catagory;
    public String activity;
    public String district;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Several rows may share one catagory value. The caller keeps only the first occurrence of
     * each value.
     */
    public String getCatagory() {
        return catagory;
    }

    public void setCatagory(String catagory) {
        this.catagory = catagory;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
