package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The portfolio verification (FR.IA.08) of a request. */
public class ClsGet_fria_08 {
    public boolean status;
    public String remarks;
    public List<ClsGet_fria_09_isian> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsGet_fria_09_isian> getData() {
        return data;
    }
}
