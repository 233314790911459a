/*
 * Stores one KONTROL_BAHAYA entry as a Sugar ORM row with KONTROL_ID, a deletion flag and
 * PELAKSANAAN_ID. PELAKSANAAN_ID is the same field name that tbl_pkh_pelaksana carries, but no
 * check ties the two together here.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pkh_kontrol_bahaya extends SugarRecord {
    /**
     * KONTROL_ID (TEXT, NULL)
     KONTROL_BAHAYA (TEXT, NULL)
     IS_DELETE (INTEGER, NULL)
     PELAKSANAAN_ID (TEXT, NULL)
     */
    public String KONTROL_ID,KONTROL_BAHAYA,PELAKSANAAN_ID;
    /**
     * The column list above gives IS_DELETE as INTEGER. Here it is a primitive boolean that
     * defaults to false.
     */
    public boolean IS_DELETE;

    /**
     * Sugar ORM needs this empty constructor to build instances when it loads rows.
     */
    public tbl_pkh_kontrol_bahaya(){

    }

    public String getKONTROL_BAHAYA() {
        return KONTROL_BAHAYA;
    }

    public String getKONTROL_ID() {
        return KONTROL_ID;
    }

    public String getPELAKSANAAN_ID() {
        return PELAKSANAAN_ID;
    }

    public boolean isIS_DELETE() {
        return IS_DELETE;
    }

    public void setIS_DELETE(boolean IS_DELETE) {
        this.IS_DELETE = IS_DELETE;
    }

    public void setKONTROL_BAHAYA(String KONTROL_BAHAYA) {
        this.KONTROL_BAHAYA = KONTROL_BAHAYA;
    }

    public void setKONTROL_ID(String KONTROL_ID) {
        this.KONTROL_ID = KONTROL_ID;
    }

    public void setPELAKSANAAN_ID(String PELAKSANAAN_ID) {
        this.PELAKSANAAN_ID = PELAKSANAAN_ID;
    }
}
