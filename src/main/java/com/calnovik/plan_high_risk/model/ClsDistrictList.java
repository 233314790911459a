/*
 * Carries a list of district code Strings and an int is_jiep, alongside a boolean status and
 * remarks; every accessor passes straight through to its public field.
 */
package com.calnovik.plan_high_risk.model;

import java.util.List;

public class ClsDistrictList {
    public boolean status;
    public String remarks;
    public List<String> district_code;
    /**
     * Defaults to 0, and any int is accepted as set.
     */
    public int  is_jiep;

    public List<String> getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(List<String> district_code) {
        this.district_code = district_code;
    }

    public int getIs_jiep() {
        return is_jiep;
    }

    public void setIs_jiep(int is_jiep) {
        this.is_jiep = is_jiep;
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
}
