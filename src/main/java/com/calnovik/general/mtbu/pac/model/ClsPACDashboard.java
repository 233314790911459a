/*
 * Holds one dashboard record as nine String values, each in a public field with a getter and
 * setter that read or write it directly, with no checks, defaults or conversion.
 */
package com.calnovik.general.mtbu.pac.model;

/**
 * Has no declared constructor, so the implicit no-argument one leaves every field null until a
 * setter or a direct field write fills it.
 */
public class ClsPACDashboard {

    /**
     * All nine values are plain Strings, including inputdate and tanggal, so any date text is
     * stored exactly as given and never parsed here.
     */
    public String indexap, indexclient, indexsummary, inputby, inputdate, maplocation, pid, status, tanggal;

    public String getIndexap() {
        return indexap;
    }

    public String getIndexclient() {
        return indexclient;
    }

    public String getIndexsummary() {
        return indexsummary;
    }

    public String getInputby() {
        return inputby;
    }

    public String getInputdate() {
        return inputdate;
    }

    public String getMaplocation() {
        return maplocation;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setIndexap(String indexap) {
        this.indexap = indexap;
    }

    public void setIndexclient(String indexclient) {
        this.indexclient = indexclient;
    }

    public void setIndexsummary(String indexsummary) {
        this.indexsummary = indexsummary;
    }

    public void setInputby(String inputby) {
        this.inputby = inputby;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }

    public void setMaplocation(String maplocation) {
        this.maplocation = maplocation;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
