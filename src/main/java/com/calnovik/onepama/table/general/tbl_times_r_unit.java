/*
 * Persists one row of nine strings, a sync date and an Integer sync flag through Sugar ORM's
 * SugarRecord. Each getter and setter maps to one public field with no checks.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.util.Date;

public class tbl_times_r_unit extends SugarRecord {
    /**
     * status, shift and the other values are plain strings, so no set of allowed values is
     * enforced. Compare them with equals, because == compares references and can be false for
     * equal text loaded from the database.
     */
    public String district, pid, unit, shift, keterangan, egi, eqclass, status, eqclasssite;
    public Date sync_date;
    /**
     * sync_flag starts null on a new instance, so unboxing it before it is set throws
     * NullPointerException.
     */
    public Integer sync_flag;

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
