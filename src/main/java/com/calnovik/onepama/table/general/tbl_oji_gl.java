/*
 * Keeps the same five text fields as tbl_oji_data_emp in a separate Sugar ORM table, so the two
 * lists are filled and queried independently, even for the same NRP.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * No constructor is declared, so Sugar ORM rebuilds rows through Java's default no-argument one.
 * Adding a constructor with parameters would mean declaring an explicit empty one as well.
 */
public class tbl_oji_gl extends SugarRecord {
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
