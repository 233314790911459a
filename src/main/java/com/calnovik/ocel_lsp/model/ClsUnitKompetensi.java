/*
 * Holds five string values of one record, in public fields with plain getters and setters that add
 * no checks and no defaults beyond null.
 */
package com.calnovik.ocel_lsp.model;

public class ClsUnitKompetensi {
    /**
     * kode_skema and kode_unit are independent strings with no link to any other class in this
     * package.
     */
    public String judul_unit, kode_skema, kode_unit, standar, uuid;

    public String getJudul_unit() {
        return judul_unit;
    }

    public String getKode_skema() {
        return kode_skema;
    }

    public String getKode_unit() {
        return kode_unit;
    }

    public String getStandar() {
        return standar;
    }

    public String getUuid() {
        return uuid;
    }

    public void setJudul_unit(String judul_unit) {
        this.judul_unit = judul_unit;
    }

    public void setKode_skema(String kode_skema) {
        this.kode_skema = kode_skema;
    }

    public void setKode_unit(String kode_unit) {
        this.kode_unit = kode_unit;
    }

    public void setStandar(String standar) {
        this.standar = standar;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
