/*
 * Holds one record as a mutable bean of public fields with plain getters and setters, mixing
 * strings, a boxed Boolean and a java.util.Date.
 */
package com.calnovik.omas.model;

public class ClsVaksin {
    public String pid;
    public String nrp;
    /**
     * name and nama are separate fields with separate accessors, so setting one leaves the other
     * untouched.
     */
    public String name;
    public String nama;
    public String keterangan;
    public Boolean status;
    /**
     * Date is mutable, and the getter and setter pass the same object through, so changing the
     * returned Date changes this record too.
     */
    public java.util.Date tanggal_mengembalikan;

    public String getPid() {
        return pid;
    }

    public String getNama() {
        return nama;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getNrp() {
        return nrp;
    }

    public String getName() {
        return name;
    }

    public Boolean getStatus() {
        return status;
    }

    public java.util.Date getTanggal_mengembalikan() {
        return tanggal_mengembalikan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTanggal_mengembalikan(java.util.Date tanggal_mengembalikan) {
        this.tanggal_mengembalikan = tanggal_mengembalikan;
    }
}
