package com.calnovik.ocel_lsp.model;

/** An FR.AK.06 review of a request. */
public class ClsPost_submit_frak06 {
    public String pid_usulan, catatan;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getCatatan() {
        return catatan;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }
}
