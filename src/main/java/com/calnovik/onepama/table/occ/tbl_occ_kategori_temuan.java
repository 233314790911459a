/*
 * A Sugar ORM record whose nine String fields become its columns. Each accessor reads or assigns
 * one field with no conversion, so flags, statuses and dates all stay as text. Persistence goes
 * through the inherited SugarRecord calls.
 */
package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

public class tbl_occ_kategori_temuan extends SugarRecord {
    public String JENIS_TEMUAN;

    public String ID;

    public String KATEGORI_TEMUAN;

    /**
     * MANDATORY_GPS is a String rather than a boolean, so this class attaches no meaning to its
     * values; any check on it is a text comparison made by the caller.
     */
    public String MANDATORY_GPS;

    /**
     * STATUS is free text here: no set of allowed values is enforced, and null is stored when the
     * field is never set.
     */
    public String STATUS;

    public String CREATED_BY;

    /**
     * The created and modified dates are plain Strings. Nothing here parses them or checks their
     * format, and sorting them compares text, which follows date order only when every value uses
     * the same fixed-width layout.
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

    public String getID() {
        return ID;
    }

    public String getJENIS_TEMUAN() {
        return JENIS_TEMUAN;
    }

    public String getKATEGORI_TEMUAN() {
        return KATEGORI_TEMUAN;
    }

    public String getMANDATORY_GPS() {
        return MANDATORY_GPS;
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

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setJENIS_TEMUAN(String JENIS_TEMUAN) {
        this.JENIS_TEMUAN = JENIS_TEMUAN;
    }

    public void setKATEGORI_TEMUAN(String KATEGORI_TEMUAN) {
        this.KATEGORI_TEMUAN = KATEGORI_TEMUAN;
    }

    public void setMANDATORY_GPS(String MANDATORY_GPS) {
        this.MANDATORY_GPS = MANDATORY_GPS;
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
