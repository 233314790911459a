package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The TUK verification (FR.TUK.11) of a request. */
public class ClsGet_detail_content_frtuk11 {
    public boolean status;
    public String remarks;
    public ClsGet_detail_content_frtuk11_header header_Info;
    public List<ClsGet_detail_content_frtuk11_asesor> content_asesi, content_asesor;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public ClsGet_detail_content_frtuk11_header getHeader_Info() {
        return header_Info;
    }

    public List<ClsGet_detail_content_frtuk11_asesor> getContent_asesi() {
        return content_asesi;
    }

    public List<ClsGet_detail_content_frtuk11_asesor> getContent_asesor() {
        return content_asesor;
    }
}
