/*
 * Holds four text filters for a timesheet query: district, IUP, period and status. All four are
 * plain strings with no format checks. The four-argument constructor fills them in that order, so
 * swapping two arguments still compiles but filters on the wrong field.
 */
package com.calnovik.general.baya.daywork.model;

public class timesheetFilterParam {

    public String district;
    public String iup;
    public String periode;
    public String status;

    public timesheetFilterParam(String district, String iup, String periode, String status) {
        this.district = district;
        this.iup = iup;
        this.periode = periode;
        this.status = status;
    }

    public String getDistrict() {
        return district;
    }

    public String getIup() {
        return iup;
    }

    public String getPeriode() {
        return periode;
    }

    public String getStatus() {
        return status;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIup(String iup) {
        this.iup = iup;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public timesheetFilterParam() {
    }
}
