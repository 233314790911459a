package com.calnovik.general.mtbu.wos.model;

/**
 * A material offered for a work order.
 */
public class ClsMappingMaterial {
    public String material;

    public String getMaterial() {
        return material;
    }
}
