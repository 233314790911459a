package com.calnovik.ocel_lsp.model;

import java.util.List;

/** A request detail: personal data, purposes, competence units. */
public class ClsGet_PermohonanDetailReturn {
    public boolean status;
    public String remarks;
    public List<ClsPersonalData> personal_data;
    public List<ClsGet_PermohonanDetail_Tujuan> tujuan;
    public List<ClsUnitKompetensi> unit_kompetensi;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsPersonalData> getPersonal_data() {
        return personal_data;
    }

    public List<ClsGet_PermohonanDetail_Tujuan> getTujuan() {
        return tujuan;
    }

    public List<ClsUnitKompetensi> getUnit_kompetensi() {
        return unit_kompetensi;
    }
}
