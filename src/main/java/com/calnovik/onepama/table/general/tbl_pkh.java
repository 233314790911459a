/*
 * Stores one PKH record as a Sugar ORM row holding text fields, two integer item fields, a
 * deletion flag and a page number. It can be filled through the setters, or in one step through
 * the nine-argument constructor, which leaves some fields unset. Nothing in this class checks
 * values or links the row to other tables.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pkh extends SugarRecord {
    public int PKH_ITEM_PELAKSANA;
    public String PKH_ID, TANGGAL_HARI, NAME, POS_TITLE, STATUS_PKH, TANGGAL, TANGGAL_JAM, CREATE_NRP;
    public int PKH_ITEM;
    /**
     * IS_DELETE is a boxed Boolean, unlike the primitive flags in the other tables, so it can be
     * null. getIS_DELETE then returns null, and unboxing that into a boolean throws a
     * NullPointerException.
     */
    public Boolean IS_DELETE;
    public int paged;

    /**
     * Sugar ORM needs this empty constructor to create instances when it loads rows.
     */
    public tbl_pkh() {

    }


    public String getCREATE_NRP() {
        return CREATE_NRP;
    }

    public Boolean getIS_DELETE() {
        return IS_DELETE;
    }

    public String getNAME() {
        return NAME;
    }

    public String getPKH_ID() {
        return PKH_ID;
    }

    public int getPKH_ITEM() {
        return PKH_ITEM;
    }

    public int getPKH_ITEM_PELAKSANA() {
        return PKH_ITEM_PELAKSANA;
    }

    public String getPOS_TITLE() {
        return POS_TITLE;
    }

    public int getPaged() {
        return paged;
    }

    public String getSTATUS_PKH() {
        return STATUS_PKH;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public String getTANGGAL_HARI() {
        return TANGGAL_HARI;
    }

    public String getTANGGAL_JAM() {
        return TANGGAL_JAM;
    }

    public void setCREATE_NRP(String CREATE_NRP) {
        this.CREATE_NRP = CREATE_NRP;
    }

    public void setIS_DELETE(Boolean IS_DELETE) {
        this.IS_DELETE = IS_DELETE;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setPKH_ID(String PKH_ID) {
        this.PKH_ID = PKH_ID;
    }

    public void setPKH_ITEM(int PKH_ITEM) {
        this.PKH_ITEM = PKH_ITEM;
    }

    public void setPKH_ITEM_PELAKSANA(int PKH_ITEM_PELAKSANA) {
        this.PKH_ITEM_PELAKSANA = PKH_ITEM_PELAKSANA;
    }

    public void setPOS_TITLE(String POS_TITLE) {
        this.POS_TITLE = POS_TITLE;
    }

    public void setPaged(int paged) {
        this.paged = paged;
    }

    public void setSTATUS_PKH(String STATUS_PKH) {
        this.STATUS_PKH = STATUS_PKH;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public void setTANGGAL_HARI(String TANGGAL_HARI) {
        this.TANGGAL_HARI = TANGGAL_HARI;
    }

    public void setTANGGAL_JAM(String TANGGAL_JAM) {
        this.TANGGAL_JAM = TANGGAL_JAM;
    }

    /**
     * The arguments follow neither the field declaration order nor a grouping by type.
     * PKH_ITEM_PELAKSANA and PKH_ITEM are both ints, so swapping them still compiles. TANGGAL_JAM,
     * CREATE_NRP and paged are not set here and stay null, null and 0 until their setters run.
     */
    public tbl_pkh(Boolean IS_DELETE,int PKH_ITEM_PELAKSANA,String PKH_ID,String TANGGAL_HARI, String NAME,String POS_TITLE,int PKH_ITEM,String STATUS_PKH,String TANGGAL){
        this.IS_DELETE=IS_DELETE;
        this.PKH_ITEM_PELAKSANA=PKH_ITEM_PELAKSANA;
        this.PKH_ID=PKH_ID;
        this.TANGGAL_HARI=TANGGAL_HARI;
        this.NAME=NAME;
        this.POS_TITLE=POS_TITLE;
        this.PKH_ITEM=PKH_ITEM;
        this.STATUS_PKH=STATUS_PKH;
        this.TANGGAL=TANGGAL;
    }
}
