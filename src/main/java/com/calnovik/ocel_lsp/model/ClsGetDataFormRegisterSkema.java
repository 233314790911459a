package com.calnovik.ocel_lsp.model;

/** A certification scheme of the register form. */
public class ClsGetDataFormRegisterSkema {
    public String kode_skema, judul_skema;

    public String getKode_skema() {
        return kode_skema;
    }

    public String getJudul_skema() {
        return judul_skema;
    }
}
