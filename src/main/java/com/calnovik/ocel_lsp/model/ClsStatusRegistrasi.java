package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The registration track of a candidate. */
public class ClsStatusRegistrasi {
    public String nrp, nama, skema, tgl_ujian, asesor, avg_leadtime;
    public List<ClsStatusRegistrasiRiwayat> riwayat;

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getSkema() {
        return skema;
    }

    public String getTgl_ujian() {
        return tgl_ujian;
    }

    public String getAsesor() {
        return asesor;
    }

    public String getAvg_leadtime() {
        return avg_leadtime;
    }

    public List<ClsStatusRegistrasiRiwayat> getRiwayat() {
        return riwayat;
    }
}
