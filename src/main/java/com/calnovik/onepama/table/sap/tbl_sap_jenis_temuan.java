/*
 * Maps one row of a Sugar ORM table with the text columns KATEGORI, DESKRIPSI and STATUS, each
 * read and written through a plain getter and setter. Because STATUS is a String, any status check
 * compares text.
 */
package com.calnovik.onepama.table.sap;

import com.orm.SugarRecord;

public class tbl_sap_jenis_temuan extends SugarRecord {
    public String KATEGORI;
    public String DESKRIPSI;
    public String STATUS;

    public String getDESKRIPSI() {
        return DESKRIPSI;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setDESKRIPSI(String DESKRIPSI) {
        this.DESKRIPSI = DESKRIPSI;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
