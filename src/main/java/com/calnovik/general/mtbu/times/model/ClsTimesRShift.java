/*
 * Holds one shift record as a mutable bean, with a no-argument constructor, public fields and one
 * plain getter and setter per field, and no validation, derived values or behaviour linking them.
 */
package com.calnovik.general.mtbu.times.model;

import java.util.Date;

public class ClsTimesRShift{
    public String pid;
    public String district;
    public String shift;
    public String awal;
    public String akhir;
    /**
     * durasi is stored separately from awal and akhir, and nothing here computes it from them, so
     * a caller that changes either bound must update it too.
     */
    public Double durasi;
    public String keterangan;
    public Boolean isactive;

    public Integer sync_flag;
    /**
     * sync_flag and sync_date are also carried by the other shown Times models, and only callers
     * set them.
     */
    public Date sync_date;

    public ClsTimesRShift(){}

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

    /**
     * Returns the stored Date itself, not a copy, so mutating the result changes this record.
     */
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
