package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The candidates assigned to the assessor. */
public class ClsGet_asesortaskReturn {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsGet_asesortask> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<ClsGet_asesortask> getData() {
        return data;
    }
}
