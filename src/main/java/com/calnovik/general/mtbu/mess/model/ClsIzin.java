/*
 * Holds one permit record: twenty string fields and two Boolean approval flags, each with a plain
 * getter and setter and no checks. The public fields and the accessors share the same state. Apart
 * from the two flags, every value is kept as the text it was given, including dates, times and the
 * status fields, and a field never set reads as null.
 */
package com.calnovik.general.mtbu.mess.model;

public class ClsIzin {
    /**
     * Check-in and check-out times are stored twice, in cek_in/cek_out and in
     * cek_in_act/cek_out_act. The two pairs are never linked, parsed or compared here.
     */
    public String cek_in,cek_out,tanggal,nama,nrp,keperluan,keterangan,district,pid,
            tanggal_in,cek_in_act,cek_out_act,tujuan,statusizin,approval1stat,posisi_act,
    app_atasan_by,app_atasan_remark,app_pm_by,app_pm_remark;
    /**
     * These flags are boxed Booleans and can be true, false or null when unset. A bare test such
     * as if (getApp_pm_status()) throws NullPointerException on null, while
     * Boolean.TRUE.equals(...) treats null as not true.
     */
    public Boolean app_atasan_status,app_pm_status;

    public String getApp_atasan_by() {
        return app_atasan_by;
    }

    public String getApp_atasan_remark() {
        return app_atasan_remark;
    }

    /**
     * Returns the box as stored, so the caller must allow for null.
     */
    public Boolean getApp_atasan_status() {
        return app_atasan_status;
    }

    public String getApp_pm_by() {
        return app_pm_by;
    }

    public String getApp_pm_remark() {
        return app_pm_remark;
    }

    public Boolean getApp_pm_status() {
        return app_pm_status;
    }

    /**
     * approval1stat and statusizin are strings, unlike the two Boolean flags, so they are checked
     * by comparing text, not by testing a boolean.
     */
    public String getApproval1stat() {
        return approval1stat;
    }

    public String getCek_in() {
        return cek_in;
    }

    public String getCek_in_act() {
        return cek_in_act;
    }

    public String getCek_out() {
        return cek_out;
    }

    public String getCek_out_act() {
        return cek_out_act;
    }

    public String getDistrict() {
        return district;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getKeterangan() {
        return keterangan;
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

    public String getPosisi_act() {
        return posisi_act;
    }

    public String getStatusizin() {
        return statusizin;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTanggal_in() {
        return tanggal_in;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setApp_atasan_by(String app_atasan_by) {
        this.app_atasan_by = app_atasan_by;
    }

    public void setApp_atasan_remark(String app_atasan_remark) {
        this.app_atasan_remark = app_atasan_remark;
    }

    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public void setApp_atasan_status(Boolean app_atasan_status) {
        this.app_atasan_status = app_atasan_status;
    }

    public void setApp_pm_by(String app_pm_by) {
        this.app_pm_by = app_pm_by;
    }

    public void setApp_pm_remark(String app_pm_remark) {
        this.app_pm_remark = app_pm_remark;
    }

    /**
     * The same as above: null clears the flag and makes the getter return null.
     */
    public void setApp_pm_status(Boolean app_pm_status) {
        this.app_pm_status = app_pm_status;
    }

    public void setApproval1stat(String approval1stat) {
        this.approval1stat = approval1stat;
    }

    public void setCek_in(String cek_in) {
        this.cek_in = cek_in;
    }

    public void setCek_in_act(String cek_in_act) {
        this.cek_in_act = cek_in_act;
    }

    public void setCek_out(String cek_out) {
        this.cek_out = cek_out;
    }

    public void setCek_out_act(String cek_out_act) {
        this.cek_out_act = cek_out_act;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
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

    public void setPosisi_act(String posisi_act) {
        this.posisi_act = posisi_act;
    }

    public void setStatusizin(String statusizin) {
        this.statusizin = statusizin;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTanggal_in(String tanggal_in) {
        this.tanggal_in = tanggal_in;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }
}
