/*
 * Sugar ORM record for one row made of pid, district, egi, jenis, item and a boolean status.
 * SugarRecord adds the id and the persistence calls, and the accessors have no checks, so nulls
 * pass through unchanged.
 */
package com.calnovik.onepama.table.belnetra;

import com.orm.SugarRecord;

public class tbl_dckk_pertanyaan extends SugarRecord {
    public String pid;
    public String district;
    public String egi;
    public String jenis;
    public String item;
    /**
     * A primitive boolean, so a new record starts as false and the column cannot hold a missing
     * value.
     */
    public boolean status;

    public String getDistrict() {
        return district;
    }

    public String getEgi() {
        return egi;
    }

    public String getItem() {
        return item;
    }

    public String getJenis() {
        return jenis;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Follows the JavaBean rule that a boolean getter starts with "is", which gives isStatus
     * rather than getStatus.
     */
    public boolean isStatus() {
        return status;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
