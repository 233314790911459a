package com.calnovik.ocel_lsp.model;

/** The schedule of a candidate: assessor, TUK and test date. */
public class ClsPenjadwalanKandidatUsulan {
    public String pid_usulan, nrp_kandidat, nrp_asesor, tuk, tgl_tes;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getNrp_kandidat() {
        return nrp_kandidat;
    }

    public String getNrp_asesor() {
        return nrp_asesor;
    }

    public String getTuk() {
        return tuk;
    }

    public String getTgl_tes() {
        return tgl_tes;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setNrp_kandidat(String nrp_kandidat) {
        this.nrp_kandidat = nrp_kandidat;
    }

    public void setNrp_asesor(String nrp_asesor) {
        this.nrp_asesor = nrp_asesor;
    }

    public void setTuk(String tuk) {
        this.tuk = tuk;
    }

    public void setTgl_tes(String tgl_tes) {
        this.tgl_tes = tgl_tes;
    }
}
