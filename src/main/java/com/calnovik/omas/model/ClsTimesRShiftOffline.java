/*
 * Mutable bean that mixes String, Double, Boolean, Date and Integer fields, all public and all
 * boxed, with a no-argument constructor and one getter and setter each. Because the wrapper types
 * start as null, reading durasi, isactive or sync_flag into a primitive before it is set throws
 * NullPointerException.
 */
package com.calnovik.omas.model;

import java.util.Date;

public class ClsTimesRShiftOffline {
    public String akhir, awal, district,keterangan,pid,shift;
    public Double durasi;
    public Boolean isactive;
    /**
     * java.util.Date is mutable and neither accessor copies it, so changing the Date passed in or
     * returned also changes this record.
     */
    public Date sync_date;
    public Integer sync_flag;

    public ClsTimesRShiftOffline() {
    }

    public String getAkhir() {
        return akhir;
    }

    public String getAwal() {
        return awal;
    }

    public String getDistrict() {
        return district;
    }

    public Double getDurasi() {
        return durasi;
    }

    /**
     * Named with get rather than is; for a boxed Boolean, JavaBeans introspection recognises only
     * the get form, so this still yields the property isactive.
     */
    public Boolean getIsactive() {
        return isactive;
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

    public Date getSync_date() {
        return sync_date;
    }

    public Integer getSync_flag() {
        return sync_flag;
    }

    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public void setAwal(String awal) {
        this.awal = awal;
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

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setSync_date(Date sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(Integer sync_flag) {
        this.sync_flag = sync_flag;
    }
}
