package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The FR.AK.06 reviews. */
public class ClsGet_list_frak06Return {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsGet_list_frak06> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<ClsGet_list_frak06> getData() {
        return data;
    }
}
