/*
 * Holds one history entry as eight text fields, each with a getter and setter that pass the value
 * through unchanged. No constructor is declared, so all fields start null.
 */
package com.calnovik.general.mtbu.tcal.model;

public class ClsTcalHistory {
    /**
     * approved is text, not a boolean, so checks on it compare strings. tanggal is text too, so
     * ordering entries by it depends on how its string is formatted.
     */
    public String pid, sn, judul, keterangan,linkdokumen, tanggal, approved, dieditoleh;

    public String getPid() {
        return pid;
    }

    public String getSn() {
        return sn;
    }

    public String getJudul() {
        return judul;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getLinkdokumen() {
        return linkdokumen;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getApproved() {
        return approved;
    }

    public String getDieditoleh() {
        return dieditoleh;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setLinkdokumen(String linkdokumen) {
        this.linkdokumen = linkdokumen;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    /**
     * Any string is stored as given, null included, replacing the previous value with no record of
     * it kept here.
     */
    public void setDieditoleh(String dieditoleh) {
        this.dieditoleh = dieditoleh;
    }
}
