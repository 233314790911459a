/*
 * Holds one Sugar ORM row with string fields pid, dw_reff, unit_number, egi, loader_number,
 * loader_egi, wh_start, wh_end and remark, plus the double fields hm_start, hm_end and downtime.
 * tbl_dw_list_tasklist holds instances of this type in its units list. Nothing here derives one
 * value from another, so any difference such as hm_end minus hm_start is left to callers. Values
 * are stored exactly as set.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_save_unit extends SugarRecord {
    public String pid;
    public String dw_reff;
    public String unit_number;
    public String egi;
    public String loader_number;
    public String loader_egi;
    /**
     * wh_start and wh_end are strings while the hm fields are doubles, so the two pairs cannot be
     * compared the same way.
     */
    public String wh_start;
    public String wh_end;
    public String remark;
    /**
     * The doubles read 0.0 when never set, which looks the same as a real zero value.
     */
    public double hm_start;
    public double hm_end;
    public double downtime;

    /**
     * Sugar ORM needs this no-argument constructor to create instances when loading rows.
     */
    public tbl_dw_save_unit() {
    }

    public double getDowntime() {
        return downtime;
    }

    public String getDw_reff() {
        return dw_reff;
    }

    public String getEgi() {
        return egi;
    }

    public double getHm_end() {
        return hm_end;
    }

    public double getHm_start() {
        return hm_start;
    }

    public String getLoader_egi() {
        return loader_egi;
    }

    public String getLoader_number() {
        return loader_number;
    }

    public String getPid() {
        return pid;
    }

    public String getRemark() {
        return remark;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public String getWh_end() {
        return wh_end;
    }

    public String getWh_start() {
        return wh_start;
    }

    public void setDowntime(double downtime) {
        this.downtime = downtime;
    }

    public void setDw_reff(String dw_reff) {
        this.dw_reff = dw_reff;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setHm_end(double hm_end) {
        this.hm_end = hm_end;
    }

    public void setHm_start(double hm_start) {
        this.hm_start = hm_start;
    }

    public void setLoader_egi(String loader_egi) {
        this.loader_egi = loader_egi;
    }

    public void setLoader_number(String loader_number) {
        this.loader_number = loader_number;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }

    public void setWh_end(String wh_end) {
        this.wh_end = wh_end;
    }

    public void setWh_start(String wh_start) {
        this.wh_start = wh_start;
    }
}
