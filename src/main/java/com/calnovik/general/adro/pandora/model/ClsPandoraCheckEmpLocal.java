/*
 * Holds four String fields and one int, each with a getter and setter placed beside it, all plain
 * reads and assignments.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsPandoraCheckEmpLocal {
    public String nrp;
    public String nama;
    public String tgl_lahir;
    public String distrik;
    /**
     * active is an int, not a boolean, so any integer is accepted and an unset object reads 0.
     */
    public int active;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getTgl_lahir() {
        return tgl_lahir;
    }

    public void setTgl_lahir(String tgl_lahir) {
        this.tgl_lahir = tgl_lahir;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }
}
