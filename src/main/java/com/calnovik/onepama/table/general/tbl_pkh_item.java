/*
 * Stores one PKH item as a Sugar ORM row holding UNIT_NO, LOKASI_ID, the two PIC_SHIFT values,
 * AKTIVITAS, BAHAYA_KODE, REQUEST_LEVEL, JARAK, PLAN_PROD and a DUMP_ID. The class has no
 * field-filling constructor, so callers create it empty and fill it through the setters or public
 * fields before saving. PKH_ID, DUMP_ID and LOKASI_ID share their names with fields of tbl_pkh,
 * tbl_pkh_dumpingan and tbl_pkh_lokasi. Nothing here checks that matching rows exist, or keeps
 * DUMPINGAN_NAMA and LOKASI_NAMA in step with those tables.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pkh_item extends SugarRecord {
    /**
     * PKH_ITEM_ID (TEXT, NULL)
     UNIT_NO (TEXT, NULL)
     LOKASI_ID (TEXT, NULL)
     PIC_SHIFT_SATU (TEXT, NULL)
     PIC_SHIFT_DUA (TEXT, NULL)
     AKTIVITAS (TEXT, NULL)
     BAHAYA_KODE (TEXT, NULL)
     REQUEST_LEVEL (INTEGER, NULL)
     JARAK (TEXT, NULL)
     PLAN_PROD (TEXT, NULL)
     IS_DELETE (INTEGER, NULL)
     PKH_ID (TEXT, NULL)
     DUMP_ID (TEXT, NULL)
     PAGED(INTEGER, NULL)
     DUMPINGAN_NAMA (TEXT, NULL)
     LOKASI_NAMA (TEXT, NULL)
     */
    public String PKH_ITEM_ID,UNIT_NO,LOKASI_ID,PIC_SHIFT_SATU,PIC_SHIFT_DUA,AKTIVITAS,BAHAYA_KODE,JARAK,PLAN_PROD,PKH_ID,DUMP_ID,DUMPINGAN_NAMA,LOKASI_NAMA;
    /**
     * The column list above marks REQUEST_LEVEL and PAGED as nullable INTEGER columns. As
     * primitive ints, they can never hold null here and read as 0 when unset.
     */
    public int REQUEST_LEVEL,PAGED;
    /**
     * IS_DELETE is listed as an INTEGER column, and Sugar ORM stores the boolean there as 0 or 1.
     * It defaults to false.
     */
    public boolean IS_DELETE;

    /**
     * Sugar ORM uses this empty constructor to build loaded rows, and it is the only way this
     * class offers to create an item.
     */
    public tbl_pkh_item(){

    }


    public String getAKTIVITAS() {
        return AKTIVITAS;
    }

    public String getBAHAYA_KODE() {
        return BAHAYA_KODE;
    }

    public String getDUMPINGAN_NAMA() {
        return DUMPINGAN_NAMA;
    }

    public String getDUMP_ID() {
        return DUMP_ID;
    }

    /**
     * JARAK and PLAN_PROD are kept as text. Any numeric use needs parsing by the caller, which
     * must handle null or non-numeric strings.
     */
    public String getJARAK() {
        return JARAK;
    }

    public String getLOKASI_ID() {
        return LOKASI_ID;
    }

    public String getLOKASI_NAMA() {
        return LOKASI_NAMA;
    }

    public int getPAGED() {
        return PAGED;
    }

    public String getPIC_SHIFT_DUA() {
        return PIC_SHIFT_DUA;
    }

    public String getPIC_SHIFT_SATU() {
        return PIC_SHIFT_SATU;
    }

    public String getPKH_ID() {
        return PKH_ID;
    }

    public String getPKH_ITEM_ID() {
        return PKH_ITEM_ID;
    }

    public String getPLAN_PROD() {
        return PLAN_PROD;
    }

    public int getREQUEST_LEVEL() {
        return REQUEST_LEVEL;
    }

    public String getUNIT_NO() {
        return UNIT_NO;
    }

    public boolean isIS_DELETE() {
        return IS_DELETE;
    }

    public void setAKTIVITAS(String AKTIVITAS) {
        this.AKTIVITAS = AKTIVITAS;
    }

    public void setBAHAYA_KODE(String BAHAYA_KODE) {
        this.BAHAYA_KODE = BAHAYA_KODE;
    }

    public void setDUMPINGAN_NAMA(String DUMPINGAN_NAMA) {
        this.DUMPINGAN_NAMA = DUMPINGAN_NAMA;
    }

    public void setDUMP_ID(String DUMP_ID) {
        this.DUMP_ID = DUMP_ID;
    }

    public void setIS_DELETE(boolean IS_DELETE) {
        this.IS_DELETE = IS_DELETE;
    }

    public void setJARAK(String JARAK) {
        this.JARAK = JARAK;
    }

    public void setLOKASI_ID(String LOKASI_ID) {
        this.LOKASI_ID = LOKASI_ID;
    }

    public void setLOKASI_NAMA(String LOKASI_NAMA) {
        this.LOKASI_NAMA = LOKASI_NAMA;
    }

    public void setPAGED(int PAGED) {
        this.PAGED = PAGED;
    }

    public void setPIC_SHIFT_DUA(String PIC_SHIFT_DUA) {
        this.PIC_SHIFT_DUA = PIC_SHIFT_DUA;
    }

    public void setPIC_SHIFT_SATU(String PIC_SHIFT_SATU) {
        this.PIC_SHIFT_SATU = PIC_SHIFT_SATU;
    }

    public void setPKH_ID(String PKH_ID) {
        this.PKH_ID = PKH_ID;
    }

    public void setPKH_ITEM_ID(String PKH_ITEM_ID) {
        this.PKH_ITEM_ID = PKH_ITEM_ID;
    }

    public void setPLAN_PROD(String PLAN_PROD) {
        this.PLAN_PROD = PLAN_PROD;
    }

    public void setREQUEST_LEVEL(int REQUEST_LEVEL) {
        this.REQUEST_LEVEL = REQUEST_LEVEL;
    }

    public void setUNIT_NO(String UNIT_NO) {
        this.UNIT_NO = UNIT_NO;
    }
}
