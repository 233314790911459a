package com.calnovik.general.mtbu.peltenex.model;

/**
 * A unit type offered for picking.
 */
public class ClsTipeSp {
    public String tipe;

    public String getTipe() {
        return tipe;
    }
}
