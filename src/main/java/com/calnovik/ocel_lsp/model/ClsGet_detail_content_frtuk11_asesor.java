package com.calnovik.ocel_lsp.model;

/** A TUK verification row: a standard and its facilities, by its id (pid) that the verdict names. */
public class ClsGet_detail_content_frtuk11_asesor {
    public String pid, standar, sarana_prasarana;

    public String getPid() {
        return pid;
    }

    public String getStandar() {
        return standar;
    }

    public String getSarana_prasarana() {
        return sarana_prasarana;
    }
}
