package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The candidates of a schedule day for one scheme. */
public class ClsJadwal2_PesertaBySkema {
    public String judul_skema;
    public List<ClsJadwal3_Asesi> asesi;

    public String getJudul_skema() {
        return judul_skema;
    }

    public List<ClsJadwal3_Asesi> getAsesi() {
        return asesi;
    }
}
