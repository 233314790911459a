/*
 * Holds one row of the list returned by cc_produksi_egi_detail, with Gson writing the public
 * fields by JSON key and the accessors only passing them through; produksi is a Double, so it is
 * null when the server omits it.
 */
package com.calnovik.onepama.kide.dashboard.model;

public class ClsDalsavioVwCCProdByEgi {

    public String          egi;
    public String          distrik;
    public String          shovel;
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

    public String getShovel() {
        return shovel;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setProduksi(Double produksi) {
        this.produksi = produksi;
    }

    public void setShovel(String shovel) {
        this.shovel = shovel;
    }
}
