package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The assessment instrument review (FR.IA.11) of a request. */
public class ClsGet_fria_11 {
    public boolean status;
    public String remarks;
    public List<ClsGet_fria_09_pertanyaan> pertanyaan;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsGet_fria_09_pertanyaan> getPertanyaan() {
        return pertanyaan;
    }
}
