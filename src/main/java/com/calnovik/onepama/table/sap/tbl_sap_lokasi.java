/*
 * Holds one Sugar ORM record of three String columns, each reachable both as a public field and
 * through a plain getter and setter that neither check nor convert the value.
 */
package com.calnovik.onepama.table.sap;

import com.orm.SugarRecord;

public class tbl_sap_lokasi extends SugarRecord {

    public String DESKRIPSI;

    public String DSTRCT_CODE;

    public String STATUS;

    public String getDESKRIPSI() {
        return DESKRIPSI;
    }

    public void setDESKRIPSI(String DESKRIPSI) {
        this.DESKRIPSI = DESKRIPSI;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
