/*
 * Holds one row of four String fields, pid, kode, nrp and jamhadir, each reachable directly or
 * through its getter and setter.
 */
package com.calnovik.general.model;

public class ClsMETAttendance {
    public String pid;
    public String kode;
    public String nrp;
    /**
     * Kept as text with no format check, so ordering rows by it compares strings.
     */
    public String jamhadir;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getJamhadir() {
        return jamhadir;
    }

    public void setJamhadir(String jamhadir) {
        this.jamhadir = jamhadir;
    }
}
