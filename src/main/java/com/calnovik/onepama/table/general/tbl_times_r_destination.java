/*
 * Persists one row of five strings, a sync Date and an Integer sync flag through Sugar ORM's
 * SugarRecord. Each field has a plain getter and setter that neither checks nor converts values.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.util.Date;

public class tbl_times_r_destination extends SugarRecord {
    public String pid, district, destination, grup, remark;
    public Date sync_date;
    /**
     * sync_flag is a boxed Integer, so it is null on a new instance. Unboxing it to an int, as a
     * comparison such as sync_flag == 1 does, throws NullPointerException until it is set.
     */
    public Integer sync_flag;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getGrup() {
        return grup;
    }

    public void setGrup(String grup) {
        this.grup = grup;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getSync_date() {
        return sync_date;
    }

    public void setSync_date(Date sync_date) {
        this.sync_date = sync_date;
    }

    public Integer getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(Integer sync_flag) {
        this.sync_flag = sync_flag;
    }

}
