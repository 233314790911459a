package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The FR.TUK.11 requests. */
public class ClsGet_request_frak_tuk_11Return {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsGet_request_frak_tuk_11> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<ClsGet_request_frak_tuk_11> getData() {
        return data;
    }
}
