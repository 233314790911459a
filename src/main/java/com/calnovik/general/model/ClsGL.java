package com.calnovik.general.model;

/**
 * A group leader offered for picking.
 */
public class ClsGL {
    public String nrp;
    public String nama;

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }
}
