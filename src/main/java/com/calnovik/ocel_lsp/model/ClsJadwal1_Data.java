package com.calnovik.ocel_lsp.model;

import java.util.List;

/** A schedule day with its candidates by scheme. */
public class ClsJadwal1_Data {
    public String tgl;
    public List<ClsJadwal2_PesertaBySkema> peserta_by_skema;

    public String getTgl() {
        return tgl;
    }

    public List<ClsJadwal2_PesertaBySkema> getPeserta_by_skema() {
        return peserta_by_skema;
    }
}
