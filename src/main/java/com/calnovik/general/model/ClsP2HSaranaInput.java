/*
 * Holds eight String fields with pass-through accessors. It shares district, nolambung, nrpdriver,
 * pid, piditem, shift and type with ClsP2HInput, but has status in place of tanggal and actual, so
 * copying between the two leaves those fields unset.
 */
package com.calnovik.general.model;

public class ClsP2HSaranaInput {
    /**
     * status is a String here, not a boolean as in ClsModelOPAFase2.ClsWO, so any check on it is a
     * text comparison.
     */
    public String district,nolambung,nrpdriver,pid,piditem,shift,status,type;

    public String getDistrict() {
        return district;
    }

    public String getNolambung() {
        return nolambung;
    }

    public String getNrpdriver() {
        return nrpdriver;
    }

    public String getPid() {
        return pid;
    }

    public String getPiditem() {
        return piditem;
    }

    public String getShift() {
        return shift;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setNolambung(String nolambung) {
        this.nolambung = nolambung;
    }

    public void setNrpdriver(String nrpdriver) {
        this.nrpdriver = nrpdriver;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPiditem(String piditem) {
        this.piditem = piditem;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
