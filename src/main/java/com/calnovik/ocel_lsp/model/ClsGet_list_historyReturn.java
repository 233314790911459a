package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The assessment history of the user. */
public class ClsGet_list_historyReturn {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsHistoryAssesment> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<ClsHistoryAssesment> getData() {
        return data;
    }
}
