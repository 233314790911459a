package com.calnovik.ocel_lsp.model;

import java.util.List;

/** An element of a competence unit in the self assessment. */
public class ClsAssesment2_Element {
    public String pid, elemen_kompetensi, kriteria_uji;
    public List<ClsAssesment3_Evidence> evident;
    public boolean is_kompeten;

    public String getPid() {
        return pid;
    }

    public String getElemen_kompetensi() {
        return elemen_kompetensi;
    }

    public String getKriteria_uji() {
        return kriteria_uji;
    }

    public List<ClsAssesment3_Evidence> getEvident() {
        return evident;
    }

    public boolean isIs_kompeten() {
        return is_kompeten;
    }
}
