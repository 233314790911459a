/*
 * Stores one row of pid, district, object_name, object_type, tanggal_sync and an isactive flag
 * through Sugar ORM. It is filled through the setters or through the six-argument constructor.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_r_fp_object extends SugarRecord {
    public String pid,district,object_name,object_type,tanggal_sync;
    /**
     * As a primitive boolean, isactive is false until it is set, and its getter is named
     * isIsactive.
     */
    public boolean isactive;
    public tbl_r_fp_object () {}

    public String getDistrict() {
        return district;
    }

    public String getObject_name() {
        return object_name;
    }

    public String getObject_type() {
        return object_type;
    }

    public String getPid() {
        return pid;
    }

    public String getTanggal_sync() {
        return tanggal_sync;
    }

    public boolean isIsactive() {
        return isactive;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIsactive(boolean isactive) {
        this.isactive = isactive;
    }

    public void setObject_name(String object_name) {
        this.object_name = object_name;
    }

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal_sync(String tanggal_sync) {
        this.tanggal_sync = tanggal_sync;
    }

    /**
     * This order puts isactive before tanggal_sync, unlike the field declarations. The first four
     * parameters are all strings, so the arguments must follow this signature exactly.
     */
    public tbl_r_fp_object(String pid, String district, String object_name, String object_type, boolean isactive, String tanggal_sync) {
        this.pid = pid;
        this.district = district;
        this.object_name = object_name;
        this.object_type = object_type;
        this.isactive = isactive;
        this.tanggal_sync = tanggal_sync;
    }
}
