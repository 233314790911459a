/*
 * Holds one header record as a plain mutable bean. Every value is a public field with a matching
 * getter and setter, and no method does more than read or assign its field, so nothing is
 * computed, checked or defaulted here. Text, identity and approval values sit beside sync
 * bookkeeping and a block of numeric and string measurements. All of them start as null until some
 * caller sets them.
 */
package com.calnovik.omas.model;

/**
 * Because the fields are public, code may bypass the accessors entirely. A getter returns exactly
 * what was last written by either route, including null, so changing a setter alone would not
 * change what direct field writes store.
 */
public class ClsTimesVwProduksiHeaderOffline {
    /**
     * This is the only field whose name starts with a capital letter. Its setter parameter differs
     * only in case, which is why setProduksiKode can assign without this. and still reach the
     * field rather than the parameter.
     */
    public String ProduksiKode;
    public String pid;
    public String nrp;
    public String nama;
    public String company;
    public String dept;
    public String tanggal;
    public String shift;
    /**
     * Kept as String while the hm_ values below are Float, so no code here ties totalhm to them. A
     * caller wanting arithmetic must parse it itself.
     */
    public String totalhm;
    public String remarks;
    public String approval_by;
    public String approval_remark;
    public String approval_at;
    /**
     * Boolean rather than boolean, so there are three states: true, false, and null when never
     * set. Unboxing a null here into a primitive, as in an if test, throws NullPointerException.
     */
    public Boolean approval_status;
    public Boolean ispama;

    /**
     * Integer, so an unset flag reads as null, not 0. Comparing it with == against another Integer
     * compares references outside the small cached range, so equals or intValue is the reliable
     * check.
     */
    public Integer sync_flag;
    public String sync_remark;
    public String sync_date;

    public String ritasi;

    public String egi;
    public String district;
    public String lokasi;
    public String unit;
    public String eqclass;
    /**
     * These seven values are independent boxed Floats. total_dev is stored, not derived from
     * dev_hm_awal and dev_hm_akhir, so setting one never updates another.
     */
    public Float hm_awal;
    public Float hm_akhir;
    public Float hm_awal_galrito;
    public Float hm_akhir_galrito;
    public Float dev_hm_awal;
    public Float dev_hm_akhir;
    public Float total_dev;
    /**
     * The dr_ values are strings, so this class neither parses nor range-checks any numeric
     * content they carry.
     */
    public String dr_deephole;
    public String dr_dmtr;
    public String dr_thole;
    public String dr_angle;
    public String dr_burden;
    public String dr_spasi;
    public String periode;
    public String status_galrito;

    public String getProduksiKode() {
        return ProduksiKode;
    }

    public String getPid() {
        return pid;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getCompany() {
        return company;
    }

    public String getDept() {
        return dept;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getShift() {
        return shift;
    }

    public String getTotalhm() {
        return totalhm;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getApproval_by() {
        return approval_by;
    }

    public String getApproval_remark() {
        return approval_remark;
    }

    public String getApproval_at() {
        return approval_at;
    }

    /**
     * Returns the boxed value as stored, so a caller testing it directly must handle null first.
     */
    public Boolean getApproval_status() {
        return approval_status;
    }

    public Boolean getIspama() {
        return ispama;
    }

    public Integer getSync_flag() {
        return sync_flag;
    }

    public String getSync_remark() {
        return sync_remark;
    }

    public String getSync_date() {
        return sync_date;
    }

    public String getRitasi() {
        return ritasi;
    }

    public String getEgi() {
        return egi;
    }

    public String getDistrict() {
        return district;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getUnit() {
        return unit;
    }

    public String getEqclass() {
        return eqclass;
    }

    public Float getHm_awal() {
        return hm_awal;
    }

    public Float getHm_akhir() {
        return hm_akhir;
    }

    public Float getHm_awal_galrito() {
        return hm_awal_galrito;
    }

    public Float getHm_akhir_galrito() {
        return hm_akhir_galrito;
    }

    public Float getDev_hm_awal() {
        return dev_hm_awal;
    }

    public Float getDev_hm_akhir() {
        return dev_hm_akhir;
    }

    public Float getTotal_dev() {
        return total_dev;
    }

    public String getDr_deephole() {
        return dr_deephole;
    }

    public String getDr_dmtr() {
        return dr_dmtr;
    }

    public String getDr_thole() {
        return dr_thole;
    }

    public String getDr_angle() {
        return dr_angle;
    }

    public String getDr_burden() {
        return dr_burden;
    }

    public String getDr_spasi() {
        return dr_spasi;
    }

    public String getPeriode() {
        return periode;
    }

    public String getStatus_galrito() {
        return status_galrito;
    }

    /**
     * Plain assignment with no trimming or validation. The same holds for every setter below, so
     * empty strings and nulls are stored as given.
     */
    public void setProduksiKode(String produksiKode) {
        ProduksiKode = produksiKode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTotalhm(String totalhm) {
        this.totalhm = totalhm;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setApproval_by(String approval_by) {
        this.approval_by = approval_by;
    }

    public void setApproval_remark(String approval_remark) {
        this.approval_remark = approval_remark;
    }

    public void setApproval_at(String approval_at) {
        this.approval_at = approval_at;
    }

    public void setApproval_status(Boolean approval_status) {
        this.approval_status = approval_status;
    }

    public void setIspama(Boolean ispama) {
        this.ispama = ispama;
    }

    public void setSync_flag(Integer sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setSync_remark(String sync_remark) {
        this.sync_remark = sync_remark;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public void setRitasi(String ritasi) {
        this.ritasi = ritasi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setEqclass(String eqclass) {
        this.eqclass = eqclass;
    }

    public void setHm_awal(Float hm_awal) {
        this.hm_awal = hm_awal;
    }

    public void setHm_akhir(Float hm_akhir) {
        this.hm_akhir = hm_akhir;
    }

    public void setHm_awal_galrito(Float hm_awal_galrito) {
        this.hm_awal_galrito = hm_awal_galrito;
    }

    public void setHm_akhir_galrito(Float hm_akhir_galrito) {
        this.hm_akhir_galrito = hm_akhir_galrito;
    }

    public void setDev_hm_awal(Float dev_hm_awal) {
        this.dev_hm_awal = dev_hm_awal;
    }

    public void setDev_hm_akhir(Float dev_hm_akhir) {
        this.dev_hm_akhir = dev_hm_akhir;
    }

    public void setTotal_dev(Float total_dev) {
        this.total_dev = total_dev;
    }

    public void setDr_deephole(String dr_deephole) {
        this.dr_deephole = dr_deephole;
    }

    public void setDr_dmtr(String dr_dmtr) {
        this.dr_dmtr = dr_dmtr;
    }

    public void setDr_thole(String dr_thole) {
        this.dr_thole = dr_thole;
    }

    public void setDr_angle(String dr_angle) {
        this.dr_angle = dr_angle;
    }

    public void setDr_burden(String dr_burden) {
        this.dr_burden = dr_burden;
    }

    public void setDr_spasi(String dr_spasi) {
        this.dr_spasi = dr_spasi;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setStatus_galrito(String status_galrito) {
        this.status_galrito = status_galrito;
    }
}
