/*
 * Holds one row of the GetDokumenNoi list. Gson fills the public fields from matching JSON keys.
 * Unlike the other models, the numeric fields are boxed (Float and Integer), so a missing or null
 * key stays null instead of becoming 0. Callers must check those getters for null before doing
 * arithmetic or assigning to a primitive.
 */
package com.calnovik.onepama.brcb.gardanor.model;

public class ClsListHistory {
    public String dept;
    public String district;
    /**
     * For example, `float total = row.getJml_biaya();` throws a NullPointerException when the
     * server omitted jml_biaya, because unboxing null fails.
     */
    public Float jml_biaya;
    /**
     * Boxed like jumlah_item, so a null can show that the count was missing rather than zero.
     */
    public Integer jml_kwitansi;
    public Integer jumlah_item;
    public String keterangan;
    public String nama;
    public String no_form;
    public String nrp;
    public String pid;
    public String status_desc;
    public String status_id;
    public String tgl_noi;
    /**
     * Kept as raw text; no type values are defined or checked here.
     */
    public String tipe;

    public String getDept() {
        return dept;
    }

    public String getDistrict() {
        return district;
    }

    public Float getJml_biaya() {
        return jml_biaya;
    }

    public Integer getJml_kwitansi() {
        return jml_kwitansi;
    }

    public Integer getJumlah_item() {
        return jumlah_item;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getNama() {
        return nama;
    }

    public String getNo_form() {
        return no_form;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getStatus_id() {
        return status_id;
    }

    public String getTgl_noi() {
        return tgl_noi;
    }

    public String getTipe() {
        return tipe;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setJml_biaya(Float jml_biaya) {
        this.jml_biaya = jml_biaya;
    }

    public void setJml_kwitansi(Integer jml_kwitansi) {
        this.jml_kwitansi = jml_kwitansi;
    }

    public void setJumlah_item(Integer jumlah_item) {
        this.jumlah_item = jumlah_item;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNo_form(String no_form) {
        this.no_form = no_form;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public void setTgl_noi(String tgl_noi) {
        this.tgl_noi = tgl_noi;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }
}
