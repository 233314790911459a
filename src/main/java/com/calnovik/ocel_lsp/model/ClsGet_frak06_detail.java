package com.calnovik.ocel_lsp.model;

import java.util.List;

/** An FR.AK.06 review detail with its units. */
public class ClsGet_frak06_detail {
    public boolean status;
    public String remarks;
    public List<ClsGet_frak06_detail_unit> unit;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsGet_frak06_detail_unit> getUnit() {
        return unit;
    }
}
