package com.calnovik.onepama.kide.dashboard.model;

/**
 * Coal production of one excavator in one hour (ServiceDalsavio/cc_produksi_hour_exa).
 */
public class ClsDalsavioVwCCProdByHour {

    public int jam;
    public Double produksi;
    public Double prodty;

    public int getJam() {
        return jam;
    }

    public Double getProduksi() {
        return produksi;
    }

    public Double getProdty() {
        return prodty;
    }
}
