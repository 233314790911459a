/*
 * Sugar ORM record of ten string columns. It pairs a gl_dstrct_code, gl_dept_code and gl_nrp with
 * a second nrp, a periode and a tanggal, plus permasalahan and solusi_komitmen text and a
 * modified_date. Every value is text, so no column is parsed or validated on the way in.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_history_cnc extends SugarRecord {
    public String pid;
    public String gl_dstrct_code;
    public String gl_dept_code;
    public String gl_nrp;
    /**
     * periode and tanggal are separate strings, and nothing here keeps them consistent with each
     * other.
     */
    public String periode;
    public String nrp;
    public String tanggal;
    public String permasalahan;
    public String solusi_komitmen;
    /**
     * Not updated automatically on save; it changes only when a caller sets it, so it can lag
     * behind the row's last write.
     */
    public String modified_date;

    /**
     * Empty constructor kept for Sugar, which instantiates the class when reading rows; since no
     * other constructor is declared, new records are filled through setters or the public fields.
     */
    public tbl_history_cnc(){}

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getGl_dstrct_code() {
        return gl_dstrct_code;
    }

    public void setGl_dstrct_code(String gl_dstrct_code) {
        this.gl_dstrct_code = gl_dstrct_code;
    }

    public String getGl_dept_code() {
        return gl_dept_code;
    }

    public void setGl_dept_code(String gl_dept_code) {
        this.gl_dept_code = gl_dept_code;
    }

    public String getGl_nrp() {
        return gl_nrp;
    }

    public void setGl_nrp(String gl_nrp) {
        this.gl_nrp = gl_nrp;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getPermasalahan() {
        return permasalahan;
    }

    public void setPermasalahan(String permasalahan) {
        this.permasalahan = permasalahan;
    }

    public String getSolusi_komitmen() {
        return solusi_komitmen;
    }

    public void setSolusi_komitmen(String solusi_komitmen) {
        this.solusi_komitmen = solusi_komitmen;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }
}
