package com.calnovik.ocel_lsp.model;

/** An assessment in the history list. */
public class ClsHistoryAssesment {
    public String pid_usulan, nrp, nama, dstrct_code, judul_skema, asesor, plan_jadwal, aktual_welneza, status_desc;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getJudul_skema() {
        return judul_skema;
    }

    public String getAsesor() {
        return asesor;
    }

    public String getPlan_jadwal() {
        return plan_jadwal;
    }

    public String getAktual_welneza() {
        return aktual_welneza;
    }

    public String getStatus_desc() {
        return status_desc;
    }
}
