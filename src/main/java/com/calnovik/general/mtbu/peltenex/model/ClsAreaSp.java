package com.calnovik.general.mtbu.peltenex.model;

/**
 * A high-risk area offered for picking.
 */
public class ClsAreaSp {
    public String pid;
    public String area;

    public String getPid() {
        return pid;
    }

    public String getArea() {
        return area;
    }
}
