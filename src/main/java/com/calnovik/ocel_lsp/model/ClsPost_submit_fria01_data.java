package com.calnovik.ocel_lsp.model;

/** A KUK element verdict of the observation checklist. */
public class ClsPost_submit_fria01_data {
    public String pid;
    public boolean is_kompeten;

    public String getPid() {
        return pid;
    }

    public boolean isIs_kompeten() {
        return is_kompeten;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setIs_kompeten(boolean is_kompeten) {
        this.is_kompeten = is_kompeten;
    }
}
