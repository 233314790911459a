/*
 * Keeps TYPE_MT values per DISTRICT as a Sugar ORM table, along with PID and DATE_INSERT, all
 * stored as text. Unlike the other mtcheck records, it has no SUBMIT, UPLOADED or audit fields.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_mtcheck_type extends SugarRecord {
    public String PID;
    public String TYPE_MT;
    public String DISTRICT;
    public String DATE_INSERT;

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getTYPE_MT() {
        return TYPE_MT;
    }

    public void setTYPE_MT(String TYPE_MT) {
        this.TYPE_MT = TYPE_MT;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public String getDATE_INSERT() {
        return DATE_INSERT;
    }

    public void setDATE_INSERT(String DATE_INSERT) {
        this.DATE_INSERT = DATE_INSERT;
    }
}
