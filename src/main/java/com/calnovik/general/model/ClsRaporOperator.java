/*
 * Holds four string values for one record (tanggal, fpt, fpi and jkp), each behind a plain getter
 * and setter with no conversion or validation.
 */
package com.calnovik.general.model;

public class ClsRaporOperator {

    /**
     * Public field that defaults to null until assigned, like the other three.
     */
    public String tanggal;
    public String fpt;
    public String fpi;
    public String jkp;

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getFpt() {
        return fpt;
    }

    public void setFpt(String fpt) {
        this.fpt = fpt;
    }

    public String getFpi() {
        return fpi;
    }

    public void setFpi(String fpi) {
        this.fpi = fpi;
    }

    public String getJkp() {
        return jkp;
    }

    public void setJkp(String jkp) {
        this.jkp = jkp;
    }
}
