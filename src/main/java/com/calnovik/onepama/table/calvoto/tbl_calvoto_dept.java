/*
 * Holds a department entry tied to a district as a Sugar ORM record, with PID, district,
 * department name and insert date all stored as Strings, and accessors that only read and write
 * those fields. Without @Table, Sugar derives the table name from the class name.
 */
package com.calnovik.onepama.table.calvoto;

import com.orm.SugarRecord;

public class tbl_calvoto_dept extends SugarRecord {
    public String PID;
    public String  DISTRICT;
    public String  DEPT;
    public String  DATE_INSERT;

    public String getPID() {
        return PID;
    }

    public  String getDISTRICT() {
        return DISTRICT;
    }

    public  String getDEPT() {
        return DEPT;
    }

    public String getDATE_INSERT() {
        return DATE_INSERT;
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

    public void setDATE_INSERT(String DATE_INSERT) {
        this.DATE_INSERT = DATE_INSERT;
    }
}
