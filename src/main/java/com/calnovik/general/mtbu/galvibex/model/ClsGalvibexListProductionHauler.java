package com.calnovik.general.mtbu.galvibex.model;

/**
 * Hourly productivity of a hauler; status 1 marks a reached plan.
 */
public class ClsGalvibexListProductionHauler {
    public String loader;
    public String hauler;
    public String jam;
    public String prodty_plan;
    public String prodty_act;
    public Integer status;
    public String updateat;

    public String getLoader() {
        return loader;
    }

    public String getHauler() {
        return hauler;
    }

    public String getJam() {
        return jam;
    }

    public String getProdty_plan() {
        return prodty_plan;
    }

    public String getProdty_act() {
        return prodty_act;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUpdateat() {
        return updateat;
    }
}
