package com.calnovik.ocel_lsp.model;

/** A document that the candidate has uploaded and can pick as evidence. */
public class ClsAssesment_Master_Evidence {
    public String label, file_path, ekstensi;
    public int is_pdf;

    public String getLabel() {
        return label;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getEkstensi() {
        return ekstensi;
    }

    public int getIs_pdf() {
        return is_pdf;
    }
}
