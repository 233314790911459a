package com.calnovik.ocel_lsp.model;

/** An evidence of an element in the self assessment. */
public class ClsAssesment3_Evidence {
    public String kode_file, label, path;

    public String getKode_file() {
        return kode_file;
    }

    public String getLabel() {
        return label;
    }

    public String getPath() {
        return path;
    }
}
