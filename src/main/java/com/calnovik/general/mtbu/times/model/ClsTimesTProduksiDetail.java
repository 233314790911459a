/*
 * Holds one detail line as a mutable bean with public fields and pass-through accessors, linked to
 * other records only by the ProduksiKode string it stores. Almost all of its fields are strings,
 * so numeric-looking values such as ritasi, angle or burden are stored unparsed; wh is the one
 * Double. A group of dr_ fields, plus thole and spacing, sits beside similarly named fields (type,
 * brand, sn, angle, deephole, burden), and no code ties the two groups together.
 */
package com.calnovik.general.mtbu.times.model;

import java.util.Date;

public class ClsTimesTProduksiDetail {

    public String pid;
    /**
     * ProduksiKode shares its value with ClsTimesTProduksi, and its getter and setter map it to
     * the bean property produksiKode.
     */
    public String ProduksiKode;
    public String district;
    public String proses;
    public String aktivitas;
    public String lokasi;
    public String nrp;
    public String nama;
    /**
     * jamawal and jamakhir are strings, and no duration is derived from them here.
     */
    public String jamawal;
    public String jamakhir;
    /**
     * ritasi is stored as text, so a blank or non-numeric value is accepted unchanged.
     */
    public String ritasi;
    public String disposal;
    public String material;
    /**
     * wh is the only numeric field in the class and, being a Double, is null until set.
     */
    public Double wh;
    public String indmtr;
    /**
     * type and dr_type are separate fields with separate accessors, so setting one leaves the
     * other untouched.
     */
    public String type;
    public String sn;
    /**
     * brand and sn likewise have dr_ counterparts (dr_brand, dr_sn) that are stored independently.
     */
    public String brand;
    public String front;
    /**
     * angle, deephole and burden resemble the dr_ fields of ClsTimesTProduksi, but nothing here
     * copies values from that record.
     */
    public String angle;
    public String deephole;
    public String burden;
    public String sumber;
    /**
     * foto is a plain String, and this class does not interpret or check its content.
     */
    public String foto;
    public String approval_remark;
    /**
     * This approval_status is separate from the field of the same name in ClsTimesTProduksi, and
     * nothing here keeps the two in step.
     */
    public Boolean approval_status;
    /**
     * sync_remark appears here, in ClsTimesTBreakdown and in ClsTimesTLostTime, but not in
     * ClsTimesTProduksi.
     */
    public String sync_remark;

    /**
     * dr_flusing keeps this exact spelling in the field, the getter and the setter, so any mapping
     * by name must use it as is.
     */
    public String dr_flusing;
    public String dr_type;
    public String dr_bit;
    public String dr_rpm;
    public String dr_brand;
    public String dr_sn;
    public String dr_prodty;
    public String dr_seam;
    public String dr_elevasi;
    public String dr_rl;
    public String dr_cluster;
    public String dr_catatan;
    public String dr_pulldown;
    /**
     * thole and spacing have no dr_ prefix, although ClsTimesTProduksi stores dr_thole and
     * dr_spasi, so values moved between them must be mapped by hand.
     */
    public String thole;
    public String spacing;

    public Integer sync_flag;
    public Date sync_date;

    /**
     * The no-argument constructor sets nothing, so every field, including wh and sync_flag, starts
     * null.
     */
    public ClsTimesTProduksiDetail(){}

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

    public String getDr_bit() {
        return dr_bit;
    }

    public String getDr_brand() {
        return dr_brand;
    }

    public String getDr_catatan() {
        return dr_catatan;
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

    public String getDr_prodty() {
        return dr_prodty;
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

    public String getRitasi() {
        return ritasi;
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
     * Returns the internal Date reference, not a copy.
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

    public Double getWh() {
        return wh;
    }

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

    public void setDr_bit(String dr_bit) {
        this.dr_bit = dr_bit;
    }

    public void setDr_brand(String dr_brand) {
        this.dr_brand = dr_brand;
    }

    public void setDr_catatan(String dr_catatan) {
        this.dr_catatan = dr_catatan;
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

    public void setDr_prodty(String dr_prodty) {
        this.dr_prodty = dr_prodty;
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

    public void setProduksiKode(String produksiKode) {
        // The unqualified assignment targets the capitalised field, since the parameter name
        // differs from it in case.
        ProduksiKode = produksiKode;
    }

    public void setProses(String proses) {
        this.proses = proses;
    }

    public void setRitasi(String ritasi) {
        this.ritasi = ritasi;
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

    public void setWh(Double wh) {
        this.wh = wh;
    }
}
