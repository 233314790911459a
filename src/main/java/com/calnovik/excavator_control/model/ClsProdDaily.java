package com.calnovik.excavator_control.model;

/**
 * One material's share of the day's production, with the day's actual production.
 */
public class ClsProdDaily {
    public String materialkode;
    public double presentase_mat;
    public double prod_actual_daily;

    public String getMaterialkode() {
        return materialkode;
    }

    public double getPresentase_mat() {
        return presentase_mat;
    }

    public double getProd_actual_daily() {
        return prod_actual_daily;
    }
}
