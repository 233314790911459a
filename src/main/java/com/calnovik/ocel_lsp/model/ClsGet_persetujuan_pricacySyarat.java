package com.calnovik.ocel_lsp.model;

/** A requirement shown in the privacy agreement. */
public class ClsGet_persetujuan_pricacySyarat {
    public int id;
    public String syarat;

    public int getId() {
        return id;
    }

    public String getSyarat() {
        return syarat;
    }
}
