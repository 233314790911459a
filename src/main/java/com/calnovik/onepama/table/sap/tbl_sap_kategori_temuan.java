/*
 * Holds one record of five String columns, persisted through Sugar ORM because it extends
 * SugarRecord, which supplies save, delete and query methods and a numeric id.
 */
package com.calnovik.onepama.table.sap;

import com.orm.SugarRecord;

public class tbl_sap_kategori_temuan extends SugarRecord {
    /**
     * A separate String key, not SugarRecord's Long id; getID reads this field while the inherited
     * getId returns the numeric one, and the two method names differ only by case.
     */
    public String ID;

    public String JENIS_TEMUAN;

    public String KATEGORI_TEMUAN;

    public String MANDATORY_GPS;

    public String STATUS;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getJENIS_TEMUAN() {
        return JENIS_TEMUAN;
    }

    public void setJENIS_TEMUAN(String JENIS_TEMUAN) {
        this.JENIS_TEMUAN = JENIS_TEMUAN;
    }

    public String getKATEGORI_TEMUAN() {
        return KATEGORI_TEMUAN;
    }

    public void setKATEGORI_TEMUAN(String KATEGORI_TEMUAN) {
        this.KATEGORI_TEMUAN = KATEGORI_TEMUAN;
    }

    public String getMANDATORY_GPS() {
        return MANDATORY_GPS;
    }

    public void setMANDATORY_GPS(String MANDATORY_GPS) {
        this.MANDATORY_GPS = MANDATORY_GPS;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
