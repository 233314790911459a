package com.calnovik.general.brcb.quanenia.model;

/**
 * One reason for a new APD (ServiceQuanenia/getKeteranganQuaneniaView: RUSAK, KEHILANGAN ...); the entry form's reason spinner shows it.
 */
public class ClsGetDataKeteranganView {
    public int id;
    public String apd;
    public String keterangan;

    public int getId() {
        return id;
    }

    public String getApd() {
        return apd;
    }

    public String getKeterangan() {
        return keterangan;
    }
}
