/*
 * Holds one record as plain strings: an equipment number, pid and lokasi, plus six temp and status
 * pairs whose prefixes are bl, cln, egt, eo, hdr and oth. Each field is public and also has a
 * getter and setter that store or return the reference unchanged. No parsing, trimming or null
 * check is done, so numeric-looking readings stay text until a caller converts them.
 */
package com.calnovik.general.mtbu.amd.model;

public class ClsAmd {
    /**
     * These identifying values start as null, because the implicit constructor assigns nothing.
     */
    public String equipno, pid, lokasi;
    /**
     * Each temp field pairs with the status field of the same prefix, such as bltemp with
     * blstatus, but no code links them, so setting one leaves the other untouched.
     */
    public String bltemp, blstatus, clntemp, clnstatus, egttemp, egtstatus, eotemp, eostatus, hdrtemp, hdrstatus, othtemp, othstatus;

    public String getEquipno() {
        return equipno;
    }

    /**
     * Replaces the stored reference outright; passing null clears the field, and getEquipno then
     * returns null.
     */
    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getBltemp() {
        return bltemp;
    }

    public void setBltemp(String bltemp) {
        this.bltemp = bltemp;
    }

    public String getBlstatus() {
        return blstatus;
    }

    public void setBlstatus(String blstatus) {
        this.blstatus = blstatus;
    }

    public String getClntemp() {
        return clntemp;
    }

    public void setClntemp(String clntemp) {
        this.clntemp = clntemp;
    }

    public String getClnstatus() {
        return clnstatus;
    }

    public void setClnstatus(String clnstatus) {
        this.clnstatus = clnstatus;
    }

    public String getEgttemp() {
        return egttemp;
    }

    public void setEgttemp(String egttemp) {
        this.egttemp = egttemp;
    }

    public String getEgtstatus() {
        return egtstatus;
    }

    public void setEgtstatus(String egtstatus) {
        this.egtstatus = egtstatus;
    }

    public String getEotemp() {
        return eotemp;
    }

    public void setEotemp(String eotemp) {
        this.eotemp = eotemp;
    }

    public String getEostatus() {
        return eostatus;
    }

    public void setEostatus(String eostatus) {
        this.eostatus = eostatus;
    }

    public String getHdrtemp() {
        return hdrtemp;
    }

    public void setHdrtemp(String hdrtemp) {
        this.hdrtemp = hdrtemp;
    }

    public String getHdrstatus() {
        return hdrstatus;
    }

    public void setHdrstatus(String hdrstatus) {
        this.hdrstatus = hdrstatus;
    }

    public String getOthtemp() {
        return othtemp;
    }

    public void setOthtemp(String othtemp) {
        this.othtemp = othtemp;
    }

    /**
     * Like every getter here, this returns the last reference assigned, whether it came through
     * the setter or through the public field directly.
     */
    public String getOthstatus() {
        return othstatus;
    }

    public void setOthstatus(String othstatus) {
        this.othstatus = othstatus;
    }
}
