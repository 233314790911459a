package com.calnovik.ocel_lsp.model;

/** A TUK verification row: a standard and its facilities. */
public class ClsGet_detail_content_frtuk11_asesor {
    public String standar, sarana_prasarana;

    public String getStandar() {
        return standar;
    }

    public String getSarana_prasarana() {
        return sarana_prasarana;
    }
}
