/*
 * Holds two Boolean flags, wogl and womekanik, next to three String fields, all public and each
 * with a plain getter and setter.
 */
package com.calnovik.general.mtbu.quarotix.model;

public class ClsQTMPrevillage {
    /**
     * These boxed Booleans start as null, so a caller that tests them must handle null as a third
     * state besides true and false.
     */
    public Boolean wogl,womekanik;
    public String pid,nrp,district;

    public String getDistrict() {
        return district;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public Boolean getWogl() {
        return wogl;
    }

    public Boolean getWomekanik() {
        return womekanik;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setWogl(Boolean wogl) {
        this.wogl = wogl;
    }

    public void setWomekanik(Boolean womekanik) {
        this.womekanik = womekanik;
    }
}
