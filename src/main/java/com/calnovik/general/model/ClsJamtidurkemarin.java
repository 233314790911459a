/*
 * Holds three String values, pid, nrp and jamtidur, in a plain data holder. The fields are public,
 * so the getters and setters are optional, and each value stays null until set.
 */
package com.calnovik.general.model;

public class ClsJamtidurkemarin {

    public String pid;

    public String nrp;

    public String jamtidur;

    public String getPid() {
        return pid;
    }

    public String getNrp() {
        return nrp;
    }

    public String getJamtidur() {
        return jamtidur;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setJamtidur(String jamtidur) {
        this.jamtidur = jamtidur;
    }
}
