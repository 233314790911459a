/*
 * Carries six text values for one record, with a getter and setter for each that neither check nor
 * convert anything. axial, radial and depth are Strings, so any numeric use requires parsing by
 * the caller, and every field starts null until it is set.
 */
package com.calnovik.general.mtbu.tcal.model;

public class ClsRetListLuka {

    public String no_inspeksi, wo_repair, axial, radial, pid, depth;

    public String getNo_inspeksi() {
        return no_inspeksi;
    }

    public String getWo_repair() {
        return wo_repair;
    }

    public String getAxial() {
        return axial;
    }

    public String getRadial() {
        return radial;
    }

    public String getPid() {
        return pid;
    }

    public String getDepth() {
        return depth;
    }

    public void setNo_inspeksi(String no_inspeksi) {
        this.no_inspeksi = no_inspeksi;
    }

    public void setWo_repair(String wo_repair) {
        this.wo_repair = wo_repair;
    }

    public void setAxial(String axial) {
        this.axial = axial;
    }

    public void setRadial(String radial) {
        this.radial = radial;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Any string is accepted, null and empty included.
     */
    public void setDepth(String depth) {
        this.depth = depth;
    }
}
