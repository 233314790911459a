/*
 * Holds one list row as public fields with plain get/set pairs. Only the implicit empty
 * constructor exists. The counts and the total use the wrapper types Integer and Float, so a row
 * that was never filled keeps them null rather than zero, and a caller can tell a missing value
 * from a real 0.
 */
package com.calnovik.hcnoi.model;

public class ClsListDeklarasi {
    /**
     * status_id and status_desc are stored independently, so setting one does not update the
     * other; tgl_noi is text and is never parsed.
     */
    public String pid, no_form, nrp, nama, dept, district, tgl_noi, keterangan, status_id, status_desc, tipe;
    /**
     * Unboxing a null here throws NullPointerException; for example, int n = row.getJml_kwitansi()
     * fails on an unfilled row. Check for null first, or keep the value as an Integer.
     */
    public Integer jml_kwitansi, jumlah_item;
    /**
     * This works the same way as the counts: a null Float from getJml_biaya fails when assigned to
     * a primitive float.
     */
    public Float jml_biaya;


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
