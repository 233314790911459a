package com.calnovik.general.mtbu.peltenex.model;

/**
 * A unit offered for picking.
 */
public class ClsUnitSp {
    public String unit;

    public String getUnit() {
        return unit;
    }
}
