package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The assignment letters (SPT). */
public class ClsGet_request_sptReturn {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsGet_request_spt> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<ClsGet_request_spt> getData() {
        return data;
    }
}
