/*
 * Holds one row of review data as thirteen public String fields, each with a getter and setter
 * that store or return the value unchanged, with no checks or conversions.
 */
package com.calnovik.general.mtbu.phd.model;

public class ClsDashboardReviewMtbu {
    /**
     * Because the fields are public, code can read or write them directly as well as through the
     * accessors, and every field stays null until something sets it.
     */
    public String nrp;
    public String nama;
    public String ftw;
    public String dept_code;
    public String status;
    public String warna;
    /**
     * tanggal, plan, act and persentase are kept as text, so any date parsing or arithmetic has to
     * happen in the caller, which must also expect null or non-numeric content.
     */
    public String tanggal;
    public String plan;
    public String act;
    public String seph;
    public String belumphd;
    public String sudahpdh;
    public String persentase;
    /**
     * Getters hand back the stored reference and setters overwrite without validation, so empty
     * strings and null both pass through exactly as given.
     */
    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getFtw() {
        return ftw;
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getStatus() {
        return status;
    }

    public String getWarna() {
        return warna;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getPlan() {
        return plan;
    }

    public String getAct() {
        return act;
    }

    public String getSeph() {
        return seph;
    }

    public String getBelumphd() {
        return belumphd;
    }

    public String getSudahpdh() {
        return sudahpdh;
    }

    public String getPersentase() {
        return persentase;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setFtw(String ftw) {
        this.ftw = ftw;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWarna(String warna) {
        this.warna = warna;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setSeph(String seph) {
        this.seph = seph;
    }

    public void setBelumphd(String belumphd) {
        this.belumphd = belumphd;
    }

    public void setSudahpdh(String sudahpdh) {
        this.sudahpdh = sudahpdh;
    }

    public void setPersentase(String persentase) {
        this.persentase = persentase;
    }
}
