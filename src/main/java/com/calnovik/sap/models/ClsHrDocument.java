/*
 * Holds one document entry as three public String fields, id_dokumen, nama_file and link_path,
 * each with a direct getter and setter, no validation, and null until set.
 */
package com.calnovik.sap.models;

public class ClsHrDocument {
    public String id_dokumen, nama_file, link_path;

    public String getId_dokumen() {
        return id_dokumen;
    }

    public String getLink_path() {
        return link_path;
    }

    public String getNama_file() {
        return nama_file;
    }

    public void setId_dokumen(String id_dokumen) {
        this.id_dokumen = id_dokumen;
    }

    public void setLink_path(String link_path) {
        this.link_path = link_path;
    }

    public void setNama_file(String nama_file) {
        this.nama_file = nama_file;
    }

}
