/*
 * Holds one row of a list of work orders: the four string fields ID_WO, TEMUAN_DESKRIPSI,
 * WO_KATEGORI and TEMUAN_KETERANGAN_LOKASI are read through ApiContainer.textOrEmpty, while
 * assigned_by and IS_CHECK come back exactly as stored. Instances are carried in
 * ResponseSAP.listWO.
 */
package com.calnovik.sap.models;

import app.util.ApiContainer;

public class ClsWOSAP {
    /**
     * All fields are public, so code that reads them directly skips the textOrEmpty wrapping that
     * the getters apply.
     */
    public String ID_WO;
    public String TEMUAN_DESKRIPSI;
    public String WO_KATEGORI;
    public String assigned_by;
    /**
     * An int, so it reads 0 until setIS_CHECK is called.
     */
    public int IS_CHECK;
    public String TEMUAN_KETERANGAN_LOKASI;

    /**
     * Unlike the other string getters this one has no textOrEmpty call, so a field never set
     * reaches the caller as null.
     */
    public String getAssigned_by() {
        return assigned_by;
    }

    public String getID_WO() {
        return ApiContainer.textOrEmpty(ID_WO);
    }

    public int getIS_CHECK() {
        return IS_CHECK;
    }

    public String getTEMUAN_DESKRIPSI() {
        return ApiContainer.textOrEmpty(TEMUAN_DESKRIPSI);
    }

    public String getTEMUAN_KETERANGAN_LOKASI() {
        return ApiContainer.textOrEmpty(TEMUAN_KETERANGAN_LOKASI);
    }

    public String getWO_KATEGORI() {
        return ApiContainer.textOrEmpty(WO_KATEGORI);
    }

    public void setAssigned_by(String assigned_by) {
        this.assigned_by = assigned_by;
    }

    public void setID_WO(String ID_WO) {
        this.ID_WO = ID_WO;
    }

    public void setIS_CHECK(int IS_CHECK) {
        this.IS_CHECK = IS_CHECK;
    }

    public void setTEMUAN_DESKRIPSI(String TEMUAN_DESKRIPSI) {
        this.TEMUAN_DESKRIPSI = TEMUAN_DESKRIPSI;
    }

    public void setTEMUAN_KETERANGAN_LOKASI(String TEMUAN_KETERANGAN_LOKASI) {
        this.TEMUAN_KETERANGAN_LOKASI = TEMUAN_KETERANGAN_LOKASI;
    }

    public void setWO_KATEGORI(String WO_KATEGORI) {
        this.WO_KATEGORI = WO_KATEGORI;
    }
}
