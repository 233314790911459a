/*
 * Mutable bean of forty String fields plus approval_status, wh, sync_flag and sync_date, every one
 * reachable both as a public field and through a getter and setter. The String group keeps each
 * value as text, so any arithmetic or date handling needs parsing by the caller, and malformed
 * text only fails at that point. Both this class and ClsTimesTProduksiOffline carry ProduksiKode
 * and pid, but nothing here links one instance to another or one field to another; any matching is
 * left to calling code.
 */
package com.calnovik.omas.model;

import java.util.Date;

public class ClsTimesTProduksiDetailOffline {
    /**
     * One declaration gives all forty String fields the same public modifier; the names mix lower
     * case, underscores and one capitalised name, ProduksiKode, and each accessor follows the
     * spelling of its field.
     */
    public String aktivitas, angle, approval_remark, brand, burden, deephole,disposal,district,
            dr_bit, dr_brand, dr_catatan, dr_cluster,dr_elevasi, dr_flusing, dr_prodty, dr_pulldown,dr_rl,
            dr_rpm,dr_seam,dr_sn, dr_type,foto, front,indmtr,jamakhir,jamawal,lokasi,material,nama,nrp,pid,
            ProduksiKode,proses,ritasi,sn,spacing,sumber, sync_remark,thole, type;
    /**
     * Boxed types: approval_status, wh and sync_flag are null until set, so unboxing them early
     * throws NullPointerException, and a null approval_status is a third state besides true and
     * false.
     */
    public Boolean approval_status;
    public Double wh;
    public Integer sync_flag;
    /**
     * Held by reference; getSync_date and setSync_date neither copy nor check the Date, so
     * changing it outside alters this record.
     */
    public Date sync_date;

    /**
     * Leaves all forty-four fields null.
     */
    public ClsTimesTProduksiDetailOffline() {
    }

    public String getAktivitas() {
        return aktivitas;
    }

    public String getAngle() {
        return angle;
    }

    public String getApproval_remark() {
        return approval_remark;
    }

    /**
     * Uses get rather than is; for a boxed Boolean, JavaBeans introspection accepts only get, so
     * the property still comes out as approval_status.
     */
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

    /**
     * foto is a plain String here; nothing loads, encodes or checks what it holds.
     */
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

    /**
     * JavaBeans introspection lowercases the first letter after get, so this getter defines the
     * property produksiKode while the field is ProduksiKode; a bean-based mapper and a field-based
     * one will therefore use different keys for the same value.
     */
    public String getProduksiKode() {
        return ProduksiKode;
    }

    public String getProses() {
        return proses;
    }

    /**
     * ritasi is text here but Integer in ClsTimesTProduksiOffline, so copying between the two
     * needs Integer.parseInt or String.valueOf, and parseInt throws NumberFormatException on null
     * or non-digit text.
     */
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

    public Date getSync_date() {
        return sync_date;
    }

    /**
     * sync_flag and sync_date are independent fields; nothing here updates one when the other is
     * set.
     */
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

    /**
     * Each setter stores its argument unchanged, with no trimming or null check, so null clears a
     * previous value.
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

    /**
     * No this. is needed: Java names are case-sensitive, so the parameter produksiKode does not
     * shadow the field ProduksiKode and the assignment reaches the field.
     */
    public void setProduksiKode(String produksiKode) {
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
// *** transaksi produksi detail offline *** //
}
