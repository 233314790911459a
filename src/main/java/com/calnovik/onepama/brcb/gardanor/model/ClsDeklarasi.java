/*
 * Holds one bantuan header record, used as the request body and the reply type of CreateBantuan.
 * Gson maps the public field names one-to-one to JSON keys, so renaming a field changes the wire
 * format. With the default Gson, String fields left null are left out of the request JSON, while
 * the int, float and boolean fields are always sent, as 0, 0.0 or false when unset.
 */
package com.calnovik.onepama.brcb.gardanor.model;

public class ClsDeklarasi {
    /**
     * The full constructor does not set this field. It stays false unless setStatus is called or
     * the server's reply contains it.
     */
    public boolean status;
    public String pid;
    public String bantuan_no_form;
    public String bantuan_nrp;
    public String bantuan_nama;
    public String bantuan_dept;
    public String bantuan_tgl_noi;
    public String bantuan_keterangan;
    public String status_id;
    public String group_noi;
    public String input_by;
    public String input_date;
    public String sync_date;
    /**
     * This is a plain int, so a record built with the no-arg constructor sends 0 here.
     */
    public int sync_flag;
    public int bantuan_jmlkwitansi;
    /**
     * A float keeps about seven significant digits. For example, a total of 1234567.89 is stored
     * as 1234567.875, so large sums lose cents before they are sent.
     */
    public float bantuan_totalbiaya;

    /**
     * Copies 15 arguments straight into fields without checks; nulls are accepted and later left
     * out of the JSON.
     */
    public ClsDeklarasi(String pid, String bantuan_no_form, String bantuan_nrp, String bantuan_nama, String bantuan_dept, String bantuan_tgl_noi, String bantuan_keterangan, String status_id, String group_noi, String input_by, String input_date, String sync_date,int sync_flag, int bantuan_jmlkwitansi, float bantuan_totalbiaya) {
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

    /**
     * Gson calls this constructor when parsing a reply and then fills the fields present in the
     * JSON. Keys that are absent leave null, 0 or false.
     */
    public ClsDeklarasi() {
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
     * Gson reads and writes the status field directly, so this getter and the matching setter
     * affect only Java callers.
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
}
