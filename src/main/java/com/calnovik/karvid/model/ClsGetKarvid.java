/*
 * Wraps the single object returned by getNrpFilterKar, which carries four lists under the keys
 * str_emp, str_kamar, str_lokasi and str_status. str_kamar and str_lokasi share the
 * ClsLokasiKarantina shape.
 */
package com.calnovik.karvid.model;

import java.util.List;

public class ClsGetKarvid {
    public List<ClsEmployeeTangrat> str_emp;
    /**
     * Uses the same element type as str_lokasi. Code reading either list sees identical fields, so
     * only the key tells them apart.
     */
    public List<ClsLokasiKarantina> str_kamar;
    public List<ClsLokasiKarantina> str_lokasi;
    public List<ClsStatusRapid> str_status;

    public List<ClsEmployeeTangrat> getStr_emp() {
        return str_emp;
    }

    public List<ClsLokasiKarantina> getStr_kamar() {
        return str_kamar;
    }

    public List<ClsLokasiKarantina> getStr_lokasi() {
        return str_lokasi;
    }

    public List<ClsStatusRapid> getStr_status() {
        return str_status;
    }

    public void setStr_emp(List<ClsEmployeeTangrat> str_emp) {
        this.str_emp = str_emp;
    }

    public void setStr_kamar(List<ClsLokasiKarantina> str_kamar) {
        this.str_kamar = str_kamar;
    }

    public void setStr_lokasi(List<ClsLokasiKarantina> str_lokasi) {
        this.str_lokasi = str_lokasi;
    }

    public void setStr_status(List<ClsStatusRapid> str_status) {
        this.str_status = str_status;
    }
}
