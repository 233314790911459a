/*
 * A Sugar ORM record with four String columns, read and assigned directly through plain accessors
 * and persisted through the inherited SugarRecord methods.
 */
package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

public class tbl_occ_department extends SugarRecord {
    /**
     * PID and DSTRCT_CODE are stored as text, and this class does not link them to any other
     * table, so any lookup or join across tables is left to the caller.
     */
    public String PID;

    public String DSTRCT_CODE;

    public String DEPT_CODE;

    public String DEPT_DESC;

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDEPT_DESC() {
        return DEPT_DESC;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getPID() {
        return PID;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDEPT_DESC(String DEPT_DESC) {
        this.DEPT_DESC = DEPT_DESC;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }
}
