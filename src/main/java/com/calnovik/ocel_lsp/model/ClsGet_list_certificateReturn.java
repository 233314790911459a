package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The certificates of the user. */
public class ClsGet_list_certificateReturn {
    public boolean status;
    public String remarks;
    public List<ClsGet_list_certificate> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsGet_list_certificate> getData() {
        return data;
    }
}
