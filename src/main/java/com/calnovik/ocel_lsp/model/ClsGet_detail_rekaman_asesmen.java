package com.calnovik.ocel_lsp.model;

/** The assessment record (FR.AK.02) of a request. */
public class ClsGet_detail_rekaman_asesmen {
    public boolean status;
    public String remarks, header, unit, paket, hasil, kesimpulan_kompetensi, tindak_lanjut, komentar;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getHeader() {
        return header;
    }

    public String getUnit() {
        return unit;
    }

    public String getPaket() {
        return paket;
    }

    public String getHasil() {
        return hasil;
    }

    public String getKesimpulan_kompetensi() {
        return kesimpulan_kompetensi;
    }

    public String getTindak_lanjut() {
        return tindak_lanjut;
    }

    public String getKomentar() {
        return komentar;
    }
}
