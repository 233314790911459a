/*
 * Sugar ORM record of an ID_AREA string and an AREA string; ID_AREA is text and separate from the
 * id that Sugar assigns.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_m_area extends SugarRecord {
    public String ID_AREA;
    public String AREA;

    public String getID_AREA() {
        return ID_AREA;
    }

    public void setID_AREA(String ID_AREA) {
        this.ID_AREA = ID_AREA;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }
}
