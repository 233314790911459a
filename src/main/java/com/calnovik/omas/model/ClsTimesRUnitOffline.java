/*
 * Mutable bean of nine public String fields plus a Date and an Integer, built through a
 * no-argument constructor and filled by setters or direct field writes. Nothing checks status,
 * shift or sync_flag against allowed values, so any text, any number or null is accepted and
 * stored unchanged.
 */
package com.calnovik.omas.model;

import java.util.Date;

public class ClsTimesRUnitOffline {
    public String district,egi,eqclass,eqclasssite,keterangan,pid,shift,status,unit;
    /**
     * sync_date is held by reference: getSync_date returns the same Date object that setSync_date
     * received, so later changes to that object show up here.
     */
    public Date sync_date;
    /**
     * Boxed Integer, null until set; unboxing it to int before a value is assigned throws
     * NullPointerException.
     */
    public Integer sync_flag;

    public ClsTimesRUnitOffline() {
    }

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
