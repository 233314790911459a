/*
 * Holds one Sugar ORM record of four String columns and one int column; as a SugarRecord subclass
 * it is stored, queried and deleted through the inherited methods, and its accessors only read and
 * write the public fields directly.
 */
package com.calnovik.onepama.table.sap;

import com.orm.SugarRecord;

public class tbl_sap_kode_bahaya extends SugarRecord {
    public String KODE_BAHAYA;

    public String TIPE_BAHAYA;

    public String TINDAKAN_DIPERLUKAN;

    public String KEMUNGKINAN_AKIBAT;

    /**
     * A primitive int, so a new record holds 0 here until setJUMLAH_HARI is called, and null can
     * never be stored.
     */
    public int JUMLAH_HARI;

    public String getKODE_BAHAYA() {
        return KODE_BAHAYA;
    }

    public void setKODE_BAHAYA(String KODE_BAHAYA) {
        this.KODE_BAHAYA = KODE_BAHAYA;
    }

    public String getTIPE_BAHAYA() {
        return TIPE_BAHAYA;
    }

    public void setTIPE_BAHAYA(String TIPE_BAHAYA) {
        this.TIPE_BAHAYA = TIPE_BAHAYA;
    }

    public String getTINDAKAN_DIPERLUKAN() {
        return TINDAKAN_DIPERLUKAN;
    }

    public void setTINDAKAN_DIPERLUKAN(String TINDAKAN_DIPERLUKAN) {
        this.TINDAKAN_DIPERLUKAN = TINDAKAN_DIPERLUKAN;
    }

    public String getKEMUNGKINAN_AKIBAT() {
        return KEMUNGKINAN_AKIBAT;
    }

    public void setKEMUNGKINAN_AKIBAT(String KEMUNGKINAN_AKIBAT) {
        this.KEMUNGKINAN_AKIBAT = KEMUNGKINAN_AKIBAT;
    }

    public int getJUMLAH_HARI() {
        return JUMLAH_HARI;
    }

    public void setJUMLAH_HARI(int JUMLAH_HARI) {
        this.JUMLAH_HARI = JUMLAH_HARI;
    }
}
