package com.calnovik.ocel_lsp.model;

import java.util.List;

/** A competence unit of the self assessment with its elements. */
public class ClsAssesment1_Kompetensi {
    public String kode_unit, judul_unit;
    public List<ClsAssesment2_Element> list_element;

    public String getKode_unit() {
        return kode_unit;
    }

    public String getJudul_unit() {
        return judul_unit;
    }

    public List<ClsAssesment2_Element> getList_element() {
        return list_element;
    }
}
