package com.calnovik.ocel_lsp.model;

/** A question of the appeal form. */
public class ClsGet_list_banding_Pertanyaan {
    public String pertanyaan;

    public String getPertanyaan() {
        return pertanyaan;
    }
}
