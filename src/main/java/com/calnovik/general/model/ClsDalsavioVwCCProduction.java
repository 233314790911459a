/*
 * Holds three public values in a plain data holder with getters. produksi is a boxed Double, so it
 * stays null until set. distrik has no setter and is written through its public field.
 */
package com.calnovik.general.model;

public class ClsDalsavioVwCCProduction {

    public String egi;

    public String distrik;

    public Double produksi;

    public String getEgi() {
        return egi;
    }

    public String getDistrik() {
        return distrik;
    }

    public Double getProduksi() {
        return produksi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setProduksi(Double produksi) {
        this.produksi = produksi;
    }
}
