package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The appeals: candidates and the appeal questions. */
public class ClsGet_list_banding {
    public boolean status;
    public String remarks;
    public List<ClsGet_list_banding_list_asesi> list_asesi;
    public List<ClsGet_list_banding_Pertanyaan> pertanyaan;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsGet_list_banding_list_asesi> getList_asesi() {
        return list_asesi;
    }

    public List<ClsGet_list_banding_Pertanyaan> getPertanyaan() {
        return pertanyaan;
    }
}
