/*
 * Keeps one note row as a Sugar ORM entity, each upper-case public field mapped to a column and
 * each accessor a direct read or write of one field.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_catatan extends SugarRecord {
    public String ID_DW;
    /**
     * LEVEL_CATATAN is an int and reads 0 when never set.
     */
    public int LEVEL_CATATAN;
    public String PID;
    public String CATATAN;
    public String CREATED_BY;
    /**
     * CREATEF_DATE must be used with this exact spelling, since the accessors and the stored
     * column both follow the field name.
     */
    public String CREATEF_DATE;

    public String getID_DW() {
        return ID_DW;
    }

    public void setID_DW(String ID_DW) {
        this.ID_DW = ID_DW;
    }

    public int getLEVEL_CATATAN() {
        return LEVEL_CATATAN;
    }

    public void setLEVEL_CATATAN(int LEVEL_CATATAN) {
        this.LEVEL_CATATAN = LEVEL_CATATAN;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getCATATAN() {
        return CATATAN;
    }

    public void setCATATAN(String CATATAN) {
        this.CATATAN = CATATAN;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getCREATEF_DATE() {
        return CREATEF_DATE;
    }

    public void setCREATEF_DATE(String CREATEF_DATE) {
        this.CREATEF_DATE = CREATEF_DATE;
    }


}
