package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The MAPA.01 requests. */
public class ClsGet_request_mapa01Return {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsGet_request_mapa01> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<ClsGet_request_mapa01> getData() {
        return data;
    }
}
