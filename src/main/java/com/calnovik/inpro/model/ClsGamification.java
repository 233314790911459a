package com.calnovik.inpro.model;

/**
 * Row of GetGamificationVhms: an operator and how often the chosen error code was recorded for
 * them (qty).
 */
public class ClsGamification {
    public String nrp;
    public String nama;
    public String dept;
    public Integer qty;

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getDept() {
        return dept;
    }

    public Integer getQty() {
        return qty;
    }
}
