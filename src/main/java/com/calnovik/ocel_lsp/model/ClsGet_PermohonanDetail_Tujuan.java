package com.calnovik.ocel_lsp.model;

/** An assessment purpose of a request, selected or not. */
public class ClsGet_PermohonanDetail_Tujuan {
    public int id;
    public String tujuan_welneza;
    public boolean is_selected;

    public int getId() {
        return id;
    }

    public String getTujuan_welneza() {
        return tujuan_welneza;
    }

    public boolean isIs_selected() {
        return is_selected;
    }
}
