package com.calnovik.ocel_lsp.model;

/** A step of a registration track. */
public class ClsStatusRegistrasiRiwayat {
    public String status_desc, tgl_konversi, leadtime;

    public String getStatus_desc() {
        return status_desc;
    }

    public String getTgl_konversi() {
        return tgl_konversi;
    }

    public String getLeadtime() {
        return leadtime;
    }
}
