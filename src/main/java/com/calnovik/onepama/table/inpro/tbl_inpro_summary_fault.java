/*
 * Maps one row of a Sugar ORM table that gives, per person, a jumlah for a code and its
 * error_message. Alongside these it holds district, dept, nrp, nama, jabatan, insert_date and pid.
 * The record has no periode or week field, so any time scoping depends on insert_date alone, which
 * is stored as text.
 */
package com.calnovik.onepama.table.inpro;

import com.orm.SugarRecord;

public class tbl_inpro_summary_fault extends SugarRecord {

    public String district;
    public String dept;
    /**
     * jumlah is a String even though it holds a count, so it needs Integer.parseInt or similar
     * before summing. In text order a value like "10" sorts before "9".
     */
    public String jumlah;
    public String code;
    public String error_message;
    public String nrp;
    public String nama;
    public String jabatan;
    public String insert_date;
    public String pid;

    public String getCode() {
        return code;
    }

    public String getDept() {
        return dept;
    }

    public String getDistrict() {
        return district;
    }

    public String getError_message() {
        return error_message;
    }

    public String getInsert_date() {
        return insert_date;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getJumlah() {
        return jumlah;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setJumlah(String jumlah) {
        this.jumlah = jumlah;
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
}
