/*
 * Holds three public String fields, each with a getter that returns it unchanged and a setter that
 * overwrites it; all start null, and nothing checks that link_path or nama_file refers to
 * anything.
 */
package com.calnovik.omas.model;

public class ClsHrDocumentOmas {
    public String id_dokumen;
    public String nama_file;
    public String link_path;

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
