package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The portfolio verification (FR.IA.08) of a request: its header, the documents with their checks and the result once sent. */
public class ClsGet_fria_08 {
    public boolean status;
    public String remarks, hasil;
    public ClsGet_fria_10_header header_info;
    public List<ClsFria08_dokumen> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getHasil() {
        return hasil;
    }

    public ClsGet_fria_10_header getHeader_info() {
        return header_info;
    }

    public List<ClsFria08_dokumen> getData() {
        return data;
    }
}
