/*
 * Holds six public fields, four Strings and two Booleans, each with a getter and a setter that
 * store and return values unchanged.
 */
package com.calnovik.opa.model;

public class ClsFTWPHD {
    public String pid;
    public String tanggal;
    public String nrp;
    public String foto;
    /**
     * Boxed Booleans, so they are null until set, and using getNeed_foto() or getNeed_status()
     * directly as a condition then throws NullPointerException on unboxing.
     */
    public Boolean need_foto;
    public Boolean need_status;

    public String getFoto() {
        return foto;
    }

    public Boolean getNeed_foto() {
        return need_foto;
    }

    public Boolean getNeed_status() {
        return need_status;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setNeed_foto(Boolean need_foto) {
        this.need_foto = need_foto;
    }

    public void setNeed_status(Boolean need_status) {
        this.need_status = need_status;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
