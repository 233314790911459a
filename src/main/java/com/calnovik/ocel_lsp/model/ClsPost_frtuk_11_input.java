package com.calnovik.ocel_lsp.model;

/** A TUK verification verdict. */
public class ClsPost_frtuk_11_input {
    public String pid;
    public boolean layak;

    public String getPid() {
        return pid;
    }

    public boolean isLayak() {
        return layak;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setLayak(boolean layak) {
        this.layak = layak;
    }
}
