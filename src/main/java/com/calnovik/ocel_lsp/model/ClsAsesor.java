package com.calnovik.ocel_lsp.model;

/** An assessor who can be picked for a scheme. */
public class ClsAsesor {
    public String nrp, nama, no_registrasi, no_sk, perusahaan;

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getNo_registrasi() {
        return no_registrasi;
    }

    public String getNo_sk() {
        return no_sk;
    }

    public String getPerusahaan() {
        return perusahaan;
    }
}
