package com.calnovik.ocel_lsp.model;

/** A candidate assigned to the assessor. */
public class ClsGet_asesortask {
    public String pid_usulan, judul_skema, metode_ujian_desc, skema_welneza, tuk, aktual_welneza;
    public String nrp, nama, dstrct_code;

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getJudul_skema() {
        return judul_skema;
    }

    public String getMetode_ujian_desc() {
        return metode_ujian_desc;
    }

    public String getSkema_welneza() {
        return skema_welneza;
    }

    public String getTuk() {
        return tuk;
    }

    public String getAktual_welneza() {
        return aktual_welneza;
    }
}
