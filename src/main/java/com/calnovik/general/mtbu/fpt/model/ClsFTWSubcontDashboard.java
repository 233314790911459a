/*
 * Holds one row of five text keys (pid, tanggal, shift, district, company) and five counts in
 * public fields. Each field can be read or written either directly or through its getter and
 * setter, which add no checks or conversions.
 */
package com.calnovik.general.mtbu.fpt.model;

public class ClsFTWSubcontDashboard {
    public String pid;
    public String tanggal;
    public String shift;
    public String district;
    public String company;
    /**
     * The five count fields (jmlplan, jmlaktual, sm, fatigue, dpk) are boxed Integer, so an unset
     * count is null rather than 0, and unboxing it into an int throws NullPointerException.
     * Nothing in this class derives one count from another.
     */
    public Integer jmlplan;
    public Integer jmlaktual;
    public Integer sm;
    public Integer fatigue;
    public Integer dpk;

    /**
     * Leaves every field null, so values arrive only through the setters or by direct assignment.
     */
    public ClsFTWSubcontDashboard() {
    }

    public String getCompany() {
        return company;
    }

    public String getDistrict() {
        return district;
    }

    public Integer getDpk() {
        return dpk;
    }

    public Integer getFatigue() {
        return fatigue;
    }

    public Integer getJmlaktual() {
        return jmlaktual;
    }

    public Integer getJmlplan() {
        return jmlplan;
    }

    public String getPid() {
        return pid;
    }

    public String getShift() {
        return shift;
    }

    public Integer getSm() {
        return sm;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDpk(Integer dpk) {
        this.dpk = dpk;
    }

    public void setFatigue(Integer fatigue) {
        this.fatigue = fatigue;
    }

    public void setJmlaktual(Integer jmlaktual) {
        this.jmlaktual = jmlaktual;
    }

    public void setJmlplan(Integer jmlplan) {
        this.jmlplan = jmlplan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setSm(Integer sm) {
        this.sm = sm;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
