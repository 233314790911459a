/*
 * Holds six string values in public fields with plain getters and setters and no logic: a pid, a
 * tanggal, shift and changeshift side by side, a fleet and an updateat. Each accepts any text or
 * null.
 */
package com.calnovik.general.mtbu.bis.model;

public class ClsTransportRouteChangeShift {
    public String pid;
    public String tanggal;
    public String shift;
    public String changeshift;
    public String fleet;
    /**
     * A String, unlike the Date updateat of ClsTransportKuota, so no time format is checked when
     * it is set.
     */
    public String updateat;

    public String getChangeshift() {
        return changeshift;
    }

    public String getFleet() {
        return fleet;
    }

    public String getPid() {
        return pid;
    }

    public String getShift() {
        return shift;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUpdateat() {
        return updateat;
    }

    public void setChangeshift(String changeshift) {
        this.changeshift = changeshift;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }
}
