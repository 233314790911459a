/*
 * Stores employee rows with NRP, NAME, POSITION_PID, POSITION_DESC and DSTRCT_CODE as text columns
 * of a Sugar ORM table. NRP is not marked unique, so saving the same NRP twice adds a second row,
 * each with its own SugarRecord id.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * The field set matches tbl_oji_gl exactly, but Sugar ORM gives each class its own table, so rows
 * saved here are not seen through that class.
 */
public class tbl_oji_data_emp extends SugarRecord {
    public String NRP;
    public String NAME;
    public String POSITION_PID;
    public String POSITION_DESC;
    public String DSTRCT_CODE;

    public String getNRP() {
        return NRP;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPOSITION_PID() {
        return POSITION_PID;
    }

    public void setPOSITION_PID(String POSITION_PID) {
        this.POSITION_PID = POSITION_PID;
    }

    public String getPOSITION_DESC() {
        return POSITION_DESC;
    }

    public void setPOSITION_DESC(String POSITION_DESC) {
        this.POSITION_DESC = POSITION_DESC;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }
}
