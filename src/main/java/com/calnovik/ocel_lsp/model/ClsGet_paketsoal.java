package com.calnovik.ocel_lsp.model;

/** An exam package (form) of a candidate. */
public class ClsGet_paketsoal {
    public String deskripsi, icon;
    public boolean is_acessor_complete;

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isIs_acessor_complete() {
        return is_acessor_complete;
    }
}
