package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The registration track of a request. */
public class ClsGet_tracking_statusReturn {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsStatusRegistrasi> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<ClsStatusRegistrasi> getData() {
        return data;
    }
}
