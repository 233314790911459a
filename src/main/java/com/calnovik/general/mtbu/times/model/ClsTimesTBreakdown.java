/*
 * Carries one breakdown entry as a mutable bean that holds a ProduksiKode string, which
 * ClsTimesTProduksi also stores; getters and setters copy values in and out unchanged.
 */
package com.calnovik.general.mtbu.times.model;

import java.util.Date;

public class ClsTimesTBreakdown{

    public String pid;
    /**
     * This field is capitalised, unlike the others, and its getter and setter expose it as the
     * bean property produksiKode, so mapping by field name and mapping by accessor see different
     * names.
     */
    public String ProduksiKode;
    public String district;
    public String awal;
    public String akhir;
    /**
     * durasi is kept as a separate Double, and nothing here derives it from awal and akhir or
     * checks that they agree.
     */
    public Double durasi;
    public String tipe;
    public String remark;
    /**
     * sync_remark sits beside sync_flag and sync_date and, like them, is written only through its
     * setter or the public field.
     */
    public String sync_remark;

    public Integer sync_flag;
    public Date sync_date;

    public ClsTimesTBreakdown(){}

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

    public String getPid() {
        return pid;
    }

    public String getProduksiKode() {
        return ProduksiKode;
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

    public String getSync_remark() {
        return sync_remark;
    }

    public String getTipe() {
        return tipe;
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

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProduksiKode(String produksiKode) {
        // No this. prefix is needed because the parameter differs in case from the field it
        // assigns.
        ProduksiKode = produksiKode;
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

    public void setSync_remark(String sync_remark) {
        this.sync_remark = sync_remark;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }
}
