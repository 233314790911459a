/*
 * A Serializable holder for a unit, a tanggal string and a shift number, so an instance can travel
 * as a Serializable extra in an Intent or Bundle.
 */
package com.calnovik.general.jiep.transport.model;

import java.io.Serializable;

public class ClsAddSch implements Serializable {
    public String unit;
    public String tanggal;
    /**
     * Reads 0 until setShift is called.
     */
    public int shift;

    public int getShift(int shift) {
        return this.shift;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUnit() {
        return unit;
    }

    public void setShift(int shift) {
        this.shift = shift;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
