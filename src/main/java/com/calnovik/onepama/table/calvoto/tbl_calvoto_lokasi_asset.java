/*
 * Stores a district and location pair as a Sugar ORM record; unlike tbl_calvoto_lokasi it has no
 * sublocation or status, and its accessors only read and write the fields.
 */
package com.calnovik.onepama.table.calvoto;

import com.orm.SugarRecord;

public class tbl_calvoto_lokasi_asset extends SugarRecord {
    public String DISTRIK;
    public String LOKASI;

    public String getDISTRIK() {
        return DISTRIK;
    }

    public void setDISTRIK(String distrik) {
        this.DISTRIK = distrik;
    }

    public String getLOKASI() {
        return LOKASI;
    }

    public void setLOKASI(String lokasi) {
        this.LOKASI = lokasi;
    }
}
