/*
 * Holds one canteen or supplier row, which both GetSupplier and GetListKantin return as list
 * elements. It has seven String fields with plain getters and setters. A field the chosen endpoint
 * does not send stays null.
 */
package com.calnovik.onepama.indo.caroline.model;

public class ClsListKantin {
    public String getDistrict() {
        return district;
    }

    public String getKode() {
        return kode;
    }

    public String getKode_kantin() {
        return kode_kantin;
    }

    public String getKode_supplier() {
        return kode_supplier;
    }

    public String getNama_kantin() {
        return nama_kantin;
    }

    public String getNama_supplier() {
        return nama_supplier;
    }

    public String getPid() {
        return pid;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public void setKode_kantin(String kode_kantin) {
        this.kode_kantin = kode_kantin;
    }

    public void setKode_supplier(String kode_supplier) {
        this.kode_supplier = kode_supplier;
    }

    public void setNama_kantin(String nama_kantin) {
        this.nama_kantin = nama_kantin;
    }

    public void setNama_supplier(String nama_supplier) {
        this.nama_supplier = nama_supplier;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * With Gson's default naming, each JSON key is the exact field name, such as kode_kantin, so
     * renaming a field changes the key it expects.
     */
    public String district;
    public String kode;
    public String kode_kantin;
    public String kode_supplier;
    public String nama_kantin;
    public String nama_supplier;
    public String pid;
}
