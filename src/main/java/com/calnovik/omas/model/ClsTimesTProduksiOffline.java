/*
 * Mutable bean with String, Date, Boolean, Double and Integer fields, all public, created through
 * a no-argument constructor and filled through setters or direct writes. The six Double fields
 * come in _awal and _akhir pairs for hm, hmd and hmt, but no code here computes a difference or
 * checks one against the other, so callers must keep any such relation themselves. tanggal is text
 * while approval_at and sync_date are Date objects, so comparing them means parsing tanggal first.
 */
package com.calnovik.omas.model;

import java.util.Date;

public class ClsTimesTProduksiOffline {
    /**
     * All fifteen String fields share one declaration; dr_angle, dr_burden, dr_deephole and
     * dr_thole here are separate from angle, burden, deephole and thole in
     * ClsTimesTProduksiDetailOffline, and nothing copies values between them.
     */
    public String approval_by, approval_remark,district,
            dr_angle,dr_burden,dr_deephole,dr_dmtr,dr_spasi,dr_thole,lokasi,pid, ProduksiKode,shift,tanggal,unit;
    /**
     * Both Date fields are stored and returned by reference, so changing a Date after
     * setApproval_at or setSync_date changes this record.
     */
    public Date approval_at,sync_date;
    /**
     * Boxed Booleans: null stands apart from true and false, and unboxing a null one in an if
     * condition throws NullPointerException.
     */
    public Boolean approval_status, ispama;
    public Double hm_akhir,hm_awal,hmd_akhir,hmd_awal,hmt_akhir,hmt_awal;
    /**
     * Both Integers start as null; sync_flag and sync_date change only through their own setters
     * or fields, never together.
     */
    public Integer ritasi, sync_flag;

    public ClsTimesTProduksiOffline() {
    }

    public Date getApproval_at() {
        return approval_at;
    }

    public String getApproval_by() {
        return approval_by;
    }

    public String getApproval_remark() {
        return approval_remark;
    }

    public Boolean getApproval_status() {
        return approval_status;
    }

    public String getDistrict() {
        return district;
    }

    public String getDr_angle() {
        return dr_angle;
    }

    public String getDr_burden() {
        return dr_burden;
    }

    public String getDr_deephole() {
        return dr_deephole;
    }

    public String getDr_dmtr() {
        return dr_dmtr;
    }

    public String getDr_spasi() {
        return dr_spasi;
    }

    public String getDr_thole() {
        return dr_thole;
    }

    public Double getHm_akhir() {
        return hm_akhir;
    }

    public Double getHm_awal() {
        return hm_awal;
    }

    public Double getHmd_akhir() {
        return hmd_akhir;
    }

    public Double getHmd_awal() {
        return hmd_awal;
    }

    public Double getHmt_akhir() {
        return hmt_akhir;
    }

    public Double getHmt_awal() {
        return hmt_awal;
    }

    public Boolean getIspama() {
        return ispama;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Introspection lowercases the first letter after get, giving the property produksiKode
     * although the field is ProduksiKode, so field-based and getter-based mappers see different
     * names.
     */
    public String getProduksiKode() {
        return ProduksiKode;
    }

    public Integer getRitasi() {
        return ritasi;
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

    public String getTanggal() {
        return tanggal;
    }

    public String getUnit() {
        return unit;
    }

    public void setApproval_at(Date approval_at) {
        this.approval_at = approval_at;
    }

    public void setApproval_by(String approval_by) {
        this.approval_by = approval_by;
    }

    public void setApproval_remark(String approval_remark) {
        this.approval_remark = approval_remark;
    }

    public void setApproval_status(Boolean approval_status) {
        this.approval_status = approval_status;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDr_angle(String dr_angle) {
        this.dr_angle = dr_angle;
    }

    public void setDr_burden(String dr_burden) {
        this.dr_burden = dr_burden;
    }

    public void setDr_deephole(String dr_deephole) {
        this.dr_deephole = dr_deephole;
    }

    public void setDr_dmtr(String dr_dmtr) {
        this.dr_dmtr = dr_dmtr;
    }

    public void setDr_spasi(String dr_spasi) {
        this.dr_spasi = dr_spasi;
    }

    public void setDr_thole(String dr_thole) {
        this.dr_thole = dr_thole;
    }

    /**
     * Accepts any Double, including null or a value lower than hm_awal; no ordering is enforced.
     */
    public void setHm_akhir(Double hm_akhir) {
        this.hm_akhir = hm_akhir;
    }

    public void setHm_awal(Double hm_awal) {
        this.hm_awal = hm_awal;
    }

    public void setHmd_akhir(Double hmd_akhir) {
        this.hmd_akhir = hmd_akhir;
    }

    public void setHmd_awal(Double hmd_awal) {
        this.hmd_awal = hmd_awal;
    }

    public void setHmt_akhir(Double hmt_akhir) {
        this.hmt_akhir = hmt_akhir;
    }

    public void setHmt_awal(Double hmt_awal) {
        this.hmt_awal = hmt_awal;
    }

    public void setIspama(Boolean ispama) {
        this.ispama = ispama;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Assigns without this. because the capitalised field name differs from the parameter, so
     * there is no shadowing.
     */
    public void setProduksiKode(String produksiKode) {
        ProduksiKode = produksiKode;
    }

    public void setRitasi(Integer ritasi) {
        this.ritasi = ritasi;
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

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
// *** transaksi produksi offline *** //
}
