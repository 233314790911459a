/*
 * Persists one row through Sugar ORM's SugarRecord: eight strings including ProduksiKode, awal and
 * akhir, a Double durasi, an Integer sync flag and a sync date. The accessors only copy values
 * into and out of the public fields.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.util.Date;

public class tbl_times_t_breakdown extends SugarRecord {
    /**
     * ProduksiKode starts with a capital letter, unlike the other fields. Its column name is
     * derived from this spelling, so renaming it to match the others changes the column it maps
     * to.
     */
    public String pid, ProduksiKode, district, tipe, awal, akhir, remark, sync_remark;
    /**
     * durasi is not derived from awal and akhir here, so callers must keep the three consistent
     * themselves.
     */
    public Double durasi;
    public Integer sync_flag;
    public Date sync_date;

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
        // The parameter is produksiKode with a lower-case p. It does not shadow the field, so the
        // plain assignment reaches ProduksiKode without this.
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
