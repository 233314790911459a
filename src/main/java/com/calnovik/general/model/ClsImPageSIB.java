/*
 * Holds five String values through public fields and plain getters and setters.
 */
package com.calnovik.general.model;

public class ClsImPageSIB {
    /**
     * sib_expired_date and simpol_expired are plain text. Nothing in this class parses them or
     * compares them to each other or to the current date.
     */
    public String sib_expired_date;
    public String simpol_expired;
    public String nama;
    public String nrp;
    public String pid;

    public ClsImPageSIB() {
    }

    public String getSib_expired_date() {
        return sib_expired_date;
    }

    public String getSimpol_expired() {
        return simpol_expired;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public void setSib_expired_date(String sib_expired_date) {
        this.sib_expired_date = sib_expired_date;
    }

    public void setSimpol_expired(String simpol_expired) {
        this.simpol_expired = simpol_expired;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
