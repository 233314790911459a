/*
 * Mutable holder of five String values, exposed both as public fields and through getter and
 * setter pairs that pass them through unchanged.
 */
package com.calnovik.omas.model;

public class ClsMTBULoc {
    /**
     * koordinat is a single String, so any parts it holds are neither split nor checked here.
     * update_by and update_at change only when they are set explicitly.
     */
    public String nrp, pid, koordinat, update_by, update_at;

    public String getKoordinat() {
        return koordinat;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setKoordinat(String koordinat) {
        this.koordinat = koordinat;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }
}
