/*
 * Holds an outstanding entry: id, tanggal string, unit, shift and dstrctCode, each with a getter
 * and a setter.
 */
package com.calnovik.general.jiep.transport.model;

public class ClsOutStanding {
    public String id;
    public String tanggal;
    public String unit;
    /**
     * An Integer rather than an int, so shift can be null when unset; unboxing that null into an
     * int throws NullPointerException.
     */
    public Integer shift;
    public String dstrctCode;

    public String getDstrctCode() {
        return dstrctCode;
    }

    public String getId() {
        return id;
    }

    public Integer getShift() {
        return shift;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUnit() {
        return unit;
    }

    public void setDstrctCode(String dstrctCode) {
        this.dstrctCode = dstrctCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShift(Integer shift) {
        this.shift = shift;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
