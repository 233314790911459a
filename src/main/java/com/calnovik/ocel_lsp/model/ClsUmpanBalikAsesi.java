package com.calnovik.ocel_lsp.model;

/** A feedback statement that the candidate answers. */
public class ClsUmpanBalikAsesi {
    public String id, komponen, jawab;

    public String getId() {
        return id;
    }

    public String getKomponen() {
        return komponen;
    }

    public String getJawab() {
        return jawab;
    }
}
