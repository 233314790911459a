package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The assessment reports to fill. */
public class ClsGet_fr_ak05Return {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsGet_fr_ak05> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<ClsGet_fr_ak05> getData() {
        return data;
    }
}
