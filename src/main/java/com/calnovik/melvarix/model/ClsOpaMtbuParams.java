/*
 * Holds one record's values: text identifiers, a Boolean status and a Date. Each is exposed
 * through a getter and setter that store and return the field unchanged.
 */
package com.calnovik.melvarix.model;

import java.util.Date;

public class ClsOpaMtbuParams {
    public String pid, nrp, nama, keterangan, name;
    /**
     * status is a boxed Boolean, so null means not set. Check for null before unboxing, or use
     * Boolean.TRUE.equals(status), which treats null as false.
     */
    public Boolean status;
    /**
     * The setter keeps the caller's Date object and the getter hands that same object back. A
     * later change to that Date on either side shows up here.
     */
    public Date tanggal_mengembalikan;

    public String getKeterangan() {
        return keterangan;
    }

    public String getNama() {
        return nama;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public Boolean getStatus() {
        return status;
    }

    public Date getTanggal_mengembalikan() {
        return tanggal_mengembalikan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTanggal_mengembalikan(Date tanggal_mengembalikan) {
        this.tanggal_mengembalikan = tanggal_mengembalikan;
    }
}
