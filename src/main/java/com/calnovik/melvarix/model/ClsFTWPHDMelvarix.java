/*
 * Carries pid, tanggal, nrp and foto as text together with two Boolean flags, each with a getter
 * and setter and no logic in between.
 */
package com.calnovik.melvarix.model;

public class ClsFTWPHDMelvarix {
    public String pid,tanggal,nrp;
    /**
     * Boxed Boolean, so each flag has three states: true, false, or null when never set. Unboxing
     * a null flag into a primitive boolean, as in if (getNeed_foto()), throws
     * NullPointerException.
     */
    public Boolean need_foto,need_status;
    public String foto;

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
