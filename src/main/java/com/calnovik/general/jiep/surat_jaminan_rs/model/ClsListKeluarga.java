/*
 * Holds three upper-case-named String fields with plain accessors. Because each name starts with
 * two capitals, JavaBeans introspection keeps the property names as RELASI, NAME and DESKRIPSI,
 * matching the fields.
 */
package com.calnovik.general.jiep.surat_jaminan_rs.model;

public class ClsListKeluarga {
    public String RELASI;
    public String NAME;
    public String DESKRIPSI;

    public String getRELASI() {
        return RELASI;
    }

    public void setRELASI(String RELASI) {
        this.RELASI = RELASI;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getDESKRIPSI() {
        return DESKRIPSI;
    }

    public void setDESKRIPSI(String DESKRIPSI) {
        this.DESKRIPSI = DESKRIPSI;
    }
}
