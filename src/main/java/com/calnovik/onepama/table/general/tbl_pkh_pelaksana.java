/*
 * Stores one PELAKSANAAN row through Sugar ORM. It carries PKH_ITEM_ID, the field name also used
 * in tbl_pkh_item, along with CREATE_SHIFT, PELAKSANAAN_AKTIVITAS, PROD_AKTUAL, PROGRESS, PA and
 * UA, all as text. The class has only the empty constructor, so rows are filled through the
 * setters or public fields. PELAKSANAAN_ID is the field name the two KONTROL_BAHAYA tables carry,
 * but no foreign key or check ties them here.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pkh_pelaksana extends SugarRecord {

    /**
     * PELAKSANAAN_ID (TEXT, NULL)
     PKH_ITEM_ID (TEXT, NULL)
     CREATE_SHIFT (TEXT, NULL)
     PELAKSANAAN_AKTIVITAS (TEXT, NULL)
     PROD_AKTUAL (TEXT, NULL)
     PROGRESS (TEXT, NULL)
     PA (TEXT, NULL)
     UA (TEXT, NULL)
     IS_DELETE (INTEGER, NULL)
     PAGED(INTEGER, NULL)
     */
    public String PELAKSANAAN_ID,PKH_ITEM_ID,CREATE_SHIFT,PELAKSANAAN_AKTIVITAS,PROD_AKTUAL,PROGRESS,PA,UA;
    /**
     * The column list above calls PAGED nullable, but as a primitive int it reads 0 when it was
     * never set.
     */
    public int PAGED;
    /**
     * IS_DELETE is stored in the INTEGER column listed above and defaults to false.
     */
    public boolean IS_DELETE;

    public tbl_pkh_pelaksana(){

    }

    public String getCREATE_SHIFT() {
        return CREATE_SHIFT;
    }

    public String getPA() {
        return PA;
    }

    public int getPAGED() {
        return PAGED;
    }

    public String getPELAKSANAAN_AKTIVITAS() {
        return PELAKSANAAN_AKTIVITAS;
    }

    public String getPELAKSANAAN_ID() {
        return PELAKSANAAN_ID;
    }

    public String getPKH_ITEM_ID() {
        return PKH_ITEM_ID;
    }

    /**
     * PROD_AKTUAL, PROGRESS, PA and UA come back as strings exactly as stored. Any arithmetic on
     * them needs parsing by the caller, which must cope with null or non-numeric text.
     */
    public String getPROD_AKTUAL() {
        return PROD_AKTUAL;
    }

    public String getPROGRESS() {
        return PROGRESS;
    }

    public String getUA() {
        return UA;
    }

    public boolean isIS_DELETE() {
        return IS_DELETE;
    }

    public void setCREATE_SHIFT(String CREATE_SHIFT) {
        this.CREATE_SHIFT = CREATE_SHIFT;
    }

    public void setIS_DELETE(boolean IS_DELETE) {
        this.IS_DELETE = IS_DELETE;
    }

    public void setPA(String PA) {
        this.PA = PA;
    }

    public void setPAGED(int PAGED) {
        this.PAGED = PAGED;
    }

    public void setPELAKSANAAN_AKTIVITAS(String PELAKSANAAN_AKTIVITAS) {
        this.PELAKSANAAN_AKTIVITAS = PELAKSANAAN_AKTIVITAS;
    }

    public void setPELAKSANAAN_ID(String PELAKSANAAN_ID) {
        this.PELAKSANAAN_ID = PELAKSANAAN_ID;
    }

    public void setPKH_ITEM_ID(String PKH_ITEM_ID) {
        this.PKH_ITEM_ID = PKH_ITEM_ID;
    }

    public void setPROD_AKTUAL(String PROD_AKTUAL) {
        this.PROD_AKTUAL = PROD_AKTUAL;
    }

    public void setPROGRESS(String PROGRESS) {
        this.PROGRESS = PROGRESS;
    }

    public void setUA(String UA) {
        this.UA = UA;
    }
}
