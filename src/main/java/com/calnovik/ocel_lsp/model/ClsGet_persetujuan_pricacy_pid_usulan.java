package com.calnovik.ocel_lsp.model;

/** An exam package offered in the privacy agreement. */
public class ClsGet_persetujuan_pricacy_pid_usulan {
    public String paket_ujian, paket_desc, attacement;

    public String getPaket_ujian() {
        return paket_ujian;
    }

    public String getPaket_desc() {
        return paket_desc;
    }

    public String getAttacement() {
        return attacement;
    }
}
