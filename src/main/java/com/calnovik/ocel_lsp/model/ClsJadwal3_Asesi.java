package com.calnovik.ocel_lsp.model;

/** A candidate of a schedule. */
public class ClsJadwal3_Asesi {
    public String nrp, nama, dstrct_code, plan_jadwal;
    public boolean is_tepatwaktu;

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getPlan_jadwal() {
        return plan_jadwal;
    }

    public boolean isIs_tepatwaktu() {
        return is_tepatwaktu;
    }
}
