package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The self assessment (FR.APL.02) of a request. */
public class ClsGet_assesment_mandiriReturn {
    public boolean status, needsyarat_lain;
    public String remarks, judul_skema, kode_skema, nama_pemeriksa;
    public int metode_ujian;
    public List<ClsAssesment1_Kompetensi> list_kompetensi;
    public List<ClsAssesment_Master_Evidence> master_evident;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getJudul_skema() {
        return judul_skema;
    }

    public String getKode_skema() {
        return kode_skema;
    }

    public String getNama_pemeriksa() {
        return nama_pemeriksa;
    }

    public int getMetode_ujian() {
        return metode_ujian;
    }

    public boolean isNeedsyarat_lain() {
        return needsyarat_lain;
    }

    public List<ClsAssesment1_Kompetensi> getList_kompetensi() {
        return list_kompetensi;
    }

    public List<ClsAssesment_Master_Evidence> getMaster_evident() {
        return master_evident;
    }
}
