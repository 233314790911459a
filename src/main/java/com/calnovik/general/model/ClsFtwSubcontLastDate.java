/*
 * Pairs a tanggal string with an nrp string through plain accessors; both stay null until set, and
 * nothing validates either one.
 */
package com.calnovik.general.model;

public class ClsFtwSubcontLastDate {
    public String tanggal;
    public String nrp;

    public String getNrp() {
        return nrp;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
