/*
 * Holds one record of values as a plain mutable object: identifiers, number pairs, approval
 * fields, dr_-prefixed text fields, sync metadata and deviation values. Every field is public and
 * has a matching getter and setter that only read or assign it. Values that look related, such as
 * totalhm beside hm_awal and hm_akhir, or total_dev beside the two dev_ values, are stored
 * separately and never computed here. Whoever fills the object must set those values consistently,
 * because changing one field leaves its companions untouched.
 */
package com.calnovik.general.mtbu.times.model;

public class ClsTimesVwProduksiHeader {

    /**
     * Exposed as the JavaBeans property "produksiKode" through getProduksiKode and
     * setProduksiKode.
     */
    public String ProduksiKode;

    public String tanggal;
    public String shift;
    public String pid;

    public String dept;
    public String nama;
    public String nrp;
    public String company;
    public String unit;
    public String egi;
    public String eqclass;

    /**
     * This awal and akhir pair and its status text are independent of hm_awal and hm_akhir below,
     * and nothing links the two pairs.
     */
    public Float hm_akhir_galrito;
    public Float hm_awal_galrito;
    public String status_galrito;

    public Float hm_awal;
    public Float hm_akhir;
    /**
     * totalhm is text, not a Float, and is not derived from hm_awal and hm_akhir. Setting either
     * of those leaves totalhm as it was.
     */
    public String totalhm;

    public String periode;
    public String lokasi;

    public String remarks;
    /**
     * approval_at is a String here, so no date parsing or validation takes place. approval_status
     * is a Boolean that stays null until it is set.
     */
    public Boolean approval_status;
    public String approval_at;
    public String approval_by;
    public String approval_remark;

    /**
     * Because this is a Boolean wrapper rather than a primitive boolean, JavaBeans naming uses the
     * get prefix, so the accessor is getIspama and not isIspama.
     */
    public Boolean ispama;

    /**
     * These dr_-prefixed values are text, so numeric use requires parsing and handling null.
     */
    public String dr_dmtr;
    public String dr_spasi;
    public String dr_thole;
    public String dr_deephole;
    public String dr_angle;
    public String dr_burden;

    public Integer sync_flag;
    /**
     * sync_date is a String here but a java.util.Date in the detail classes, so moving it between
     * them needs formatting or parsing.
     */
    public String sync_date;
    public String sync_remark;

    /**
     * total_dev is stored on its own and is not recalculated from dev_hm_awal or dev_hm_akhir. For
     * example, setting dev_hm_awal to 2.0 and dev_hm_akhir to 3.0 leaves total_dev at whatever it
     * held before.
     */
    public Float dev_hm_awal;
    public Float dev_hm_akhir;
    public Float total_dev;

    public String district;
    /**
     * ritasi is text here, while ClsTimesVwProduksiDetail types it as Integer.
     */
    public String ritasi;

    /**
     * The explicit no-argument constructor leaves every field null.
     */
    public ClsTimesVwProduksiHeader() {
    }

    public String getApproval_at() {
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

    public String getCompany() {
        return company;
    }

    public String getDept() {
        return dept;
    }

    public Float getDev_hm_akhir() {
        return dev_hm_akhir;
    }

    public Float getDev_hm_awal() {
        return dev_hm_awal;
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

    public String getEgi() {
        return egi;
    }

    public String getEqclass() {
        return eqclass;
    }

    public Float getHm_akhir() {
        return hm_akhir;
    }

    public Float getHm_akhir_galrito() {
        return hm_akhir_galrito;
    }

    public Float getHm_awal() {
        return hm_awal;
    }

    public Float getHm_awal_galrito() {
        return hm_awal_galrito;
    }

    /**
     * Returns the wrapper as stored, so the result is null until setIspama has been called.
     */
    public Boolean getIspama() {
        return ispama;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPid() {
        return pid;
    }

    public String getProduksiKode() {
        return ProduksiKode;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRitasi() {
        return ritasi;
    }

    public String getShift() {
        return shift;
    }

    public String getStatus_galrito() {
        return status_galrito;
    }

    public String getSync_date() {
        return sync_date;
    }

    public Integer getSync_flag() {
        return sync_flag;
    }

    public String getSync_remark() {
        return sync_remark;
    }

    public String getTanggal() {
        return tanggal;
    }

    /**
     * Returns the stored value without computing anything from the other deviation fields.
     */
    public Float getTotal_dev() {
        return total_dev;
    }

    /**
     * Returns whatever text was last set, even if hm_awal or hm_akhir have changed since.
     */
    public String getTotalhm() {
        return totalhm;
    }

    public String getUnit() {
        return unit;
    }

    public void setApproval_at(String approval_at) {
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

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDev_hm_akhir(Float dev_hm_akhir) {
        this.dev_hm_akhir = dev_hm_akhir;
    }

    public void setDev_hm_awal(Float dev_hm_awal) {
        this.dev_hm_awal = dev_hm_awal;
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

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setEqclass(String eqclass) {
        this.eqclass = eqclass;
    }

    /**
     * Updates only this field; totalhm and total_dev keep their previous values.
     */
    public void setHm_akhir(Float hm_akhir) {
        this.hm_akhir = hm_akhir;
    }

    public void setHm_akhir_galrito(Float hm_akhir_galrito) {
        this.hm_akhir_galrito = hm_akhir_galrito;
    }

    public void setHm_awal(Float hm_awal) {
        this.hm_awal = hm_awal;
    }

    public void setHm_awal_galrito(Float hm_awal_galrito) {
        this.hm_awal_galrito = hm_awal_galrito;
    }

    public void setIspama(Boolean ispama) {
        this.ispama = ispama;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * The parameter has the same name as the field, so this is required. Without it, the
     * assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setProduksiKode(String ProduksiKode) {
        this.ProduksiKode = ProduksiKode;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRitasi(String ritasi) {
        this.ritasi = ritasi;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStatus_galrito(String status_galrito) {
        this.status_galrito = status_galrito;
    }

    /**
     * Takes text, so no date format is enforced.
     */
    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(Integer sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setSync_remark(String sync_remark) {
        this.sync_remark = sync_remark;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTotal_dev(Float total_dev) {
        this.total_dev = total_dev;
    }

    public void setTotalhm(String totalhm) {
        this.totalhm = totalhm;
    }

    /**
     * Stores the argument as given, null included.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }
}
