/*
 * Holds one record of drilling-related values as a plain mutable object, with no logic of its own.
 * Every field is public and has a matching getter and setter that only read or assign it, so
 * callers may use either route and both see the same state. All field types are reference types,
 * so a fresh instance starts with every value null. Nothing checks, converts or links the values,
 * and no call order is required.
 */
package com.calnovik.general.mtbu.times.model;

import java.util.Date;

public class ClsTimesTProduksiDetailDrilling {

    /**
     * The field name starts with a capital letter, but the accessor pair below is named so that
     * JavaBeans introspection reports the property as "produksiKode". Code that reads the public
     * field directly and code that goes through reflection therefore use differently spelled names
     * for the same value.
     */
    public String ProduksiKode;

    /**
     * These values are kept as text, including jamawal and jamakhir, so no format is checked.
     * Comparing two of them compares characters, not numbers: "9" sorts after "10" because '9' is
     * greater than '1'.
     */
    public String pid;
    public String sumber;
    public String nama;
    public String nrp;
    public String indmtr;
    public String unit;
    public String jamawal;
    public String jamakhir;

    public String material;
    public String disposal;
    public String district;
    public String lokasi;

    /**
     * The dr_-prefixed fields are separate from their unprefixed counterparts (brand and dr_brand,
     * sn and dr_sn, type and dr_type). Setting one of a pair leaves the other unchanged.
     */
    public String brand;
    public String sn;
    public String dr_brand;
    public String dr_sn;

    public String aktivitas;
    public String type;
    public String thole;
    public String dr_type;
    public String deephole;
    public String front;
    public String dr_flusing;

    public String proses;
    public String dr_pulldown;

    /**
     * These values are strings, not numbers, so any arithmetic on them has to parse them first and
     * must handle null, empty or non-numeric text.
     */
    public String angle;
    public String burden;
    public String spacing;

    public String foto;

    /**
     * wh and sync_flag are boxed numbers and start as null. Unboxing them into a primitive, as in
     * double d = getWh(), throws NullPointerException until a value has been set.
     */
    public Double wh;

    public String dr_seam;
    public String dr_rl;
    public String dr_rpm;
    public String dr_cluster;
    public String dr_elevasi;

    public Integer sync_flag;
    /**
     * java.util.Date is mutable, and the getter returns this same object. A caller that changes
     * the returned Date changes this record too.
     */
    public Date sync_date;
    public String sync_remark;

    /**
     * A Boolean wrapper allows three states: null before it is set, then true or false. A test
     * such as if (getApproval_status()) throws NullPointerException while the value is still null.
     */
    public Boolean approval_status;
    public String approval_remark;

    /**
     * Each getter returns its field exactly as stored, with no copy and no default value
     * substituted for null.
     */
    public String getAktivitas() {
        return aktivitas;
    }

    public String getAngle() {
        return angle;
    }

    public String getApproval_remark() {
        return approval_remark;
    }

    public Boolean getApproval_status() {
        return approval_status;
    }

    public String getBrand() {
        return brand;
    }

    public String getBurden() {
        return burden;
    }

    public String getDeephole() {
        return deephole;
    }

    public String getDisposal() {
        return disposal;
    }

    public String getDistrict() {
        return district;
    }

    public String getDr_brand() {
        return dr_brand;
    }

    public String getDr_cluster() {
        return dr_cluster;
    }

    public String getDr_elevasi() {
        return dr_elevasi;
    }

    public String getDr_flusing() {
        return dr_flusing;
    }

    public String getDr_pulldown() {
        return dr_pulldown;
    }

    public String getDr_rl() {
        return dr_rl;
    }

    public String getDr_rpm() {
        return dr_rpm;
    }

    public String getDr_seam() {
        return dr_seam;
    }

    public String getDr_sn() {
        return dr_sn;
    }

    public String getDr_type() {
        return dr_type;
    }

    public String getFoto() {
        return foto;
    }

    public String getFront() {
        return front;
    }

    public String getIndmtr() {
        return indmtr;
    }

    public String getJamakhir() {
        return jamakhir;
    }

    public String getJamawal() {
        return jamawal;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getMaterial() {
        return material;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getProduksiKode() {
        return ProduksiKode;
    }

    public String getProses() {
        return proses;
    }

    public String getSn() {
        return sn;
    }

    public String getSpacing() {
        return spacing;
    }

    public String getSumber() {
        return sumber;
    }

    /**
     * Returns the stored Date reference itself, so the record and the caller share one mutable
     * object.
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

    public String getThole() {
        return thole;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public Double getWh() {
        return wh;
    }

    /**
     * Each setter assigns its argument as given, including null. Because the fields are public,
     * any check added here would not cover code that writes the fields directly.
     */
    public void setAktivitas(String aktivitas) {
        this.aktivitas = aktivitas;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public void setApproval_remark(String approval_remark) {
        this.approval_remark = approval_remark;
    }

    public void setApproval_status(Boolean approval_status) {
        this.approval_status = approval_status;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBurden(String burden) {
        this.burden = burden;
    }

    public void setDeephole(String deephole) {
        this.deephole = deephole;
    }

    public void setDisposal(String disposal) {
        this.disposal = disposal;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDr_brand(String dr_brand) {
        this.dr_brand = dr_brand;
    }

    public void setDr_cluster(String dr_cluster) {
        this.dr_cluster = dr_cluster;
    }

    public void setDr_elevasi(String dr_elevasi) {
        this.dr_elevasi = dr_elevasi;
    }

    public void setDr_flusing(String dr_flusing) {
        this.dr_flusing = dr_flusing;
    }

    public void setDr_pulldown(String dr_pulldown) {
        this.dr_pulldown = dr_pulldown;
    }

    public void setDr_rl(String dr_rl) {
        this.dr_rl = dr_rl;
    }

    public void setDr_rpm(String dr_rpm) {
        this.dr_rpm = dr_rpm;
    }

    public void setDr_seam(String dr_seam) {
        this.dr_seam = dr_seam;
    }

    public void setDr_sn(String dr_sn) {
        this.dr_sn = dr_sn;
    }

    public void setDr_type(String dr_type) {
        this.dr_type = dr_type;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public void setIndmtr(String indmtr) {
        this.indmtr = indmtr;
    }

    public void setJamakhir(String jamakhir) {
        this.jamakhir = jamakhir;
    }

    public void setJamawal(String jamawal) {
        this.jamawal = jamawal;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * The parameter name differs from the field only in case, so the unqualified assignment
     * targets the field without needing this.
     */
    public void setProduksiKode(String produksiKode) {
        ProduksiKode = produksiKode;
    }

    public void setProses(String proses) {
        this.proses = proses;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSpacing(String spacing) {
        this.spacing = spacing;
    }

    public void setSumber(String sumber) {
        this.sumber = sumber;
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

    public void setThole(String thole) {
        this.thole = thole;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Accepts null, which later unboxing code then has to handle.
     */
    public void setWh(Double wh) {
        this.wh = wh;
    }
}
