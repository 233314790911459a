package com.calnovik.ocel_lsp.model;

/** The registration track of a request: its candidate and steps in data (count 0 when there is none). */
public class ClsGet_tracking_statusReturn {
    public boolean status;
    public String remarks;
    public int count;
    public ClsStatusRegistrasi data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public ClsStatusRegistrasi getData() {
        return data;
    }
}
