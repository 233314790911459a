/*
 * Stores one LOKASI row through Sugar ORM with LOKASI_ID, LOKASI_NAMA, DISTRIK, a status flag and
 * a page number. It can be built empty for Sugar ORM, or fully in one step through the
 * five-argument constructor, which sets every declared field.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pkh_lokasi extends SugarRecord {

    /**
     * LOKASI_ID (TEXT, NULL)
     LOKASI_NAMA (TEXT,NULL)
     DISTRIK (TEXT,NULL)
     LOKASI_STATUS (INTEGER,NULL)
     PAGED (INTEGER,NULL)
     */

    public String LOKASI_ID,LOKASI_NAMA,DISTRIK;
    /**
     * The column list above gives LOKASI_STATUS as INTEGER. Here it is a primitive boolean that
     * defaults to false, and PAGED likewise reads 0 when unset.
     */
    public boolean LOKASI_STATUS;
    public int PAGED;

    public tbl_pkh_lokasi () {

    }

    public String getDISTRIK() {
        return DISTRIK;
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

    public boolean isLOKASI_STATUS() {
        return LOKASI_STATUS;
    }

    public void setDISTRIK(String DISTRIK) {
        this.DISTRIK = DISTRIK;
    }

    public void setLOKASI_ID(String LOKASI_ID) {
        this.LOKASI_ID = LOKASI_ID;
    }

    public void setLOKASI_NAMA(String LOKASI_NAMA) {
        this.LOKASI_NAMA = LOKASI_NAMA;
    }

    public void setLOKASI_STATUS(boolean LOKASI_STATUS) {
        this.LOKASI_STATUS = LOKASI_STATUS;
    }

    public void setPAGED(int PAGED) {
        this.PAGED = PAGED;
    }

    /**
     * The parameters run LOKASI_ID, LOKASI_NAMA, DISTRIK, then status and page. The three strings
     * can be swapped without a compile error.
     */
    public tbl_pkh_lokasi(String LOKASI_ID,String LOKASI_NAMA,String DISTRIK,boolean LOKASI_STATUS,int PAGED)
    {  this.LOKASI_ID=LOKASI_ID;
        this.LOKASI_NAMA=LOKASI_NAMA;
        this.DISTRIK=DISTRIK;
        this.LOKASI_STATUS=LOKASI_STATUS;
        this.PAGED=PAGED;
    }
}
