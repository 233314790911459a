package com.calnovik.ocel_lsp.model;

/** A candidate row read from an uploaded CSV file. */
public class ClsCSVKandidat {
    public String nrp, nama, posisi, dstrct_code, skema_welneza, jadwal;

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getPosisi() {
        return posisi;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getSkema_welneza() {
        return skema_welneza;
    }

    public String getJadwal() {
        return jadwal;
    }
}
