/*
 * Holds one record of six String fields (pid, nojcs, idtrans, createat, nosn and year), each with
 * a getter and setter that pass the value through unchanged.
 */
package com.calnovik.general.model;

public class ClsNoJcs {
    /**
     * year and createat are Strings, so any date or numeric check falls to the caller; unset
     * fields are null.
     */
    public String pid, nojcs, idtrans, createat, nosn, year;

    public String getCreateat() {
        return createat;
    }

    public String getIdtrans() {
        return idtrans;
    }

    public String getNojcs() {
        return nojcs;
    }

    public String getNosn() {
        return nosn;
    }

    public String getPid() {
        return pid;
    }

    public String getYear() {
        return year;
    }

    public void setCreateat(String createat) {
        this.createat = createat;
    }

    public void setIdtrans(String idtrans) {
        this.idtrans = idtrans;
    }

    public void setNojcs(String nojcs) {
        this.nojcs = nojcs;
    }

    public void setNosn(String nosn) {
        this.nosn = nosn;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
