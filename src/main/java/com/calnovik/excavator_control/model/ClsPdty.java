package com.calnovik.excavator_control.model;

/**
 * One productivity row of the production summary: a loader, its production of the day and its
 * productivity (production per hour).
 */
public class ClsPdty {
    public String equipno;
    public double prod_actual;
    public double pdty;

    public String getEquipno() {
        return equipno;
    }

    public double getProd_actual() {
        return prod_actual;
    }

    public double getPdty() {
        return pdty;
    }
}
