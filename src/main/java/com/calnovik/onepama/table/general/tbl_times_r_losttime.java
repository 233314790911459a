/*
 * Persists one row of four strings, a sync date and an Integer sync flag through Sugar ORM's
 * SugarRecord. Each field has one plain getter and setter with no validation.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.util.Date;

public class tbl_times_r_losttime extends SugarRecord {
    /**
     * losttimekode and losttimeketerangan are free strings. Nothing here ties them together or
     * checks that a code is unique within a district.
     */
    public String pid, district, losttimekode, losttimeketerangan;
    public Date sync_date;
    public Integer sync_flag;

    public String getDistrict() {
        return district;
    }

    public String getLosttimeketerangan() {
        return losttimeketerangan;
    }

    public String getLosttimekode() {
        return losttimekode;
    }

    public String getPid() {
        return pid;
    }

    public Date getSync_date() {
        return sync_date;
    }

    public Integer getSync_flag() {
        return sync_flag;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLosttimeketerangan(String losttimeketerangan) {
        this.losttimeketerangan = losttimeketerangan;
    }

    public void setLosttimekode(String losttimekode) {
        this.losttimekode = losttimekode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSync_date(Date sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(Integer sync_flag) {
        this.sync_flag = sync_flag;
    }
}
