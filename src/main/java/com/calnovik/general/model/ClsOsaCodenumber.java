/*
 * Holds pid, vesselid and district as Strings; the accessors store and return them unchanged, with
 * null for any field never set.
 */
package com.calnovik.general.model;

public class ClsOsaCodenumber {
    public String pid,vesselid,district;

    public String getDistrict() {
        return district;
    }

    public String getPid() {
        return pid;
    }

    public String getVesselid() {
        return vesselid;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setVesselid(String vesselid) {
        this.vesselid = vesselid;
    }
}
