/*
 * Sugar ORM record of a KODE_AREA string and a DESKRIPSI string, with no constraint keeping
 * KODE_AREA unique across rows.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_m_area_copy extends SugarRecord {
    public String KODE_AREA;
    public String DESKRIPSI;

    public String getKODE_AREA() {
        return KODE_AREA;
    }

    public void setKODE_AREA(String KODE_AREA) {
        this.KODE_AREA = KODE_AREA;
    }

    public String getDESKRIPSI() {
        return DESKRIPSI;
    }

    public void setDESKRIPSI(String DESKRIPSI) {
        this.DESKRIPSI = DESKRIPSI;
    }
}
