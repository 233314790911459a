package com.calnovik.general.mtbu.peltenex.model;

/**
 * A unit placed in a high-risk area.
 */
public class ClsUnitArea {
    public String pid;
    public String unit;
    public String tipe;
    public String pit;
    public String area;
    public String inputat;

    public String getPid() {
        return pid;
    }

    public String getUnit() {
        return unit;
    }

    public String getTipe() {
        return tipe;
    }

    public String getPit() {
        return pit;
    }

    public String getArea() {
        return area;
    }

    public String getInputat() {
        return inputat;
    }
}
