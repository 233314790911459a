package com.calnovik.ocel_lsp.model;

/** The request a TUK verification (FR.TUK.11) is for: the exam's day, place, scheme, candidate and assessor. */
public class ClsGet_detail_content_frtuk11_header {
    public String aktual_welneza, tuk, judul_skema, nama_asesi, nama_asesor;

    public String getAktual_welneza() {
        return aktual_welneza;
    }

    public String getTuk() {
        return tuk;
    }

    public String getJudul_skema() {
        return judul_skema;
    }

    public String getNama_asesi() {
        return nama_asesi;
    }

    public String getNama_asesor() {
        return nama_asesor;
    }
}
