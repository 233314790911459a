/*
 * This class has the same four fields as tbl_pkh_kontrol_bahaya. Sugar ORM maps each class to its
 * own table, so rows saved through this class are stored apart from that one, and neither class
 * copies rows between them.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pkh_kontrol_bahaya_in_pelaksana extends SugarRecord {

    public String KONTROL_ID,KONTROL_BAHAYA, PELAKSANAAN_ID;
    /**
     * As a primitive boolean, IS_DELETE is false until it is set.
     */
    public boolean IS_DELETE;

    /**
     * Sugar ORM needs this empty constructor to build instances when it loads rows.
     */
    public tbl_pkh_kontrol_bahaya_in_pelaksana() {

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
