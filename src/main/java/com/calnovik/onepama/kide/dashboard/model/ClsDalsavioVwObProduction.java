/*
 * Holds one row of the list returned by ob_produksi_lokasi, filled by Gson through its public
 * fields; total_prod is a Double that reads as null when absent, so code summing rows must skip or
 * default it.
 */
package com.calnovik.onepama.kide.dashboard.model;

public class ClsDalsavioVwObProduction {
    public String     region;
    public Double     total_prod;
    public String     distrik;

    public String getDistrik() {
        return distrik;
    }

    public String getRegion() {
        return region;
    }

    public Double getTotal_prod() {
        return total_prod;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTotal_prod(double total_prod) {
        this.total_prod = total_prod;
    }
}
