/*
 * Describes one record with mostly String fields, two int fields and one java.util.Date, all
 * public and each with a getter and setter that store or return the value as given. Times such as
 * revisi_in, actual_in and sync_date are text, while modified_date is a Date object, so the two
 * kinds of time value need different handling when compared or formatted.
 */
package com.calnovik.general.model;

import java.util.Date;

public class ClsAtrRevisi {
    public String pid_revisi;
    public String no_revisi;
    public String nrp;
    public String employee_id;
    public String permision_code;
    public String permision_desc;
    public String tgl_create_revisi;
    public String reason;
    public String revisi_in;
    public String revisi_out;
    public String actual_in;
    public String actual_out;
    public String work_code;
    /**
     * Primitive int, so it starts at 0 on a new instance and cannot be null; nothing here limits
     * which numbers are allowed.
     */
    public int status_documen;
    /**
     * Also a primitive int defaulting to 0; the field is spelled sysnc_status while the related
     * date field is sync_date, and the accessors follow each spelling.
     */
    public int sysnc_status;
    public String sync_date;
    /**
     * The only Date field; getModified_date returns this same object, so a caller that changes it
     * with setTime also changes this record.
     */
    public Date modified_date;


    public String getPid_revisi() {
        return pid_revisi;
    }

    public void setPid_revisi(String pid_revisi) {
        this.pid_revisi = pid_revisi;
    }

    public String getNo_revisi() {
        return no_revisi;
    }

    public void setNo_revisi(String no_revisi) {
        this.no_revisi = no_revisi;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getPermision_code() {
        return permision_code;
    }

    public void setPermision_code(String permision_code) {
        this.permision_code = permision_code;
    }

    public String getPermision_desc() {
        return permision_desc;
    }

    public void setPermision_desc(String permision_desc) {
        this.permision_desc = permision_desc;
    }

    public String getTgl_create_revisi() {
        return tgl_create_revisi;
    }

    public void setTgl_create_revisi(String tgl_create_revisi) {
        this.tgl_create_revisi = tgl_create_revisi;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRevisi_in() {
        return revisi_in;
    }

    public void setRevisi_in(String revisi_in) {
        this.revisi_in = revisi_in;
    }

    public String getRevisi_out() {
        return revisi_out;
    }

    public void setRevisi_out(String revisi_out) {
        this.revisi_out = revisi_out;
    }

    public String getActual_in() {
        return actual_in;
    }

    public void setActual_in(String actual_in) {
        this.actual_in = actual_in;
    }

    public String getActual_out() {
        return actual_out;
    }

    public void setActual_out(String actual_out) {
        this.actual_out = actual_out;
    }

    public String getWork_code() {
        return work_code;
    }

    public void setWork_code(String work_code) {
        this.work_code = work_code;
    }

    public int getStatus_documen() {
        return status_documen;
    }

    public void setStatus_documen(int status_documen) {
        this.status_documen = status_documen;
    }

    public int getSysnc_status() {
        return sysnc_status;
    }

    public void setSysnc_status(int sysnc_status) {
        this.sysnc_status = sysnc_status;
    }

    public String getSync_date() {
        return sync_date;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public Date getModified_date() {
        return modified_date;
    }

    /**
     * Stores the caller's Date reference itself, so later changes the caller makes to that object
     * show up here too.
     */
    public void setModified_date(Date modified_date) {
        this.modified_date = modified_date;
    }
}
