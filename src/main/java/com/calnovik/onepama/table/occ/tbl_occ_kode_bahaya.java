package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

/**
 * A Sugar ORM record with one int column and eight String columns. Getters and setters pass values
 * straight through, and reading and writing rows go through the inherited SugarRecord methods.
 * Nothing in the class relates one field to another or derives any value.
 */
public class tbl_occ_kode_bahaya extends SugarRecord {
    public String TIPE_BAHAYA;

    public String KODE_BAHAYA;

    public String KEMUNGKINAN_AKIBAT;

    /**
     * JUMLAH_HARI is the only numeric field. As a primitive int it is 0 when never set, so an
     * unset value cannot be told apart from an explicit 0, and the setter accepts negative numbers
     * unchanged.
     */
    public int JUMLAH_HARI;

    /**
     * KEMUNGKINAN_AKIBAT and TINDAKAN_DIPERLUKAN are free text with no length or content limits
     * applied here.
     */
    public String TINDAKAN_DIPERLUKAN;

    public String CREATED_BY;

    /**
     * The created and modified dates are Strings with no parsing, so a badly formed date is stored
     * without error, and text sorting matches date order only for a consistent fixed-width format.
     */
    public String CREATED_DATE;

    public String MODIFIED_BY;

    public String MODIFIED_DATE;

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public int getJUMLAH_HARI() {
        return JUMLAH_HARI;
    }

    public String getKEMUNGKINAN_AKIBAT() {
        return KEMUNGKINAN_AKIBAT;
    }

    public String getKODE_BAHAYA() {
        return KODE_BAHAYA;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public String getTINDAKAN_DIPERLUKAN() {
        return TINDAKAN_DIPERLUKAN;
    }

    public String getTIPE_BAHAYA() {
        return TIPE_BAHAYA;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    /**
     * Accepts any int, including 0 and negative values; no range check is made before the value is
     * stored.
     */
    public void setJUMLAH_HARI(int JUMLAH_HARI) {
        this.JUMLAH_HARI = JUMLAH_HARI;
    }

    public void setKEMUNGKINAN_AKIBAT(String KEMUNGKINAN_AKIBAT) {
        this.KEMUNGKINAN_AKIBAT = KEMUNGKINAN_AKIBAT;
    }

    public void setKODE_BAHAYA(String KODE_BAHAYA) {
        this.KODE_BAHAYA = KODE_BAHAYA;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public void setTINDAKAN_DIPERLUKAN(String TINDAKAN_DIPERLUKAN) {
        this.TINDAKAN_DIPERLUKAN = TINDAKAN_DIPERLUKAN;
    }

    public void setTIPE_BAHAYA(String TIPE_BAHAYA) {
        this.TIPE_BAHAYA = TIPE_BAHAYA;
    }
}
