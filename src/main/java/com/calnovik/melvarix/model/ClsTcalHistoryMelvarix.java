/*
 * Mutable record of eight String fields, each with a getter and setter that pass values through
 * untouched.
 */
package com.calnovik.melvarix.model;

public class ClsTcalHistoryMelvarix {
    /**
     * approved is a String rather than a Boolean, so any approval check compares text. Calling
     * equals on a literal, rather than on getApproved(), returns false instead of throwing when
     * the field is null. tanggal is likewise unparsed text.
     */
    public String pid,sn,linkdokumen,dieditoleh,keterangan,tanggal,judul, approved;

    public String getApproved() {
        return approved;
    }

    public String getDieditoleh() {
        return dieditoleh;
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

    public String getPid() {
        return pid;
    }

    public String getSn() {
        return sn;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public void setDieditoleh(String dieditoleh) {
        this.dieditoleh = dieditoleh;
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

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
