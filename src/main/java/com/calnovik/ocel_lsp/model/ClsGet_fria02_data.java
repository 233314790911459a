package com.calnovik.ocel_lsp.model;

/** The demonstration exam (FR.IA.02) of a request. */
public class ClsGet_fria02_data {
    public boolean status;
    public String remarks, skenario, langkah_kerja;
    public ClsGet_fria_10_header header_info;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public ClsGet_fria_10_header getHeader_info() {
        return header_info;
    }

    public String getSkenario() {
        return skenario;
    }

    public String getLangkah_kerja() {
        return langkah_kerja;
    }
}
