package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The observation checklist (FR.IA.01) of a request. */
public class ClsGet_fria01 {
    public boolean status;
    public String remarks, remark_asesor, status_kompetensi_asesi;
    public ClsGet_fria_10_header header_Info_Pelaksanaan;
    public List<ClsGet_fria01_content> content;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public ClsGet_fria_10_header getHeader_Info_Pelaksanaan() {
        return header_Info_Pelaksanaan;
    }

    public String getRemark_asesor() {
        return remark_asesor;
    }

    public String getStatus_kompetensi_asesi() {
        return status_kompetensi_asesi;
    }

    public List<ClsGet_fria01_content> getContent() {
        return content;
    }
}
