package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

/**
 * A Sugar ORM record whose eight String fields become its columns. The accessors only read or
 * assign, with no validation, and persistence is handled by the inherited SugarRecord calls.
 */
public class tbl_occ_lokasi extends SugarRecord {
    public String ID;

    /**
     * DSTRCT_CODE is kept as text exactly as set, so an equality query on it compares the stored
     * characters, including case and any padding.
     */
    public String DSTRCT_CODE;

    public String DESKRIPSI;

    /**
     * STATUS is a String, and this class gives no meaning to its values; an unset status is null
     * rather than empty.
     */
    public String STATUS;

    public String CREATED_BY;

    /**
     * The date fields are Strings, so no parsing or format check happens when they are set or
     * saved.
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

    public String getDESKRIPSI() {
        return DESKRIPSI;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getID() {
        return ID;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setDESKRIPSI(String DESKRIPSI) {
        this.DESKRIPSI = DESKRIPSI;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
