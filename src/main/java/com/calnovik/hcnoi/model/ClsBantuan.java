/*
 * Holds one record as a mutable object: every field is public, and each has a get/set pair
 * (isStatus for the boolean) that reads or writes the field with no checks, so direct field access
 * and the accessors act on the same state. Dates are kept as strings and are never parsed here. An
 * instance comes either from the full constructor or from the empty one followed by setters or
 * direct assignment.
 */
package com.calnovik.hcnoi.model;

public class ClsBantuan {
    /**
     * input_date, sync_date and bantuan_tgl_noi are plain text, so any format is accepted; a
     * string the caller never sets stays null.
     */
    public String pid, bantuan_no_form, bantuan_nrp, bantuan_nama, bantuan_dept, bantuan_tgl_noi, bantuan_keterangan, status_id, group_noi, input_by, input_date, sync_date;
    /**
     * Primitive ints cannot be null: after the empty constructor both read as 0, and callers
     * cannot tell that apart from a real zero.
     */
    public int sync_flag, bantuan_jmlkwitansi;
    public float bantuan_totalbiaya;
    /**
     * The full constructor does not take this field, so it stays false until setStatus is called,
     * whichever constructor was used.
     */
    public boolean status;

    /**
     * Copies its 15 arguments straight into the fields with no validation. The 12 strings and the
     * two adjacent ints are positional, so swapping sync_flag and bantuan_jmlkwitansi, or any two
     * strings, still compiles and silently stores values in the wrong fields.
     */
    public ClsBantuan(String pid, String bantuan_no_form, String bantuan_nrp, String bantuan_nama, String bantuan_dept, String bantuan_tgl_noi, String bantuan_keterangan, String status_id, String group_noi, String input_by, String input_date, String sync_date, int sync_flag, int bantuan_jmlkwitansi, float bantuan_totalbiaya) {
        this.pid = pid;
        this.bantuan_no_form = bantuan_no_form;
        this.bantuan_nrp = bantuan_nrp;
        this.bantuan_nama = bantuan_nama;
        this.bantuan_dept = bantuan_dept;
        this.bantuan_tgl_noi = bantuan_tgl_noi;
        this.bantuan_keterangan = bantuan_keterangan;
        this.status_id = status_id;
        this.group_noi = group_noi;
        this.input_by = input_by;
        this.input_date = input_date;
        this.sync_date = sync_date;
        this.sync_flag = sync_flag;
        this.bantuan_jmlkwitansi = bantuan_jmlkwitansi;
        this.bantuan_totalbiaya = bantuan_totalbiaya;

    }

    public String getBantuan_dept() {
        return bantuan_dept;
    }

    public int getBantuan_jmlkwitansi() {
        return bantuan_jmlkwitansi;
    }

    public String getBantuan_keterangan() {
        return bantuan_keterangan;
    }

    public String getBantuan_nama() {
        return bantuan_nama;
    }

    public String getBantuan_no_form() {
        return bantuan_no_form;
    }

    public String getBantuan_nrp() {
        return bantuan_nrp;
    }

    public String getBantuan_tgl_noi() {
        return bantuan_tgl_noi;
    }

    public float getBantuan_totalbiaya() {
        return bantuan_totalbiaya;
    }

    public String getGroup_noi() {
        return group_noi;
    }

    public String getInput_by() {
        return input_by;
    }

    public String getInput_date() {
        return input_date;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus_id() {
        return status_id;
    }

    public String getSync_date() {
        return sync_date;
    }

    public int getSync_flag() {
        return sync_flag;
    }

    /**
     * The boolean accessor uses the is prefix, so bean introspection names the property status,
     * the same as the field.
     */
    public boolean isStatus() {
        return status;
    }

    public void setBantuan_dept(String bantuan_dept) {
        this.bantuan_dept = bantuan_dept;
    }

    public void setBantuan_jmlkwitansi(int bantuan_jmlkwitansi) {
        this.bantuan_jmlkwitansi = bantuan_jmlkwitansi;
    }

    public void setBantuan_keterangan(String bantuan_keterangan) {
        this.bantuan_keterangan = bantuan_keterangan;
    }

    public void setBantuan_nama(String bantuan_nama) {
        this.bantuan_nama = bantuan_nama;
    }

    public void setBantuan_no_form(String bantuan_no_form) {
        this.bantuan_no_form = bantuan_no_form;
    }

    public void setBantuan_nrp(String bantuan_nrp) {
        this.bantuan_nrp = bantuan_nrp;
    }

    public void setBantuan_tgl_noi(String bantuan_tgl_noi) {
        this.bantuan_tgl_noi = bantuan_tgl_noi;
    }

    public void setBantuan_totalbiaya(float bantuan_totalbiaya) {
        this.bantuan_totalbiaya = bantuan_totalbiaya;
    }

    public void setGroup_noi(String group_noi) {
        this.group_noi = group_noi;
    }

    public void setInput_by(String input_by) {
        this.input_by = input_by;
    }

    public void setInput_date(String input_date) {
        this.input_date = input_date;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(int sync_flag) {
        this.sync_flag = sync_flag;
    }



    /**
     * Leaves every string null, the numbers 0 and status false; the caller fills fields
     * afterwards.
     */
    public ClsBantuan() {

    }


}
