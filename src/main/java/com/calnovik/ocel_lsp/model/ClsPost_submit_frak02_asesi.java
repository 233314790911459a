package com.calnovik.ocel_lsp.model;

/** The candidate part of the assessment record. */
public class ClsPost_submit_frak02_asesi {
    public String pid_usulan, komentar, tindak_lanjut, catatan;
    public boolean setuju;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public boolean isSetuju() {
        return setuju;
    }

    public String getKomentar() {
        return komentar;
    }

    public String getTindak_lanjut() {
        return tindak_lanjut;
    }

    public String getCatatan() {
        return catatan;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setSetuju(boolean setuju) {
        this.setuju = setuju;
    }

    public void setKomentar(String komentar) {
        this.komentar = komentar;
    }

    public void setTindak_lanjut(String tindak_lanjut) {
        this.tindak_lanjut = tindak_lanjut;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }
}
