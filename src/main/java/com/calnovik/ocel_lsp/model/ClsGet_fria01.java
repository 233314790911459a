package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The observation checklist (FR.IA.01) of a request. */
public class ClsGet_fria01 {
    public boolean status;
    public String remarks;
    public List<ClsGet_fria01_content> content;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsGet_fria01_content> getContent() {
        return content;
    }
}
