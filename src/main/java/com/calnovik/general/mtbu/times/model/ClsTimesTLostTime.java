/*
 * Carries one timed record as a mutable bean keyed by pid and a ProduksiKode string, with public
 * fields and pass-through getters and setters. Unlike ClsTimesTProduksi, its hm_awal and hm_akhir
 * fields are strings, so moving values between the two needs parsing or formatting by the caller.
 */
package com.calnovik.general.mtbu.times.model;

import java.util.Date;

public class ClsTimesTLostTime{
    public String pid;
    public String ProduksiKode;
    public String district;
    public String kode;
    public String awal;
    public String akhir;
    public String remark;
    /**
     * durasi is the only numeric field; awal, akhir and the hm values stay strings, so no
     * arithmetic between them happens here.
     */
    public Double durasi;
    public String hm_awal;
    public String hm_akhir;
    /**
     * hm is stored on its own, and this class does not compute it from hm_awal and hm_akhir.
     */
    public String hm;
    public String sync_remark;
    /**
     * ritasi_end, jarak and volume are kept as strings, so a blank or non-numeric value is
     * accepted as is.
     */
    public String ritasi_end;
    public String jarak;
    public String volume;
    public Integer sync_flag;
    public Date sync_date;

    /**
     * Leaves every field null, including durasi and sync_flag, which must be null-checked before
     * unboxing.
     */
    public ClsTimesTLostTime(){}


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

    public String getHm() {
        return hm;
    }

    public String getHm_akhir() {
        return hm_akhir;
    }

    public String getHm_awal() {
        return hm_awal;
    }

    public String getJarak() {
        return jarak;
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

    public String getRitasi_end() {
        return ritasi_end;
    }

    /**
     * Returns the stored Date reference directly rather than a copy.
     */
    public Date getSync_date() {
        return sync_date;
    }

    public Integer getSync_flag() {
        return sync_flag;
    }

    public String getSync_remark() {
        return sync_remark;
    }

    public String getVolume() {
        return volume;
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

    public void setHm(String hm) {
        this.hm = hm;
    }

    public void setHm_akhir(String hm_akhir) {
        this.hm_akhir = hm_akhir;
    }

    public void setHm_awal(String hm_awal) {
        this.hm_awal = hm_awal;
    }

    public void setJarak(String jarak) {
        this.jarak = jarak;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProduksiKode(String produksiKode) {
        // Assigns the capitalised field without this., since the parameter name differs in case
        // and so does not shadow it.
        ProduksiKode = produksiKode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRitasi_end(String ritasi_end) {
        this.ritasi_end = ritasi_end;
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

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
