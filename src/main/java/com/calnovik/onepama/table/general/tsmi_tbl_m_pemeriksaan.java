/*
 * Holds one Sugar ORM row of five text columns. Its accessors read and write the fields unchanged,
 * and SugarRecord provides persistence.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tsmi_tbl_m_pemeriksaan extends SugarRecord {

    /**
     * All five values are strings, so KODE is compared as text, not as a number.
     */
    public String
            AREA,
            KODE,
            JENIS,
            KATEGORI,
            DESKRIPSI;

    public String getAREA() {
        return AREA;
    }

    public String getDESKRIPSI() {
        return DESKRIPSI;
    }

    public String getJENIS() {
        return JENIS;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public String getKODE() {
        return KODE;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public void setDESKRIPSI(String DESKRIPSI) {
        this.DESKRIPSI = DESKRIPSI;
    }

    public void setJENIS(String JENIS) {
        this.JENIS = JENIS;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

}
