package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The requests waiting for validation. */
public class ClsGet_request_validasi_permohonanReturn {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsValidasiPermohonan> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<ClsValidasiPermohonan> getData() {
        return data;
    }
}
