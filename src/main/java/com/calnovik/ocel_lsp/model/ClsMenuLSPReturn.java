package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The LSP menu entries and the user tasks. */
public class ClsMenuLSPReturn {
    public boolean status;
    public String remarks;
    public List<ClsMenuLSP> data;
    public List<ClsMyTask> mytask;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsMenuLSP> getData() {
        return data;
    }

    public List<ClsMyTask> getMytask() {
        return mytask;
    }
}
