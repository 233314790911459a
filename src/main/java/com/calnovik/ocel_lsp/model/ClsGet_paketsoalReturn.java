package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The exam packages of a candidate. */
public class ClsGet_paketsoalReturn {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsGet_paketsoal> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<ClsGet_paketsoal> getData() {
        return data;
    }
}
