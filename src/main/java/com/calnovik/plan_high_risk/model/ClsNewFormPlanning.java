/*
 * Carries three String lists (district, dept_in_charge, lokasi_highrisk) and an int is_jiep. A
 * boolean status and remarks string are declared after the list accessors. Each accessor reads or
 * writes its public field directly.
 */
package com.calnovik.plan_high_risk.model;

import java.util.List;

public class ClsNewFormPlanning {
    public List<String> district;
    public List<String> dept_in_charge;
    /**
     * Lists are stored and returned by reference and start as null, so callers must set them or
     * null-check them before iterating.
     */
    public List<String>  lokasi_highrisk;
    public int  is_jiep;

    public List<String> getDistrict() {
        return district;
    }

    public void setDistrict(List<String> district) {
        this.district = district;
    }

    public List<String> getDept_in_charge() {
        return dept_in_charge;
    }

    public void setDept_in_charge(List<String> dept_in_charge) {
        this.dept_in_charge = dept_in_charge;
    }

    public List<String> getLokasi_highrisk() {
        return lokasi_highrisk;
    }

    public void setLokasi_highrisk(List<String> lokasi_highrisk) {
        this.lokasi_highrisk = lokasi_highrisk;
    }

    public int getIs_jiep() {
        return is_jiep;
    }

    public void setIs_jiep(int is_jiep) {
        this.is_jiep = is_jiep;
    }

    public boolean status;
    public String remarks;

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
