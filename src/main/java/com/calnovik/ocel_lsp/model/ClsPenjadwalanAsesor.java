package com.calnovik.ocel_lsp.model;

/** A candidate waiting for an assessor and a schedule. */
public class ClsPenjadwalanAsesor {
    public String aktual_welneza, nama_asesor, nrp_asesor, skema_welneza;
    public String pid_usulan, nrp, nama, posisi, judul_skema, kode_skema;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getPosisi() {
        return posisi;
    }

    public String getJudul_skema() {
        return judul_skema;
    }

    public String getKode_skema() {
        return kode_skema;
    }

    public String getAktual_welneza() {
        return aktual_welneza;
    }

    public String getNama_asesor() {
        return nama_asesor;
    }

    public String getNrp_asesor() {
        return nrp_asesor;
    }

    public String getSkema_welneza() {
        return skema_welneza;
    }
}
