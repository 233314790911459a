/*
 * Holds one foto entry keyed by pid, nrp and tanggal, with foto kept as a String and two Boolean
 * flags. Getters and setters only read or write their own field.
 */
package com.calnovik.general.model;

public class ClsFTWFoto {
    public String pid;
    public String nrp;
    public String tanggal;
    public String foto;
    /**
     * need_foto and need_status are Boolean wrappers, so each can be null when unset. Unboxing a
     * null into boolean throws NullPointerException.
     */
    public Boolean need_foto;
    public Boolean need_status;


    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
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

    public String getPid() {
        return pid;
    }

    public String getNrp() {
        return nrp;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getFoto() {
        return foto;
    }

    public Boolean getNeed_foto() {
        return need_foto;
    }

    public Boolean getNeed_status() {
        return need_status;
    }
}
