/*
 * Holds one Sugar ORM row with string columns ID, DESC and DISTRICT plus a boolean AKTIVE, read
 * and written through plain accessors.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_jenispekerjaan extends SugarRecord {
    public String ID;
    public String DESC;
    public String DISTRICT;
    /**
     * Primitive boolean, so a new instance reads false until setAKTIVE(true) is called.
     */
    public boolean AKTIVE;

    public String getDESC() {
        return DESC;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public String getID() {
        return ID;
    }

    public boolean isAKTIVE() {
        return AKTIVE;
    }

    public void setAKTIVE(boolean AKTIVE) {
        this.AKTIVE = AKTIVE;
    }

    public void setDESC(String DESC) {
        this.DESC = DESC;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
