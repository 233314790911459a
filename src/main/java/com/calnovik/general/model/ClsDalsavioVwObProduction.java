/*
 * Carries region, distrik and total_prod in a plain data holder whose public fields can be read
 * directly or through getters.
 */
package com.calnovik.general.model;

public class ClsDalsavioVwObProduction {

    public String region;

    public String distrik;

    public Double total_prod;

    /**
     * Takes a primitive double and autoboxes it, so this setter can never store null, though
     * total_prod stays null until it runs.
     */
    public void setTotal_prod(double total_prod) {
        this.total_prod = total_prod;
    }

    public String getRegion() {
        return region;
    }

    public String getDistrik() {
        return distrik;
    }

    public Double getTotal_prod() {
        return total_prod;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }
}
