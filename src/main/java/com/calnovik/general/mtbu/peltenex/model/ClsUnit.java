package com.calnovik.general.mtbu.peltenex.model;

/**
 * A unit put in a high-risk area.
 */
public class ClsUnit {
    public String pid;
    public String pidarea;
    public String tipe;
    public String unit;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPidarea(String pidarea) {
        this.pidarea = pidarea;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
