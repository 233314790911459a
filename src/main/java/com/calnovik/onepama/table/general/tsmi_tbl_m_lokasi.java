/*
 * Holds one Sugar ORM row of three text columns, reached through accessors that only copy values
 * and persisted through SugarRecord's save and find calls.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tsmi_tbl_m_lokasi extends SugarRecord {

    public String
            ID_LOKASI,
            ID_AREA,
            LOKASI;

    public String getID_AREA() {
        return ID_AREA;
    }

    public String getID_LOKASI() {
        return ID_LOKASI;
    }

    public String getLOKASI() {
        return LOKASI;
    }

    public void setID_AREA(String ID_AREA) {
        this.ID_AREA = ID_AREA;
    }

    public void setID_LOKASI(String ID_LOKASI) {
        this.ID_LOKASI = ID_LOKASI;
    }

    public void setLOKASI(String LOKASI) {
        this.LOKASI = LOKASI;
    }

}
