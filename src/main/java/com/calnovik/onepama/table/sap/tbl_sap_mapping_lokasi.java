/*
 * Holds one Sugar ORM record of seven String columns; the accessors just read and write the public
 * fields, so callers see every value exactly as it was stored or set.
 */
package com.calnovik.onepama.table.sap;

import com.orm.SugarRecord;

public class tbl_sap_mapping_lokasi extends SugarRecord {

    /**
     * Identifiers are kept as String, so any comparison against a numeric id has to convert the
     * value first.
     */
    public String ID_KATEGORI;

    public String ID_LOKASI;

    /**
     * JENIS_TEMUAN, KATEGORI_TEMUAN and MANDATORY_GPS repeat field names of
     * tbl_sap_kategori_temuan; nothing here keeps those copies in step with that class.
     */
    public String JENIS_TEMUAN;

    public String KATEGORI_TEMUAN;

    public String LOKASI;

    public String MANDATORY_GPS;

    public String PID;

    public String getID_KATEGORI() {
        return ID_KATEGORI;
    }

    public void setID_KATEGORI(String ID_KATEGORI) {
        this.ID_KATEGORI = ID_KATEGORI;
    }

    public String getID_LOKASI() {
        return ID_LOKASI;
    }

    public void setID_LOKASI(String ID_LOKASI) {
        this.ID_LOKASI = ID_LOKASI;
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

    public String getLOKASI() {
        return LOKASI;
    }

    public void setLOKASI(String LOKASI) {
        this.LOKASI = LOKASI;
    }

    public String getMANDATORY_GPS() {
        return MANDATORY_GPS;
    }

    public void setMANDATORY_GPS(String MANDATORY_GPS) {
        this.MANDATORY_GPS = MANDATORY_GPS;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }
}
