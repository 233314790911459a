/*
 * Holds one row of the list returned by cc_produksi_egi; Gson fills the three public fields by
 * JSON key, and a missing produksi reads as null rather than 0.
 */
package com.calnovik.onepama.kide.dashboard.model;

public class ClsDalsavioVwCCProduction {

    public String          egi;
    public String          distrik;
    public Double          produksi;


    public String getDistrik() {
        return distrik;
    }

    public String getEgi() {
        return egi;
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
