package com.calnovik.ocel_lsp.model;

/** A candidate assigned to the assessor. */
public class ClsGet_asesortask {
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
}
