/*
 * Holds one record of string, date and int values in public fields, with getters and setters that
 * pass values through untouched. Most values are kept as text, while tgl_create_revisi and
 * modified_date are java.util.Date objects. No constructor is declared, so instances come from the
 * implicit no-argument one with every string and date null and both ints 0.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.Date;

public class ClsAtrRevisiHrga {
    /**
     * The in/out values, sync_date and tanggal_absensi are plain strings, so any format rule
     * belongs to whoever fills them. Nothing here parses or compares them.
     */
    public String pid_revisi,actual_in,actual_out,employee_id,no_revisi,nrp,shift
            ,permision_code,permision_desc,reason,revisi_in,revisi_out,sync_date,tanggal_absensi,url_evidence,work_code;
    /**
     * Date is mutable, and the accessors hand the same reference in and out. A caller that changes
     * a Date it passed in or got back therefore changes this record too.
     */
    public Date tgl_create_revisi,modified_date;
    /**
     * Both ints default to 0 when never set, so 0 can't be told apart from an unset value.
     * sysnc_status keeps that spelling in the field and in getSysnc_status/setSysnc_status, so
     * renaming it changes the names any name-based mapping sees.
     */
    public int status_documen,sysnc_status;

    public int getSysnc_status() {
        return sysnc_status;
    }

    public void setSysnc_status(int sysnc_status) {
        this.sysnc_status = sysnc_status;
    }

    public String getActual_in() {
        return actual_in;
    }

    public String getActual_out() {
        return actual_out;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    /**
     * Returns the stored Date reference itself, not a copy.
     */
    public Date getModified_date() {
        return modified_date;
    }

    public String getNo_revisi() {
        return no_revisi;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPermision_code() {
        return permision_code;
    }

    public String getPermision_desc() {
        return permision_desc;
    }

    public String getPid_revisi() {
        return pid_revisi;
    }

    public String getReason() {
        return reason;
    }

    public String getRevisi_in() {
        return revisi_in;
    }

    public String getRevisi_out() {
        return revisi_out;
    }

    public String getShift() {
        return shift;
    }

    public int getStatus_documen() {
        return status_documen;
    }

    public String getSync_date() {
        return sync_date;
    }

    public Date getTgl_create_revisi() {
        return tgl_create_revisi;
    }

    public String getUrl_evidence() {
        return url_evidence;
    }

    public String getWork_code() {
        return work_code;
    }

    public void setActual_in(String actual_in) {
        this.actual_in = actual_in;
    }

    public void setActual_out(String actual_out) {
        this.actual_out = actual_out;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to it show through this record.
     */
    public void setModified_date(Date modified_date) {
        this.modified_date = modified_date;
    }

    public void setNo_revisi(String no_revisi) {
        this.no_revisi = no_revisi;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPermision_code(String permision_code) {
        this.permision_code = permision_code;
    }

    public void setPermision_desc(String permision_desc) {
        this.permision_desc = permision_desc;
    }

    public void setPid_revisi(String pid_revisi) {
        this.pid_revisi = pid_revisi;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRevisi_in(String revisi_in) {
        this.revisi_in = revisi_in;
    }

    public void setRevisi_out(String revisi_out) {
        this.revisi_out = revisi_out;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStatus_documen(int status_documen) {
        this.status_documen = status_documen;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public void setTanggal_absensi(String tanggal_absensi) {
        this.tanggal_absensi = tanggal_absensi;
    }

    public void setTgl_create_revisi(Date tgl_create_revisi) {
        this.tgl_create_revisi = tgl_create_revisi;
    }

    public void setUrl_evidence(String url_evidence) {
        this.url_evidence = url_evidence;
    }

    public void setWork_code(String work_code) {
        this.work_code = work_code;
    }
}
