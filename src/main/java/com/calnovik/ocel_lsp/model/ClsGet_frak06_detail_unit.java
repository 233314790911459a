package com.calnovik.ocel_lsp.model;

/** A competence unit of an FR.AK.06 review. */
public class ClsGet_frak06_detail_unit {
    public String kode_unit, judul_unit;

    public String getKode_unit() {
        return kode_unit;
    }

    public String getJudul_unit() {
        return judul_unit;
    }
}
