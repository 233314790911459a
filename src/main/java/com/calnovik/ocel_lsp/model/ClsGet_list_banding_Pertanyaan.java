package com.calnovik.ocel_lsp.model;

import java.io.Serializable;

/** A question of the appeal form (handed to the form in its intent). */
public class ClsGet_list_banding_Pertanyaan implements Serializable {
    public String pertanyaan;

    public String getPertanyaan() {
        return pertanyaan;
    }
}
