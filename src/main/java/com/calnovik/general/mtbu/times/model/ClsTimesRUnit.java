/*
 * Holds one unit record as a mutable bean made of public fields, a matching getter and setter for
 * each, and a no-argument constructor that leaves every field null.
 */
package com.calnovik.general.mtbu.times.model;

import java.util.Date;

public class ClsTimesRUnit {

    public  String pid;
    public  String district;
    /**
     * shift and district are plain strings with no reference to a ClsTimesRShift object, so any
     * matching against a shift record is by value and is not done in this class.
     */
    public  String shift;
    public  String egi;
    public  String eqclass;
    public  String eqclasssite;
    public  String unit;
    /**
     * status is free text, and nothing here restricts it to a fixed set of values.
     */
    public  String status;
    public  String keterangan;

    public Integer sync_flag;
    public Date sync_date;

    /**
     * Fields start null, including the boxed sync_flag, so readers must null-check before
     * unboxing.
     */
    public ClsTimesRUnit(){}

    public String getDistrict() {
        return district;
    }

    public String getEgi() {
        return egi;
    }

    public String getEqclass() {
        return eqclass;
    }

    public String getEqclasssite() {
        return eqclasssite;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getPid() {
        return pid;
    }

    public String getShift() {
        return shift;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Hands out the internal Date reference, so callers that adjust it alter the record as well.
     */
    public Date getSync_date() {
        return sync_date;
    }

    public Integer getSync_flag() {
        return sync_flag;
    }

    public String getUnit() {
        return unit;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setEqclass(String eqclass) {
        this.eqclass = eqclass;
    }

    public void setEqclasssite(String eqclasssite) {
        this.eqclasssite = eqclasssite;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSync_date(Date sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(Integer sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
