/*
 * Holds one record as a mutable bean: identifiers, unit and shift, three groups of hm readings,
 * approval details and a set of dr_ fields. The other shown models repeat its ProduksiKode string
 * alongside pid, district and the sync pair, but no code here enforces any link between records.
 * Every field is public and every accessor passes the value through unchanged, so reading the
 * field or calling the getter gives the same result.
 */
package com.calnovik.general.mtbu.times.model;

import java.util.Date;

public class ClsTimesTProduksi {

    public String pid;
    public String ProduksiKode;
    public String district;
    public String unit;
    public String shift;
    /**
     * tanggal is a String, not a Date, so its format is whatever callers store, and no parsing or
     * ordering is done here.
     */
    public String tanggal;
    public String lokasi;
    /**
     * ritasi is an Integer here, while ClsTimesTProduksiDetail keeps ritasi as a String, so
     * copying between them needs a conversion.
     */
    public Integer ritasi;
    /**
     * Three _awal/_akhir Double pairs are kept (hm_, hmd_ and hmt_), and none is checked against
     * its partner, so an _akhir lower than its _awal is stored as given.
     */
    public Double hm_awal;
    public Double hm_akhir;
    /**
     * The four approval_ fields are independent, so setting approval_status does not fill
     * approval_by or approval_at.
     */
    public String approval_by;
    public Date approval_at;
    public String approval_remark;
    /**
     * approval_status is a Boolean rather than a boolean, so it has three states: null until set,
     * then true or false.
     */
    public Boolean approval_status;
    /**
     * The dr_ values are strings, so any numeric checks on them fall to callers.
     */
    public String dr_thole;
    public String dr_dmtr;
    public String dr_angle;
    public String dr_deephole;
    public String dr_spasi;
    public String dr_burden;
    public Double hmd_awal;
    public Double hmd_akhir;
    public Double hmt_awal;
    public Double hmt_akhir;

    /**
     * ispama is a boxed Boolean exposed through getIspama, because the JavaBeans is prefix applies
     * only to a primitive boolean.
     */
    public Boolean ispama;
    public Integer sync_flag;
    public Date sync_date;

    public ClsTimesTProduksi(){}

    /**
     * Returns the internal Date, so a caller who mutates it changes approval_at in this record.
     */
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
}
