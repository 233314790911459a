/*
 * Persists one row through Sugar ORM's SugarRecord: six strings including awal and akhir, a Double
 * durasi, a Boolean isactive, a sync date and an Integer sync flag. Each field has a plain getter
 * and setter.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.util.Date;

public class tbl_times_r_shift extends SugarRecord {

    /**
     * awal and akhir are kept as text, and this class never parses them. Their format is whatever
     * the writer supplied.
     */
    public String pid, shift, awal, akhir, keterangan, district;
    /**
     * durasi is stored separately and is not computed from awal and akhir here. Changing either
     * one leaves durasi as it was unless the caller updates it too.
     */
    public Double durasi;
    /**
     * isactive, durasi and sync_flag are boxed and start null, so unboxing any of them before it
     * is set throws NullPointerException.
     */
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

    public String getAkhir() {
        return akhir;
    }

    public String getAwal() {
        return awal;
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

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDurasi(Double durasi) {
        this.durasi = durasi;
    }

    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
    }

    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public void setAwal(String awal) {
        this.awal = awal;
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
