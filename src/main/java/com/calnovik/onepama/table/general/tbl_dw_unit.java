/*
 * Sugar ORM record for a unit, holding text fields plus an active flag and the user and time of
 * the last update. Sugar creates instances through the no-argument constructor when loading rows,
 * and code that builds a row before saving can use the eight-argument constructor.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_unit extends SugarRecord {
    public String pid, district, egi, cn, ty;
    public String update_by, update_date;
    /**
     * This is a primitive boolean, so a row built with the empty constructor starts inactive until
     * setActive(true) is called.
     */
    public boolean active;

    public tbl_dw_unit(){}

    public String getCn() {
        return cn;
    }

    public String getDistrict() {
        return district;
    }

    public String getEgi() {
        return egi;
    }

    public String getPid() {
        return pid;
    }

    public String getTy() {
        return ty;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTy(String ty) {
        this.ty = ty;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    /**
     * Assigns its arguments by position, and seven of them are Strings, so swapping two of those
     * still compiles and silently stores the values in the wrong columns.
     */
    public tbl_dw_unit(String pid, String district, String egi, String cn, String ty, String update_by, String update_date, boolean active){
        this.pid = pid;
        this.district = district;
        this.egi = egi;
        this.cn = cn;
        this.ty = ty;
        this.update_by = update_by;
        this.update_date = update_date;
        this.active = active;
    }
}
