/*
 * Persists one row through Sugar ORM's SugarRecord: four strings, a Double durasi, a Boolean
 * isactive, a sync date and an Integer sync flag. The accessors only read and write the public
 * fields.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.util.Date;

/**
 * No constructor is declared, so Sugar ORM relies on the implicit no-argument one.
 */
public class tbl_times_r_source extends SugarRecord {

    public String pid, district, sourcename, sourcepit;
    /**
     * durasi, isactive and sync_flag are boxed types that start null. Unboxing any of them before
     * it is set, as in an arithmetic expression or an if test, throws NullPointerException.
     */
    public Double durasi;
    public Boolean isactive;
    public Date sync_date;
    public Integer sync_flag;

    public String getDistrict() {
        return district;
    }

    public Double getDurasi() {
        return durasi;
    }

    public Boolean getIsactive() {
        return isactive;
    }

    public String getPid() {
        return pid;
    }

    public String getSourcename() {
        return sourcename;
    }

    public String getSourcepit() {
        return sourcepit;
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

    public void setDurasi(Double durasi) {
        this.durasi = durasi;
    }

    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSourcename(String sourcename) {
        this.sourcename = sourcename;
    }

    public void setSourcepit(String sourcepit) {
        this.sourcepit = sourcepit;
    }

    public void setSync_date(Date sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(Integer sync_flag) {
        this.sync_flag = sync_flag;
    }
}
