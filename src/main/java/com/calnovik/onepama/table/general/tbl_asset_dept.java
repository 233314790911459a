/*
 * Keeps one record of four strings, DATE_INSERT, PID, DISTRICT and DEPT, as a SugarRecord row with
 * plain getters and setters.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_asset_dept extends SugarRecord {
    /**
     * DATE_INSERT is text and is not filled in automatically; the caller must set it before
     * saving.
     */
    public String DATE_INSERT;
    public String PID;
    public String DISTRICT;
    public String DEPT;

    public String getDATE_INSERT() {
        return DATE_INSERT;
    }

    public String getPID() {
        return PID;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public String getDEPT() {
        return DEPT;
    }

    public void setDATE_INSERT(String DATE_INSERT) {
        this.DATE_INSERT = DATE_INSERT;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public void setDEPT(String DEPT) {
        this.DEPT = DEPT;
    }
}
