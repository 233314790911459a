/*
 * Plain data holder for four text values and an integer id. Each value can be read or written
 * either through its public field or through its getter and setter pair, and both routes touch the
 * same field.
 */
package com.calnovik.general.brcb.quanenia.model;

public class ClsGetDataKeterangan {
    public String distrik;
    public String apd;
    public String deskripsi;
    public String keterangan;
    /**
     * Holds zero until set.
     */
    public int id;


    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getApd() {
        return apd;
    }

    public void setApd(String apd) {
        this.apd = apd;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
