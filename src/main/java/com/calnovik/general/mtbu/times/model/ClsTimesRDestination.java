/*
 * Plain holder of five String fields, a Date and a boxed Integer, each with a getter and setter
 * and no logic. sync_date and sync_flag are null until set, and unboxing a null sync_flag into an
 * int throws a NullPointerException, so readers must check for null first.
 */
package com.calnovik.general.mtbu.times.model;

import java.util.Date;

public class ClsTimesRDestination {
    public String destination;
    public String district;
    public String grup;
    public String pid;
    public String remark;
    public Date sync_date;
    public Integer sync_flag;

    public String getDestination() {
        return destination;
    }

    public String getDistrict() {
        return district;
    }

    public String getGrup() {
        return grup;
    }

    public String getPid() {
        return pid;
    }

    public String getRemark() {
        return remark;
    }

    public Date getSync_date() {
        return sync_date;
    }

    public Integer getSync_flag() {
        return sync_flag;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setGrup(String grup) {
        this.grup = grup;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSync_date(Date sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(Integer sync_flag) {
        this.sync_flag = sync_flag;
    }
}
