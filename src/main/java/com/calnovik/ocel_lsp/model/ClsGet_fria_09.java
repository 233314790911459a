package com.calnovik.ocel_lsp.model;

import java.util.List;

/** An exam form (FR.IA.03/07/09) with its questions and result. */
public class ClsGet_fria_09 {
    public boolean status;
    public String remarks, hasil_akhir, note_asesor;
    public ClsGet_fria_10_header header_info;
    public List<ClsGet_fria_09_pertanyaan> pertanyaan;
    public List<ClsGet_fria_09_isian> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public ClsGet_fria_10_header getHeader_info() {
        return header_info;
    }

    public String getHasil_akhir() {
        return hasil_akhir;
    }

    public String getNote_asesor() {
        return note_asesor;
    }

    public List<ClsGet_fria_09_pertanyaan> getPertanyaan() {
        return pertanyaan;
    }

    public List<ClsGet_fria_09_isian> getData() {
        return data;
    }
}
