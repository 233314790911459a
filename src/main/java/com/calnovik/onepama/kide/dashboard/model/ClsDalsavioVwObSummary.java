/*
 * Holds one row of the list returned by summary_performance, with Gson setting the public fields
 * by JSON key and the accessors only passing values through.
 */
package com.calnovik.onepama.kide.dashboard.model;

public class ClsDalsavioVwObSummary {
    public String     distrik;
    /**
     * jam, pa, ua and urut are ints. A missing value reads as 0, and a fractional value such as
     * 85.5 makes Gson throw and fails the whole list. produksi and prodty are Doubles, so they
     * accept fractions and read as null when missing.
     */
    public int      jam;
    public int        pa;
    public int       ua;
    public Double     produksi;
    public Double     prodty;
    public int       urut;

    public String getDistrik() {
        return distrik;
    }

    public int getJam() {
        return jam;
    }

    public int getPa() {
        return pa;
    }

    public Double getProdty() {
        return prodty;
    }

    public Double getProduksi() {
        return produksi;
    }

    public int getUa() {
        return ua;
    }

    public int getUrut() {
        return urut;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setJam(int jam) {
        this.jam = jam;
    }

    public void setPa(int pa) {
        this.pa = pa;
    }

    public void setProdty(Double prodty) {
        this.prodty = prodty;
    }

    public void setProduksi(Double produksi) {
        this.produksi = produksi;
    }

    public void setUa(int ua) {
        this.ua = ua;
    }

    public void setUrut(int urut) {
        this.urut = urut;
    }
}
