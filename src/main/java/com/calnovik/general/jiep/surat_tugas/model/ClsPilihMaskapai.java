/*
 * Holds three strings, group_airlines, nama_airlines and group_code, with plain accessors. Nothing
 * links group_code to group_airlines, so the caller keeps them consistent.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsPilihMaskapai {
    /**
     * Field names are lower case with underscores, and the accessor names keep that spelling after
     * the get or set prefix.
     */
    public String group_airlines;
    public String nama_airlines;
    public String group_code;

    public String getGroup_airlines() {
        return group_airlines;
    }

    public void setGroup_airlines(String group_airlines) {
        this.group_airlines = group_airlines;
    }

    public String getNama_airlines() {
        return nama_airlines;
    }

    public void setNama_airlines(String nama_airlines) {
        this.nama_airlines = nama_airlines;
    }

    public String getGroup_code() {
        return group_code;
    }

    public void setGroup_code(String group_code) {
        this.group_code = group_code;
    }
}
