package com.calnovik.ocel_lsp.model;

/** The FR.AK.05 report of a request. */
public class ClsSubmit_frak05_input {
    public String pid_usulan, aspek, saran;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getAspek() {
        return aspek;
    }

    public String getSaran() {
        return saran;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setAspek(String aspek) {
        this.aspek = aspek;
    }

    public void setSaran(String saran) {
        this.saran = saran;
    }
}
