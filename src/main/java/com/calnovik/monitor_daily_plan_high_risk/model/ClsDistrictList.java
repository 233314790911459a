/*
 * Holds a list of district_code strings together with a status flag, a remarks string and the int
 * is_jiep; every field is public and also has a plain getter and setter that store and return
 * values unchanged, with no checks.
 */
package com.calnovik.monitor_daily_plan_high_risk.model;

import java.util.List;

public class ClsDistrictList {

    public List<String> district_code;
    public boolean status;
    public String remarks;
    public int is_jiep;

    public List<String> getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(List<String> district_code) {
        this.district_code = district_code;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getIs_jiep() {
        return is_jiep;
    }

    public void setIs_jiep(int is_jiep) {
        this.is_jiep = is_jiep;
    }
}
