/*
 * Sugar ORM record of four text fields, PID, DESKRIPSI, ICON and DEPT, each exposed as a public
 * field and through a getter and setter that add no checks.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_p2h_menu extends SugarRecord {
    public String PID;
    public String DESKRIPSI;
    /**
     * ICON is kept as a string; nothing here resolves it to an image or resource.
     */
    public String ICON;
    public String DEPT;

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getDESKRIPSI() {
        return DESKRIPSI;
    }

    public void setDESKRIPSI(String DESKRIPSI) {
        this.DESKRIPSI = DESKRIPSI;
    }

    public String getICON() {
        return ICON;
    }

    public void setICON(String ICON) {
        this.ICON = ICON;
    }

    public String getDEPT() {
        return DEPT;
    }

    public void setDEPT(String DEPT) {
        this.DEPT = DEPT;
    }
}
