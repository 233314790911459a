/*
 * Holds one summary row of pid, tanggal, lokasi and the two jml_ values, with plain getters and
 * setters.
 */
package com.calnovik.general.model;

public class ClsAlterSummaryBusLV {

    /**
     * jml_bus and jml_lv are Strings, so totals or comparisons need parsing by the caller. A null
     * or non-numeric value is returned unchanged.
     */
    public String jml_bus;
    public String jml_lv;
    public String lokasi;
    public String pid;
    public String tanggal;

    public String getJml_bus() {
        return jml_bus;
    }

    public String getJml_lv() {
        return jml_lv;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getPid() {
        return pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setJml_bus(String jml_bus) {
        this.jml_bus = jml_bus;
    }

    public void setJml_lv(String jml_lv) {
        this.jml_lv = jml_lv;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
