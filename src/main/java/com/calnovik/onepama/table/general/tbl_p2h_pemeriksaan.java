/*
 * Sugar ORM record of seven text fields and an int IS_OK that starts at 0. PEMERIKSAAN,
 * PEMERIKSAAN_DETAIL and CHECKBOX share their names with fields of tbl_p2h_detail, but no code
 * here copies values between the two classes. The accessors only read and write the public fields.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_p2h_pemeriksaan extends SugarRecord {
    /**
     * One declaration lists all seven text columns. Reordering them is harmless because Sugar ORM
     * reads and writes columns by name, but renaming any of them changes the derived column.
     */
    public String  ID_PEMERIKSAAN,
                    KATEGORI,
                    PEMERIKSAAN,
                    PEMERIKSAAN_DETAIL,
                    STATUS,
                    CHECKBOX,
                    KODE_RESIKO;
    /**
     * IS_OK is an int, not a boolean, so any integer is stored as given.
     */
    public int     IS_OK;

    public String getKODE_RESIKO() {
        return KODE_RESIKO;
    }

    public int getIS_OK() {
        return IS_OK;
    }

    public String getID_PEMERIKSAAN() {
        return ID_PEMERIKSAAN;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public String getPEMERIKSAAN() {
        return PEMERIKSAAN;
    }

    public String getPEMERIKSAAN_DETAIL() {
        return PEMERIKSAAN_DETAIL;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getCHECKBOX() {
        return CHECKBOX;
    }

    public void setKODE_RESIKO(String KODE_RESIKO) {
        this.KODE_RESIKO = KODE_RESIKO;
    }

    public void setIS_OK(int IS_OK) {
        this.IS_OK = IS_OK;
    }

    public void setID_PEMERIKSAAN(String ID_PEMERIKSAAN) {
        this.ID_PEMERIKSAAN = ID_PEMERIKSAAN;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public void setPEMERIKSAAN(String PEMERIKSAAN) {
        this.PEMERIKSAAN = PEMERIKSAAN;
    }

    public void setPEMERIKSAAN_DETAIL(String PEMERIKSAAN_DETAIL) {
        this.PEMERIKSAAN_DETAIL = PEMERIKSAAN_DETAIL;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setCHECKBOX(String CHECKBOX) {
        this.CHECKBOX = CHECKBOX;
    }

    /**
     * Empty constructor Sugar ORM needs to create instances when it loads rows.
     */
    public tbl_p2h_pemeriksaan() {
    }
}
