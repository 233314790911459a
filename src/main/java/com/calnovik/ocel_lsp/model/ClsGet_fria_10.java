package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The third-party verification (FR.IA.10) of a request. */
public class ClsGet_fria_10 {
    public boolean status;
    public String remarks;
    public ClsGet_fria_10_header header_info;
    public List<ClsGet_fria_10_content> content;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public ClsGet_fria_10_header getHeader_info() {
        return header_info;
    }

    public List<ClsGet_fria_10_content> getContent() {
        return content;
    }
}
