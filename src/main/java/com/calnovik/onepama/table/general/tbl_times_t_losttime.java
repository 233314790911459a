/*
 * Persists one row through Sugar ORM's SugarRecord: eight strings including ProduksiKode, kode,
 * awal and akhir, a Double durasi and an Integer sync flag. It has no sync date field, and the
 * accessors only read and write the public fields.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_times_t_losttime extends SugarRecord {
    /**
     * durasi is stored as given and is never computed from awal and akhir in this class. Its field
     * name ProduksiKode sets the column name, as in tbl_times_t_breakdown.
     */
    public String pid, ProduksiKode, district, kode, awal, akhir, remark, sync_remark;
    public Double durasi;
    public Integer sync_flag;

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

    public String getKode() {
        return kode;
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

    public Integer getSync_flag() {
        return sync_flag;
    }

    public String getSync_remark() {
        return sync_remark;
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

    public void setKode(String kode) {
        this.kode = kode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProduksiKode(String produksiKode) {
        // As in tbl_times_t_breakdown, the lower-case parameter name lets the assignment reach the
        // capitalised field without this.
        ProduksiKode = produksiKode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSync_flag(Integer sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setSync_remark(String sync_remark) {
        this.sync_remark = sync_remark;
    }
}
