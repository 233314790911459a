/*
 * Maps one row of a Sugar ORM table holding a per-person tally for a periode and week: district,
 * nrp, nama, dept, the count jumlah, a pid and an update_date. Every field is text, including the
 * count and the date. Callers must parse them before doing arithmetic or date comparisons.
 */
package com.calnovik.onepama.table.inpro;

import com.orm.SugarRecord;

public class tbl_inpro_sum_fault extends SugarRecord {

    public String periode;
    public String week;
    public String district;
    public String nrp;
    public String nama;
    public String dept;
    public String jumlah;
    public String pid;
    public String update_date;

    public String getDept() {
        return dept;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * getJumah and setJumah are the accessors for the jumlah field. Code that looks for getJumlah
     * on this class will not find it.
     */
    public String getJumah() {
        return jumlah;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPid() {
        return pid;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public String getWeek() {
        return week;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setJumah(String jumah) {
        this.jumlah = jumah;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
