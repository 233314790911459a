package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The privacy agreement of a request. */
public class ClsGet_persetujuan_pricacyReturn {
    public boolean status;
    public String remarks;
    public List<ClsGet_persetujuan_pricacy> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsGet_persetujuan_pricacy> getData() {
        return data;
    }
}
