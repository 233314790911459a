/*
 * A Sugar ORM record whose five upper-case String fields become its columns. The getters and
 * setters pass values through unchanged, and loading and saving go through the inherited
 * SugarRecord calls.
 */
package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

public class tbl_gl extends SugarRecord {
    /**
     * Every field is a String, so NRP and the code and PID values are kept as text, with leading
     * zeros and spacing intact; nothing here trims, pads or validates them.
     */
    public String NRP;

    public String NAME;

    public String POSITION_PID;

    public String DSTRCT_CODE;

    public String POSITION_DESC;

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getNAME() {
        return NAME;
    }

    public String getNRP() {
        return NRP;
    }

    public String getPOSITION_DESC() {
        return POSITION_DESC;
    }

    public String getPOSITION_PID() {
        return POSITION_PID;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setPOSITION_DESC(String POSITION_DESC) {
        this.POSITION_DESC = POSITION_DESC;
    }

    public void setPOSITION_PID(String POSITION_PID) {
        this.POSITION_PID = POSITION_PID;
    }
}
